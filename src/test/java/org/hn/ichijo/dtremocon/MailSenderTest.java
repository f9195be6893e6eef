package org.hn.ichijo.dtremocon;

import junit.framework.TestCase;

public class MailSenderTest extends TestCase {
	public MailSenderTest(String name) {
		super(name);
	}
	
	public void testMailSender() throws Exception {
		MailSender sender = new MailSender();
		SetupInformation inf = new SetupInformation();
		inf.dt90Mail = "recorder@home.example";
		inf.smtp = "smtp.mail.example";
		inf.userMail = "user@mail.example";
		
		String message = "hdrec g2020202 go";
		sender.sendReserveMessage(inf, message);
		assertEquals(1, 1);
	}
}
