/*
 * Shows a Swing dialog for editing the four settings held in a shared SetupInformation. The
 * three-argument constructor stores that object and then builds the form, so the fields start with
 * its current values. OK copies the four texts back into the same object and saves it. Cancel only
 * hides the dialog and leaves the object unchanged. The other two constructors never call init, so
 * dialogs built with them have no form and their fields stay null.
 */
package org.hn.ichijo.dtremocon;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * ユーザ設定用ダイアログ
 * 
 * 
 */
public class SetupDialog extends JDialog implements ActionListener {
	
	SetupInformation setupInf;
	
	JTextField dt90Field;

	JTextField smtpField;

	JTextField userMailField;
	
	JTextField keywordField;
	
	public SetupDialog(DTRemoCon con, boolean modal, SetupInformation inf) {
		// Resolves to the Frame/boolean constructor, so the DTRemoCon instance is used as the
		// dialog's owner frame.
		this(con, modal);
		setupInf = inf;
		// init reads setupInf's getters, so it has to run after the assignment above; a null inf
		// would fail there.
		init();
	}
	
	public SetupDialog() throws HeadlessException {
		super();
	}

	public SetupDialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
	}
	
	void init() {
		this.setTitle("ユーザ設定");
		this.setSize(400, 250);
		Container pane = getContentPane();
		// Five rows of two cells are filled left to right in add order: four label/field pairs,
		// then OK and Cancel on the last row.
		pane.setLayout(new GridLayout(5, 2));
		pane.add(new JLabel("ＤＴ７０／９０メールアドレス"));
		dt90Field = new JTextField(setupInf.getDt90Mail());
		pane.add(dt90Field);
		pane.add(new JLabel("ＳＭＴＰホスト"));
		smtpField = new JTextField(setupInf.getSmtp());
		pane.add(smtpField);
		pane.add(new JLabel("発信メールアドレス"));
		userMailField = new JTextField(setupInf.getUserMail());
		pane.add(userMailField);
		pane.add(new JLabel("予約キーワード"));
		keywordField = new JTextField(setupInf.getKeyword());
		pane.add(keywordField);
		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");
		pane.add(ok);
		pane.add(cancel);
		// The dialog handles both buttons itself. It tells them apart by action command, which
		// defaults to the button text.
		ok.addActionListener(this);
		cancel.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Matches the button labels set in init; renaming a button without changing these strings
		// makes its click do nothing.
		if (e.getActionCommand().equals("OK")) {
			setupInf.setDt90Mail(dt90Field.getText());
			setupInf.setSmtp(smtpField.getText());
			setupInf.setUserMail(userMailField.getText());
			setupInf.setKeyword(keywordField.getText());
			try {
				// Values are copied into setupInf first, so they stay in memory even if saving
				// fails; the failure is shown before the dialog closes.
				setupInf.saveInf();
			} catch(Exception ex) {
				// Only the exception message is shown. The dialog is hidden below whether or not
				// saving worked.
				JOptionPane.showMessageDialog(this, ex.getMessage());
			}
			setVisible(false);
		} else if (e.getActionCommand().equals("Cancel")) {
			setVisible(false);
		}
	}

}
