/*
 * Checks that a new keypad panel starts empty and that setGCode replaces the text that getGCode
 * returns.
 */
package org.hn.ichijo.dtremocon;

import junit.framework.TestCase;

public class GCodePanelTest extends TestCase{
	public GCodePanelTest(String arg0) {
		super(arg0);
	}
	
	public void testGCode(){
		GCodePanel p = new GCodePanel();
		assertEquals("",p.getGCode());
		p.setGCode("81234");
		assertEquals("81234", p.getGCode());
	}
	
	
}
