/*
 * Checks EPGFileFilter: an .epg name and the current directory pass, and a .txt name fails.
 */
package org.hn.ichijo.dtremocon;

import java.io.File;

import junit.framework.TestCase;

public class EPGFileFilterTest extends TestCase {
	public EPGFileFilterTest(String name) {
		super(name);
	}

	/**
	 * *.epgとフォルダだけ通す。
	 */
	public void testAccept() {
		EPGFileFilter eff = new EPGFileFilter();
		assertTrue(eff.accept(new File("test1.epg")));
		// "." passes through isDirectory because the working directory exists.
		assertTrue(eff.accept(new File(".")));
		assertFalse(eff.accept(new File("stationlist.txt")));
	}
}
