/*
 * Drives the handler installed on a DropTestFrame's log window with a hand-built file list and
 * then with a plain string, checking the text after each.
 */
package org.hn.ichijo.dtremocon.test;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.TransferHandler;

import junit.framework.TestCase;

public class TestTransferTest extends TestCase {
	public TestTransferTest(String name) {
		super(name);
	}

	/**
	 * ファイルのリストはパスが一行ずつ書かれ、文字列は受け付けない。
	 */
	public void testImportData() {
		DropTestFrame frame = new DropTestFrame();
		TransferHandler handler = frame.logWindow.getTransferHandler();
		// Relative names with no directory part give paths equal to the names, so the expected
		// text is "a.epg\nb.txt\n".
		final List files = Arrays.asList(new File[] { new File("a.epg"), new File("b.txt") });
		// Offers only javaFileListFlavor, so canImport accepts it and the list comes back
		// unchanged.
		Transferable fileList = new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}
			public Object getTransferData(DataFlavor flavor) {
				return files;
			}
		};
		assertTrue(handler.importData(frame.logWindow, fileList));
		assertEquals("a.epg\nb.txt\n", frame.logWindow.getText());
		// StringSelection offers no file-list flavor, so the import fails and the text must stay
		// as before.
		assertFalse(handler.importData(frame.logWindow, new StringSelection("text")));
		assertEquals("a.epg\nb.txt\n", frame.logWindow.getText());
	}
}
