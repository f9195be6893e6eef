/*
 * Shows a dialog for editing the broadcast station list of its parent DTRemoCon window. On
 * construction it copies the parent's StationList into a StationEditorPanel, so all edits act on
 * the panel's copies. OK gathers the panel's combo box items into a new StationList, puts it on
 * the parent and writes it to the station file; Cancel only hides the dialog and leaves the
 * parent's list as it was.
 */
package org.hn.ichijo.dtremocon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class StationEditor extends JDialog implements ActionListener {

	StationEditorPanel stationEditorPanel;

	JButton okButton;

	JButton cancelButton;

	StationEditor(JFrame frame) {
		super(frame);
		setTitle("放送局のチャネル設定");
		initialize();
	}

	private void initialize() {
		setSize(400, 300);
		setLocation(200, 100);

		stationEditorPanel = new StationEditorPanel();

		// With no DTRemoCon parent, as when the dialog is built with a null frame, the panel
		// starts with an empty station list.
		if (getParent() != null && getStationList() != null) {
			stationEditorPanel.setStations(getStationList());
		}

		okButton = new JButton("OK");
		cancelButton = new JButton("Cancel");

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(stationEditorPanel, BorderLayout.CENTER);

		JPanel p = new JPanel();
		p.setLayout(new GridLayout(1, 2));
		p.add(okButton);
		p.add(cancelButton);
		getContentPane().add(p, BorderLayout.SOUTH);

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

	}

	public StationList getStationList() {
		DTRemoCon main = getMain();
		if (main != null) {
			return main.stationList;
		} else {
			return null;
		}
	}

	/**
	 * Returns the owner only when it is a DTRemoCon, so getStationList yields null for any other
	 * owner or for none.
	 */
	public DTRemoCon getMain() {
		Component p = getParent();
		if (p instanceof DTRemoCon) {
			return (DTRemoCon) p;
		} else {
			return null;
		}
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A JButton's action command defaults to its label, so these strings must stay equal to
		// the button labels set in initialize.
		if (e.getActionCommand().equals("OK")) {
			ok();
		} else if (e.getActionCommand().equals("Cancel")) {
			cancel();
		}
	}

	void ok() {
		Vector v = new Vector();
		for (int i = 0; i < stationEditorPanel.stations.getItemCount(); i++) {
			v.add(stationEditorPanel.stations.getItemAt(i));
		}
		// The combo box items become the new list, and the parent's field is pointed at a new
		// StationList object rather than having its old list edited.
		getMain().stationList = new StationList(v);
		try {
			getMain().stationList.store();
		} catch (IOException e) {
			// A failed store is printed and shown. The in-memory list is already replaced and the
			// dialog still closes.
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage());
		}
		setVisible(false);
	}

	void cancel() {
		setVisible(false);
	}
}
