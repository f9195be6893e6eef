/*
 * Sends one reservation mail per call. The message goes from the user's address to the recorder's
 * address over SMTP, with the subject YOYAKU and a plain-text body, both encoded as ISO-2022-JP.
 */
package org.hn.ichijo.dtremocon;

import java.util.Date;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailSender {

	void sendReserveMessage(SetupInformation inf, String message)
		throws AddressException, MessagingException
	{
		// The host is written into the JVM-wide system properties, which also serve as the session
		// properties, so other settings placed there, such as a port, apply too.
		Properties prop = System.getProperties();
		prop.put("mail.smtp.host", inf.getSmtp());
		Session	session	= Session.getDefaultInstance(prop, null);
		MimeMessage	msg	= new MimeMessage(session);
		
		msg.addRecipient(MimeMessage.RecipientType.TO,
						 new InternetAddress(inf.getDt90Mail()));

		msg.setFrom(new InternetAddress(inf.getUserMail()));
		msg.setSentDate(new Date());

		msg.setSubject("YOYAKU", "ISO-2022-JP");
		msg.setText(message, "ISO-2022-JP");

		Transport.send(msg);
	}
}
