/*
 * Lays out the widgets for editing one station at a time and keeps a working list of StationData
 * items in an editable combo box. Choosing an item copies its broadcasting type, channel type and
 * channel number into the other widgets. The update button writes those widget values back into
 * the chosen item, or into a new item when a name is typed, and the delete button drops the chosen
 * item. setStations fills the combo box with clones, so the caller's list stays untouched until it
 * reads the items back.
 */
package org.hn.ichijo.dtremocon;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

public class StationEditorPanel extends JPanel implements ActionListener {

	JLabel stationLabel;

	/**
	 * Holds only StationData items, added by setStations and updateList; typed text becomes the
	 * selected item but is not added to the list until update is pressed.
	 */
	JComboBox stations;

	/**
	 * 放送局のタイプ [N0]:地上アナログ [N1]:地上デジタル [N2]:ＢＳデジタル [N3]:ＣＳ１デジタル
	 * [N4]:ＣＳ２デジタル [N5]:外部入力
	 */
	JComboBox broadCastingType;

	/**
	 * 放送局のチャネルタイプ CR]:リモコンのチャンネル番号 [CH]:表示チャンネル番号 [CC]:ケーブルテレビ表示
	 * [CL]:外部入力
	 */
	JComboBox channelType;

	JSpinner channelNumber;

	JButton updateButton;

	JButton deleteButton;

	StationEditorPanel() {
		stationLabel = new JLabel("局名:");

		stations = new JComboBox();
		stations.setEditable(true);
		stations.addActionListener(this);

		String[] broadCastingTypeString = { "[N0]:地上アナログ", "[N1]:地上デジタル",
				"[N2]:ＢＳデジタル", "[N3]:ＣＳ１デジタル", "[N4]:ＣＳ２デジタル",
				"[N5]:外部入力" };
		// The selected index is stored directly as the type code, here and for channelType below,
		// so the order of the labels must match the codes.
		broadCastingType = new JComboBox(broadCastingTypeString);
		// DIGITAL is the default both here and when the selection becomes null.
		broadCastingType.setSelectedIndex(StationData.DIGITAL);

		String[] channelTypeString = { "[CR]:リモコンのチャンネル番号",
				"[CH]:表示チャンネル番号", "[CC]:ケーブルテレビ表示", "[CL]:外部入力" };
		channelType = new JComboBox(channelTypeString);
		channelType.setSelectedIndex(StationData.CH);

		channelNumber = new JSpinner();

		updateButton = new JButton("更新");
		deleteButton = new JButton("削除");

		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 0;
		// REMAINDER ends the row after each component, which stacks everything in one column with
		// the button panel on the last row.
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(stationLabel, c);
		add(stations, c);
		add(broadCastingType, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(channelType, c);
		c.gridwidth = GridBagConstraints.REMAINDER;
		add(channelNumber, c);

		JPanel bp = new JPanel();
		bp.setLayout(new GridLayout(1, 2));
		add(bp, c);
		bp.add(updateButton);
		bp.add(deleteButton);

		updateButton.addActionListener(this);
		deleteButton.addActionListener(this);
	}

	/**
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("更新")) {
			updateList();
		} else if (e.getActionCommand().equals("comboBoxChanged")) {
			Object sel = stations.getSelectedItem();
			if (sel == null) {
				broadCastingType.setSelectedIndex(StationData.DIGITAL);
				channelType.setSelectedIndex(StationData.CH);
				channelNumber.setValue(new Integer(0));
				return;
			} else if (sel instanceof StationData) {
				StationData sd = (StationData) sel;
				broadCastingType.setSelectedIndex(sd.getBroadCastingType());
				channelType.setSelectedIndex(sd.getChannelType());
				channelNumber.setValue(new Integer(sd.getChannelNumber()));
			}
		} else if (e.getActionCommand().equals("削除")) {
			stations.removeItem(stations.getSelectedItem());
			stations.setSelectedIndex(-1);
		}
	}

	void updateList() {
		Object sel = stations.getSelectedItem();
		if (sel == null) {
			return;
		}
		// For typed text, an existing item with the same name is updated in place, so a name never
		// gets a second entry; otherwise a new StationData is appended. Empty text is ignored.
		if (sel instanceof String) {
			if (((String) sel).equals(""))
				return;
			for (int i = 0; i < stations.getItemCount(); i++) {
				// The cast relies on every item being a StationData, which is all that setStations
				// and this method add.
				StationData sd2 = (StationData) stations.getItemAt(i);
				if (sel.equals(sd2.getStationName())) {
					sd2.setBroadCastingType(broadCastingType.getSelectedIndex());
					sd2.setChannelType(channelType.getSelectedIndex());
					int number = ((Integer) channelNumber.getValue())
							.intValue();
					sd2.setChannelNumber(number);
					// Clearing the selection leaves the combo box ready for the next name.
					stations.setSelectedIndex(-1);
					return;
				}

			}
			StationData sd = new StationData();
			sd.setStationName((String) sel);
			sd.setBroadCastingType(broadCastingType.getSelectedIndex());
			sd.setChannelType(channelType.getSelectedIndex());
			int number = ((Integer) channelNumber.getValue()).intValue();
			sd.setChannelNumber(number);
			stations.addItem(sd);
			stations.setSelectedIndex(-1);
		} else if (sel instanceof StationData) {
			StationData sd = (StationData) sel;
			sd.setBroadCastingType(broadCastingType.getSelectedIndex());
			sd.setChannelType(channelType.getSelectedIndex());
			int number = ((Integer) channelNumber.getValue()).intValue();
			sd.setChannelNumber(number);
			stations.setSelectedIndex(-1);
		}
	}

	public void setStations(StationList sl) {
		// The items are clones, so editing or deleting them in the panel leaves sl as it is.
		Enumeration e = sl.list.elements();
		while (e.hasMoreElements()) {
			StationData sd = (StationData) e.nextElement();
			stations.addItem(sd.clone());
		}
		stations.setSelectedIndex(-1);
	}

}
