/*
 * Checks that the about dialog gets its title, position and size and creates its widgets. A null
 * owner is accepted, but building the dialog needs a non-headless display.
 */
package org.hn.ichijo.dtremocon;

import junit.framework.TestCase;

public class InformationDialogTest extends TestCase {
	public InformationDialogTest(String name) {
		super(name);
	}

	public void testInitialize() {
		InformationDialog id = new InformationDialog(null);
		assertEquals("情報", id.getTitle());
		assertEquals(400, id.getX());
		assertEquals(50, id.getY());
		assertEquals(200, id.getWidth());
		assertEquals(350, id.getHeight());
	}
	
	public void testWidgets() {
		InformationDialog id = new InformationDialog(null);
		assertNotNull(id.copyright);
		assertNotNull(id.homePage);
		assertNotNull(id.notice);
	}
	
}
