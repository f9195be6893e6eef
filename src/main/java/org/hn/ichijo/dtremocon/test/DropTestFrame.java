/*
 * Opens a small test window whose text area hands drag-and-drop transfers to a TestTransfer
 * handler instead of the text area's default handler.
 */
package org.hn.ichijo.dtremocon.test;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * ドラッグアンドドロップのテストフレーム
 */
public class DropTestFrame extends JFrame {
	JTextArea logWindow;
	JFileChooser fileChooser;
	DropTarget dropTarget;
	DropTargetListener dropTestListener;

	/**
	 * コントラクタ
	 */
	public DropTestFrame() {

		// GUI初期化
		this.initialize();
	}

	/**
	 * GUI初期化
	 */
	private void initialize() {

		// フレーム設定
		this.setDefaultCloseOperation(JFrame. EXIT_ON_CLOSE);
		this.setTitle("Drop 動作テストフレーム");
		this.setLocation(200, 100);
		this.setSize(200, 250);

		// 画面オブジェクト配置
		logWindow = new JTextArea();
		// Replacing the handler sends drops onto the text area through TestTransfer.
		logWindow.setTransferHandler(new TestTransfer());

		// Added with no constraint, so the text area fills the content pane's center.
		this.getContentPane().add(logWindow);
	}

	public static void main(String[] args) {

		// フレーム生成
		DropTestFrame main = new DropTestFrame();
		// The frame stays hidden until made visible.
		main.setVisible(true);
	}
}
