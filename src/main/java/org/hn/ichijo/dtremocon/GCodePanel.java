/*
 * Numeric keypad panel that edits a single text field. A label and the field fill the first row,
 * digit buttons 7-9, 4-6 and 1-3 follow, and the last row holds 0, BS and Clear. Every button
 * reports to actionPerformed, which edits the field according to the button's label. The field can
 * also be typed into directly, and getGCode and setGCode read and replace its text.
 */
package org.hn.ichijo.dtremocon;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * GCodeをタッチパネル式入力ができるようにするパネル。
 */
public class GCodePanel extends JPanel implements ActionListener {
	JTextField gCodeField;
	
	GCodePanel(){
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		// One constraints object is reused for every component, so a changed gridwidth or weightx
		// carries over until it is set again; REMAINDER ends a row and gridwidth 1 starts the
		// next.
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0;

		JComponent item = new JLabel("Ｇコード：");
		layout.setConstraints(item, c);
		add(item);
		
		item = gCodeField = new JTextField("");
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(item, c);
		add(item);

		JButton button = new JButton("7");
		// Digit rows get horizontal weight 1.0 so extra width is shared among the buttons; the
		// label row uses 0.
		c.weightx = 1.0;
		c.gridwidth = 1;
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("8");
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("9");
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(button, c);
		button.addActionListener(this);
		add(button);
		
		button = new JButton("4");
		c.gridwidth = 1;
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("5");
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("6");
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);
		
		button = new JButton("1");
		c.gridwidth = 1;
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("2");
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("3");
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);
		
		//0 BS Clear
		button = new JButton("0");
		c.weightx = 0.0;
		c.gridwidth = 1;
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("BS");
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);

		button = new JButton("Clear");
		layout.setConstraints(button, c);
		add(button);
		button.addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent e) {
		String key = e.getActionCommand();
		if("BS".equals(key)){
			String oldString = gCodeField.getText();
			// Drops the last character, e.g. "812" becomes "81"; an empty field stays empty
			// instead of throwing.
			String newString = (oldString.equals("")) ? "" :oldString.substring(0, oldString.length() - 1);
			gCodeField.setText(newString);
		}else
		if("Clear".equals(key)){
			gCodeField.setText("");
		}else{
			// Any other command is a digit label and is appended, so pressing 8 then 1 on an empty
			// field gives "81".
			gCodeField.setText(gCodeField.getText().concat(key));
		}
	}
	
	// accessor
	public String getGCode(){
		return gCodeField.getText();
	}
	// accessor
	public void setGCode(String string){
		gCodeField.setText(string);
	}
}
