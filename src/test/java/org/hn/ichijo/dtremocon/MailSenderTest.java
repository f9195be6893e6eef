/*
 * Sends one reservation through a local GreenMail SMTP server. It checks that exactly one message
 * arrives, with the expected recipient, sender, subject and body. The server is stopped and the
 * port property removed even when an assertion fails.
 */
package org.hn.ichijo.dtremocon;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import junit.framework.TestCase;

public class MailSenderTest extends TestCase {
	public MailSenderTest(String name) {
		super(name);
	}
	
	public void testMailSender() throws Exception {
		GreenMail server = startServer();
		try {
			MailSender sender = new MailSender();
			SetupInformation inf = new SetupInformation();
			inf.dt90Mail = "recorder@home.example";
			inf.smtp = "localhost";
			inf.userMail = "user@mail.example";
			
			String message = "hdrec g2020202 go";
			sender.sendReserveMessage(inf, message);
			MimeMessage[] mails = server.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("recorder@home.example", mails[0].getRecipients(Message.RecipientType.TO)[0].toString());
			assertEquals("user@mail.example", mails[0].getFrom()[0].toString());
			assertEquals("YOYAKU", mails[0].getSubject());
			// A plain-text body comes back from getContent as a String, so it can be compared
			// directly with the message sent.
			assertEquals(message, mails[0].getContent());
		} finally {
			stopServer(server);
		}
	}

	/**
	 * MailSender takes the system properties as its session properties, so the port is set there;
	 * the SMTP host must then be "localhost".
	 */
	static GreenMail startServer() {
		GreenMail server = new GreenMail(ServerSetupTest.SMTP);
		server.start();
		System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
		return server;
	}

	static void stopServer(GreenMail server) {
		server.stop();
		// Removing the port keeps later mail sends in the same JVM from going to the test server's
		// port.
		System.getProperties().remove("mail.smtp.port");
	}
}
