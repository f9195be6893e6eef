/*
 * Checks StationEditorPanel without its dialog: that every widget exists, the starting labels and
 * selections, the one-column layout once the panel is shown in a frame, and a long add, update and
 * delete sequence driven by clicking the buttons.
 */
package org.hn.ichijo.dtremocon;

import javax.swing.JFrame;

import junit.framework.TestCase;

public class StationEditorPanelTest extends TestCase {

	public StationEditorPanelTest(String name) {
		super(name);
	}

	public void testWidgetsPresent() {
		StationEditorPanel sep = new StationEditorPanel();
		assertNotNull(sep.stationLabel);
		assertNotNull(sep.stations);
		assertNotNull(sep.broadCastingType);
		assertNotNull(sep.channelType);
		assertNotNull(sep.channelNumber);
		assertNotNull(sep.updateButton);
		assertNotNull(sep.deleteButton);
	}

	public void testInitialContents() {
		StationEditorPanel sep = new StationEditorPanel();
		assertEquals("局名:", sep.stationLabel.getText());
		assertEquals(6, sep.broadCastingType.getModel().getSize());
		// The constructor's defaults are expected at index 1 in both type combos.
		assertEquals(1, sep.broadCastingType.getSelectedIndex());
		assertEquals(4, sep.channelType.getModel().getSize());
		assertEquals(1, sep.channelType.getSelectedIndex());
		// A plain JSpinner starts at Integer 0.
		assertEquals(new Integer(0), sep.channelNumber.getValue());
		assertEquals("更新", sep.updateButton.getText());
		assertEquals("削除", sep.deleteButton.getText());
	}

	public void testInitialLocation() {
		StationEditorPanel sep = new StationEditorPanel();
		JFrame frame = new JFrame("テストフレーム");
		frame.getContentPane().add(sep);
		frame.setSize(400, 400);
		frame.setVisible(true);
		try {
			// The pause gives the frame time to lay out the panel before positions are read, and
			// this test needs a display.
			Thread.sleep(100);
		} catch (InterruptedException e) {
		}

		assertTrue("縦一列", sep.stationLabel.getLocation().x==sep.stations.getLocation().x);
		assertTrue("ラベルが上", sep.stationLabel.getLocation().y < sep.stations.getLocation().y);
		assertTrue("局名が上", sep.stations.getLocation().y < sep.broadCastingType.getLocation().y);
		assertTrue("放送種別が上", sep.broadCastingType.getLocation().y < sep.channelType.getLocation().y);
		assertTrue("チャネル番号が上", sep.channelType.getLocation().y < sep.channelNumber.getLocation().y);
		assertTrue("更新ボタンは削除ボタンと同じ高さ", sep.updateButton.getLocation().y == sep.deleteButton.getLocation().y);
		assertTrue("更新ボタンと削除ボタンの左右関係", sep.updateButton.getLocation().x<sep.deleteButton.getLocation().x);

		frame.setVisible(false);
	}

