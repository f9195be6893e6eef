package org.hn.ichijo.dtremocon;

import java.awt.Container;
import java.awt.Desktop;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class InformationDialog extends JDialog {
	JLabel version;
	JTextArea copyright;
	JLabel support;
	JButton homePage;
	JTextArea notice;
	
	/**
	 * Line breaks are placed by hand so each line fits the dialog's narrow 200-pixel width.
	 */
	static final String noticeText =
		"このプログラムはシェアウェア\n" +
		"として提供されています。\n" +
		"開発者は、本ソフトウェアおよ\n" +
		"び付属文書について、その品質、\n" +
		"性能または特定目的に対する適\n" +
		"合性を含め一切保証しません。\n" +
		"自己責任で利用してください。\n" +
		"著作権、その他一切の権利は、\n" +
		"サンプル工房にあります。\n" +
		"日本国著作権法によりその権利\n" +
		"は保護されています。";
	
	public InformationDialog(JFrame frame) {
		super(frame);
		initialize();
	}

	private void initialize() {
		setTitle("情報");
		setLocation(400, 50);
		setSize(200, 350);
		
		version = new JLabel("Version 1.01");
		
		copyright = new JTextArea(
				"Copyright 2005-2009\n " +
				"サンプル工房\nAll Rights Reserved\n", 3, 20);
		
		support = new JLabel("サポートページ");
		homePage = new JButton("http://support.example/");
		// Opens the page through the platform Desktop browser. IO and URI errors are only printed
		// to standard error, and the dialog stays as it is.
		homePage.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
		            Desktop.getDesktop().browse(new URI("http://support.example/"));
		        } catch (IOException e) {
		            e.printStackTrace();
		        } catch (URISyntaxException e) {
		            e.printStackTrace();
		        }
			}
		});
		
		notice = new JTextArea(noticeText, 10, 20);
		
		// レイアウトを設定。
		Container pane = getContentPane();
		pane.setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints(); 
		// Horizontal fill plus REMAINDER width puts each component on its own full-width row, in
		// the order the components are added.
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridwidth = GridBagConstraints.REMAINDER;
		pane.add(version, gc);
		pane.add(copyright, gc);
		pane.add(support, gc);
		pane.add(homePage, gc);
		pane.add(notice, gc);
		notice.setEditable(false);
	}
}
