/*
 * Checks StationData's setters and getters, its parsing of a text line made of a name, a
 * broadcasting type, a channel type and a number, its equals, and that store writes lines the line
 * constructor reads back as equal.
 */
package org.hn.ichijo.dtremocon;

import java.io.BufferedWriter;
import java.io.StringWriter;

import junit.framework.TestCase;

public class StationDataTest extends TestCase {

	public StationDataTest(String name) {
		super(name);
	}

	public void testStationData1() {
		StationData sd = new StationData();
		sd.setStationName("ＴＢＳ");
		sd.setBroadCastingType(0);
		sd.setChannelNumber(0);
		// The channel number is set twice and the later value wins. The channel type is never set,
		// so getChannelType expects its default of 0.
		sd.setChannelNumber(6);

		assertEquals("ＴＢＳ", sd.getStationName());
		assertEquals(0, sd.getBroadCastingType());
		assertEquals(0, sd.getChannelType());
		assertEquals(6, sd.getChannelNumber());
		// toString gives only the station name, which is what a combo box shows for the item.
		assertEquals("ＴＢＳ",sd.toString());
	}
	
	public void testLineConstructor(){
		// The token n1 reads as broadcasting type 1, ch reads as channel type 1, and the last
		// token gives the channel number.
		StationData sd = new StationData("ＴＢＳ n1 ch 6");
		assertEquals("ＴＢＳ", sd.getStationName());
		assertEquals(1, sd.getBroadCastingType());
		assertEquals(1, sd.getChannelType());
		assertEquals(6, sd.getChannelNumber());
		
		sd = new StationData("ＢＳ－ｉ n1 ch 61");
		assertEquals("ＢＳ－ｉ", sd.getStationName());
		assertEquals(1, sd.getBroadCastingType());
		assertEquals(1, sd.getChannelType());
		assertEquals(61, sd.getChannelNumber());
		
	}
	
	public void testEquals(){
		StationData sd1 = new StationData("ＴＢＳ n1 ch 6");
		StationData sd2 = new StationData("ＴＢＳ n1 ch 6");

		assertEquals(sd1,sd2);

		StationData sd3 = new StationData("日本テレビ n1 ch 4");
		assertFalse(sd1.equals(sd3));
	}

	/**
	 * CC and CL stations are written with their own kind and read back equal.
	 */
	public void testStoreChannelTypes() throws Exception {
		StationData[] stations = { new StationData("ケーブルテレビ n0 cc 13"), new StationData("外部入力 n5 cl 1") };
		for (int i = 0; i < stations.length; i++) {
			StringWriter sw = new StringWriter();
			BufferedWriter bw = new BufferedWriter(sw);
			stations[i].store(bw);
			// Closing flushes the buffered text into the StringWriter before it is read.
			bw.close();
			assertEquals(stations[i], new StationData(sw.toString()));
		}
		assertEquals(StationData.CC, stations[0].getChannelType());
		assertEquals(StationData.CL, stations[1].getChannelType());
	}
}