	/**
	 * Each update click clears the selection, so every step sets a name or picks an item before it
	 * clicks.
	 */
	public void testAddData() {
		StationEditorPanel sep = new StationEditorPanel();
		assertEquals(0,sep.stations.getItemCount());
		// Selecting text that is not in the list makes it the selected item without adding it, so
		// the count stays 0.
		sep.stations.setEditable(true);
		sep.stations.setSelectedItem("日本テレビ");
		assertEquals(0,sep.stations.getItemCount());
		sep.broadCastingType.setSelectedIndex(0);
		sep.channelType.setSelectedIndex(1);
		sep.channelNumber.setValue(new Integer(4));
		
		// Update with typed text builds a StationData from the editors and then clears the
		// selection.
		sep.updateButton.doClick();
		assertEquals(1,sep.stations.getItemCount());
		assertEquals(null,sep.stations.getSelectedItem());
		assertEquals("日本テレビ",sep.stations.getItemAt(0).toString());
		StationData sd = (StationData)sep.stations.getItemAt(0);
		assertEquals("日本テレビ", sd.getStationName());
		assertEquals(0,sd.getBroadCastingType());
		assertEquals(1,sd.getChannelType());
		assertEquals(4,sd.getChannelNumber());

		sep.stations.setSelectedItem("ＴＢＳ");
		assertEquals(1,sep.stations.getItemCount());
		sep.broadCastingType.setSelectedIndex(1);
		sep.channelType.setSelectedIndex(1);
		sep.channelNumber.setValue(new Integer(61));
		
		sep.updateButton.doClick();
		// The second new name is appended at the end, at index 1.
		assertEquals(2,sep.stations.getItemCount());
		assertEquals(null,sep.stations.getSelectedItem());
		StationData sd2 = (StationData)sep.stations.getItemAt(1);
		assertEquals("ＴＢＳ",sd2.toString());
		assertEquals("ＴＢＳ", sd2.getStationName());
		assertEquals(1,sd2.getBroadCastingType());
		assertEquals(1,sd2.getChannelType());
		assertEquals(61,sd2.getChannelNumber());
		
		// The selection is null after the last update, so this click changes nothing.
		sep.updateButton.doClick();
		assertEquals(2,sep.stations.getItemCount());
		
		// An empty name is ignored.
		sep.stations.setSelectedItem("");
		sep.updateButton.doClick();
		assertEquals(2,sep.stations.getItemCount());
		
		sep.stations.setSelectedItem("ＮＨＫ衛星第一");
		assertEquals(2,sep.stations.getItemCount());
		sep.broadCastingType.setSelectedIndex(2);
		sep.channelType.setSelectedIndex(0);
		sep.channelNumber.setValue(new Integer(1));
		sep.updateButton.doClick();
		assertEquals(3,sep.stations.getItemCount());
		// Typing an existing name updates that item at index 1 in place instead of adding a fourth
		// item.
		sep.stations.setSelectedItem("ＴＢＳ");
		sep.broadCastingType.setSelectedIndex(0);
		sep.channelType.setSelectedIndex(0);
		sep.channelNumber.setValue(new Integer(6));
		sep.updateButton.doClick();
		assertEquals(3,sep.stations.getItemCount());
		sd=(StationData)sep.stations.getItemAt(1);
		assertEquals("ＴＢＳ",sd.getStationName());
		assertEquals(0,sd.getBroadCastingType());
		assertEquals(0,sd.getChannelType());
		assertEquals(6,sd.getChannelNumber());
		
		// Choosing an existing item loads it into the editors; after editing and clicking update
		// it is changed in place, and choosing it again shows the stored values in the editors.
		sep.stations.setSelectedIndex(0);
		sd=(StationData)sep.stations.getSelectedItem();
		assertEquals("日本テレビ",sd.getStationName());
		sep.channelNumber.setValue(new Integer(4));
		sep.broadCastingType.setSelectedIndex(1);
		sep.channelType.setSelectedIndex(0);
		sep.updateButton.doClick();
		assertEquals(3,sep.stations.getItemCount());
		sep.stations.setSelectedIndex(0);
		sd=(StationData)sep.stations.getSelectedItem();
		assertEquals("日本テレビ",sd.getStationName());
		assertEquals(4,sd.getChannelNumber());
		assertEquals(1,sd.getBroadCastingType());
		assertEquals(0,sd.getChannelType());
		assertEquals(1,sep.broadCastingType.getSelectedIndex());
		assertEquals(0,sep.channelType.getSelectedIndex());
		assertEquals(4,((Integer)sep.channelNumber.getValue()).intValue());
		assertEquals(3,sep.stations.getItemCount());
		
		sep.deleteButton.doClick(); // 日本テレビが削除される。
		// Delete removes the selected first item, leaving two, and then clears the selection.
		assertEquals(2,sep.stations.getItemCount());
		assertEquals(null,sep.stations.getSelectedItem());
	}
}
