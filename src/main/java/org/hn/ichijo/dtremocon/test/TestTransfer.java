/*
 * Accepts only file-list data on a Swing component and appends the path of each dropped or pasted
 * file, one per line, to a text area. importData runs canImport on the offered flavors before
 * reading. If the data can't be read, it prints the stack trace and returns false.
 */
package org.hn.ichijo.dtremocon.test;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.TransferHandler;

/**
 * ドロップまたはペーストされたファイルのパスを、一行ずつテキストエリアに書く。
 */
public class TestTransfer extends TransferHandler {

	@Override
	public boolean canImport(JComponent comp, DataFlavor[] flavors) {
		// ファイルのリストだけ受け付ける。
		for (int i = 0; i < flavors.length; i++) {
			if (DataFlavor.javaFileListFlavor.equals(flavors[i]))
				return true;
		}
		return false;
	}

	@Override
	public boolean importData(JComponent comp, Transferable t) {
		if (!canImport(comp, t.getTransferDataFlavors()))
			return false;
		try {
			List files = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
			// The cast assumes the handler is installed on a JTextArea; any other component would
			// throw ClassCastException.
			JTextArea area = (JTextArea) comp;
			for (Iterator i = files.iterator(); i.hasNext();) {
				area.append(((File) i.next()).getPath());
				area.append("\n");
			}
			return true;
		} catch (UnsupportedFlavorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
}
