/*
 * Checks StationEditor as a dialog: its title and button layout with no parent, the loading of a
 * DTRemoCon parent's station list into the panel, and that OK replaces and saves the parent's list
 * while Cancel leaves both the list and the file unchanged.
 */
package org.hn.ichijo.dtremocon;

import java.io.IOException;

import junit.framework.TestCase;

public class StationEditorTest extends TestCase {

	public StationEditorTest(String name) {
		super(name);
	}

	public void testOpenDialog() {
		// With a null frame there is no DTRemoCon, so the panel starts empty.
		StationEditor se = new StationEditor(null);
		se.show();
		assertEquals("放送局のチャネル設定", se.getTitle());
		se.getContentPane();
		se.setVisible(false);
	}

	public void testInitialize() {
		StationEditor se = new StationEditor(null);
		assertNotNull(se.stationEditorPanel);
		assertNotNull(se.okButton);
		assertNotNull(se.cancelButton);
		assertEquals("OK", se.okButton.getText());
		assertEquals("Cancel", se.cancelButton.getText());
		se.setVisible(true);
		assertTrue("panel is upper", se.stationEditorPanel.getLocationOnScreen().y < se.okButton
				.getLocationOnScreen().y);
		assertTrue("2 button is the same y ", se.okButton.getLocation().y == se.cancelButton
				.getLocation().y);
		assertTrue("ok is left,cancel is right",se.okButton.getLocation().x < se.cancelButton
		.getLocation().x);
		se.setVisible(false);
	}
	
	public void testGetStationList(){
		DTRemoCon main = new DTRemoCon();
		StationEditor se = new StationEditor(main);
		assertEquals(main,se.getParent());
		assertEquals(main.stationList,se.getStationList());
		// The test expects 27 stations to be read from the station file.
		assertEquals(27,se.getStationList().getSize());
	}

	public void testLoadStationList(){
		DTRemoCon main = new DTRemoCon();
		StationEditor se = new StationEditor(main);
		assertEquals(27,se.stationEditorPanel.stations.getItemCount());
	}
	
	public void testOKButton(){
		// OK writes the station file, so the test calls StationListTest.recoverStationListFile
		// both before and after.
		StationListTest.recoverStationListFile();
		DTRemoCon main = new DTRemoCon();
		StationEditor se = new StationEditor(main);
		assertEquals(27,main.stationList.getSize());
		se.stationEditorPanel.stations.setSelectedIndex(0);
		se.stationEditorPanel.deleteButton.doClick();
		// The panel holds clones, so deleting there leaves the parent's list at 27.
		assertEquals(27,main.stationList.getSize()); // 元の局リストは無傷、
		assertEquals(26,se.stationEditorPanel.stations.getItemCount());
		
		StationData orig = (StationData)main.stationList.list.get(2);
		assertEquals(41,orig.getChannelNumber());
		// Once item 0 is deleted, panel index 1 is the clone of the parent's index 2, so setting
		// it to 999 leaves orig at 41.
		se.stationEditorPanel.stations.setSelectedIndex(1);
		se.stationEditorPanel.channelNumber.setValue(new Integer(999));
		se.stationEditorPanel.updateButton.doClick();
		StationData changed = (StationData)se.stationEditorPanel.stations.getItemAt(1);
		assertEquals(999,changed.getChannelNumber());
		assertEquals(41,orig.getChannelNumber());  // 元のリストは変更されず
		
		se.setVisible(true);
		se.okButton.doClick();
		assertFalse(se.isVisible());
		assertEquals(26, main.stationList.getSize());
		
		StationList sl = new StationList();
		try {
			// Reloading the file written by OK must give a list equal to the parent's new 26-item
			// list.
			sl.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		assertEquals(main.stationList, sl);
		
		StationListTest.recoverStationListFile();
	}
	
	public void testCancelButton(){
		StationListTest.recoverStationListFile();
		DTRemoCon main = new DTRemoCon();
		StationEditor se = new StationEditor(main);
		assertEquals(27,main.stationList.getSize());
		se.stationEditorPanel.stations.setSelectedIndex(0);
		se.stationEditorPanel.deleteButton.doClick();
		assertEquals(27,main.stationList.getSize()); // 元の局リストは無傷、
		assertEquals(26,se.stationEditorPanel.stations.getItemCount());
		
		se.setVisible(true);
		se.cancelButton.doClick();
		assertFalse(se.isVisible());
		// Cancel drops the panel's edits: the parent keeps its 27 stations and the file still
		// matches that list.
		assertEquals(27, main.stationList.getSize());
		
		StationList sl = new StationList();
		try {
			sl.load();
		} catch (IOException e) {
			e.printStackTrace();
		}
		assertEquals(main.stationList, sl);
		StationListTest.recoverStationListFile();
	}
}
