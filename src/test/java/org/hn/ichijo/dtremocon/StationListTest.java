/*
 * Tests StationList loading, writing back and equality. testStore saves the list with store and
 * reads it again, then copies stationlist.orig.txt over stationlist.txt to put the file back. That
 * restore runs only after all of the test's assertions have passed.
 */
package org.hn.ichijo.dtremocon;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import junit.framework.TestCase;

public class StationListTest extends TestCase {

    public StationListTest(String name) {
        super(name);
    }

    public void testLoad() throws Exception {
        StationList slt = new StationList();
        assertEquals(0, slt.getSize());
        slt.load();
        // Expects the loaded station file to hold 27 entries.
        assertEquals(27, slt.getSize());
    }
    
    public void testStore() throws Exception {
        StationList slt1 = new StationList();
        
        slt1.load();
        assertEquals(27, slt1.getSize());
        slt1.store();

        StationList slt2 = new StationList();
        slt2.load();
        assertEquals(27, slt2.getSize());
        // A list that is stored and then loaded again must equal the list it came from.
        assertTrue(slt1.equals(slt2));
        recoverStationListFile();
    }

    public void testEquals() {
        StationData sd1 = new StationData("ＴＢＳ n1 ch 61");
        StationData sd2 = new StationData("日本テレビ n0 ch 4");
        StationList slt1 = new StationList();
        StationList slt2 = new StationList();

        assertEquals(slt1, slt2);
        slt1.add(sd1);
        slt2.add(sd1);
        assertEquals(slt1, slt2);
        slt2.add(sd2);
        slt2.add(sd2);
        // slt2 now holds sd1 plus sd2 twice, so it must differ from slt1, which holds only sd1.
        assertFalse(slt1.equals(slt2));
    }

    /**
     * Copies stationlist.orig.txt over stationlist.txt one character at a time; an IOException
     * fails the test.
     */
    static void recoverStationListFile() {
        try {
            FileReader fr = new FileReader("stationlist.orig.txt");
            FileWriter fw = new FileWriter("stationlist.txt");

            while (fr.ready()) {
                int ch = fr.read();
                fw.write(ch);
            }
            // Closing the writer flushes its buffered characters into stationlist.txt.
            fr.close();
            fw.close();
        } catch (IOException e) {
            fail(e.toString());
        }
    }
}
