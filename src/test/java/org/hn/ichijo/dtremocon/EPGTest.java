/*
 * Checks that the Japanese encodings are available, including the Windows-31J that EPG reads with,
 * and that two sample files parse into the expected field values.
 */
package org.hn.ichijo.dtremocon;

import java.nio.charset.Charset;

import junit.framework.TestCase;

public class EPGTest extends TestCase {
	
	public EPGTest(String arg0) {
		super(arg0);
	}
	
	/**
	 * 使用可能な文字コードの確認
	 *
	 */
	public void testCharset(){
		assertTrue(Charset.isSupported( "shift_jis" ));
		assertTrue(Charset.isSupported("Shift_JIS"));
		assertTrue(Charset.isSupported("Windows-31J"));
		assertTrue(Charset.isSupported("EUC-JP"));
	}

	public void testInitialize(){
		// Reads test1.epg from the working directory; values such as start "0730" and end "0800"
		// come back as the raw text after the key.
		EPG epg = new EPG("test1.epg");
		assertEquals("テレビ朝日", epg.getStation());
		assertEquals("1", epg.getVersion());
		assertEquals("2005", epg.getYear());
		assertEquals("12", epg.getMonth());
		assertEquals("25", epg.getDate());
		assertEquals("0730", epg.getStart());
		assertEquals("0800", epg.getEnd());
		assertEquals("魔法戦隊マジレンジャー", epg.getTitle());
		assertEquals("「イバラの園で」", epg.getSubTitle());
	}

	/**
	 * 2番目のサンプルEPGテキストだけど年が2006になってるので更新チェック
	 */
	public void testData2(){
		// Second sample file with different year, month and date values, all kept as text with
		// leading zeros, such as "01".
		EPG epg = new EPG("test2.epg");
		assertEquals("ＢＳ－ｉ", epg.getStation());
		assertEquals("1", epg.getVersion());
		assertEquals("2006", epg.getYear());
		assertEquals("01", epg.getMonth());
		assertEquals("04", epg.getDate());
		assertEquals("1900", epg.getStart());
		assertEquals("2000", epg.getEnd());
		assertEquals("健康DNA!!", epg.getTitle());
		assertEquals("「健康ニュース2005」", epg.getSubTitle());
	}
}
