/*
 * Checks that settings survive a round trip through the real DtRemocon.ini in DTRemoCon.workDir.
 * testSaveInf writes four values, and testLoadInf expects to read those same values back. So
 * testLoadInf only passes after testSaveInf has run, and running these tests overwrites the
 * settings file.
 */
package org.hn.ichijo.dtremocon;

import java.io.IOException;

import junit.framework.TestCase;

public class SetupInformationTest extends TestCase {

    public SetupInformationTest(String name) {
        super(name);
    }

	public void testSaveInf() throws IOException{
		SetupInformation inf = new SetupInformation();
		inf.setDt90Mail("dt90");
		inf.setSmtp("server.smtp");
		inf.setUserMail("user@mail");
		inf.setKeyword("keyword");
		inf.saveInf();
	}
	
	public void testLoadInf() throws IOException{
		SetupInformation inf = new SetupInformation();
		inf.loadInf();
		assertEquals("dt90", inf.getDt90Mail());
		assertEquals("server.smtp", inf.getSmtp());
		assertEquals("user@mail", inf.getUserMail());
		assertEquals("keyword", inf.getKeyword());
	}

	
}
