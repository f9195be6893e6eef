/*
 * Main window of the program: it builds a menu bar and a text-area log, loads setup information
 * and the station list when constructed, and turns menu choices into dialogs. Every menu item
 * reports to actionPerformed, which dispatches on the item's label text. An EPG file, given on the
 * command line or picked in a file chooser, goes through openEpg, which parses it and fills a new
 * reserve dialog or logs a failure line. The getter methods find open dialogs by scanning the
 * windows the frame owns, and the tests use them to reach those dialogs.
 */
package org.hn.ichijo.dtremocon;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

public class DTRemoCon extends JFrame implements ActionListener {	
	/**
	 * main replaces this with the first argument before the frame is built, and only when at least
	 * two arguments are given.
	 */
	static String workDir = System.getProperty("user.dir");
	/**
	 * Passed to the user-setup dialog; its loadInf runs once in initialize.
	 */
	SetupInformation inf = new SetupInformation();
	StationList stationList;
	// ログ
	JTextArea logWindow;
	
    // Constructors and Initializers
    public DTRemoCon() throws HeadlessException {
		super("DTRemoCon");
		initialize();
	}
    
    public void initialize(){
	    //ターミネータは地球を処分するつもだからウィンドウを閉じたあとも動き続けるが
	    //DTRemoConはそんなことしないもんね!
	    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		// 文字列を表示するパネル
		logWindow = new JTextArea(40,15);
		getContentPane().add(logWindow);
		
		setSize(300, 200);
		setLocation(50,50);
		
		loadIcon();
		createMenu();
		
		// データのロード
		try {
			inf.loadInf();
		} catch (IOException e) {
		}
		// Created before load is tried, so stationList is not null after construction even when
		// load throws.
		stationList = new StationList();
		try {
			stationList.load();
		} catch (IOException e) {
		}
	}

	// Main
	public static void main(String[] args) {
		// 引数が2つ以上あるなら、一つ目をワークディレクトリにする。
		if(args.length >=2) workDir = args[0];
		
		DTRemoCon frame = new DTRemoCon();
		// 引数が2つ以上あるなら、二つ目をオープンする。
		if(args.length >= 2){
			// With two or more arguments, the second is opened as an EPG file before the frame is
			// shown, e.g. {"dir", "a.epg"} opens a.epg; a single argument is ignored.
			String fileName = args[1];
			frame.openEpg(fileName);
		}
		frame.setVisible(true);
	}
	
	private void loadIcon() {
		//loading a cute ImageIcon
		URL url = DTRemoCon.class.getResource("images/dt2.gif");
		// The resource path is resolved relative to this class's package on the classpath.
		ImageIcon icon = new ImageIcon(url);
		setIconImage(icon.getImage());
	}

	private void createMenu() {
		JMenuBar menuBar = new JMenuBar();
		
		//予約
		JMenu menu = new JMenu("予約");
		JMenuItem menuItem = new JMenuItem("新規");
		// Every item shares this frame as listener, and actionPerformed tells them apart by label,
		// so a renamed label must also be changed there.
		menuItem.addActionListener(this);
		menu.add(menuItem);
		menuItem = new JMenuItem("オープン");
		menuItem.addActionListener(this);
		menu.add(menuItem);
		menu.addSeparator();
		menuItem = new JMenuItem("終了");
		menuItem.addActionListener(this);
		menu.add(menuItem);
		menuBar.add(menu);
		
		//設定
		menu = new JMenu("設定");
		menuItem = new JMenuItem("ユーザ設定");
		menuItem.addActionListener(this);
		menu.add(menuItem);
		menuItem = new JMenuItem("チャネル設定");
		menuItem.addActionListener(this);
		menu.add(menuItem);
		menuBar.add(menu);
		
		//ヘルプ
		menu = new JMenu("ヘルプ");
		menuItem = new JMenuItem("情報");
		menuItem.addActionListener(this);
		menu.add(menuItem);
		menuBar.add(menu);
		
		
		setJMenuBar(menuBar);
	}

	/**
	 * メニューで何か選択した場合
	 */
	public void actionPerformed(ActionEvent e) {
		// A JMenuItem's action command defaults to its label text, which is why the labels from
		// createMenu are compared here; unmatched commands are only printed to standard output.
		String command = e.getActionCommand();
		if(command.equals("新規")){
			reserveDialog();
		} else
		if(command.equals("オープン")){
			openFileChooser();
		} else
		if(command.equals("終了")){
			System.exit(0);
		
		} else
		if(command.equals("ユーザ設定")){
			setUp();
		
		}else
		if(command.equals("チャネル設定")){
			stationEdit();
		}else
		if(command.equals("情報")){
			openInformation();
		}else {// 未処理
			System.out.println(e);
		}
	}

	/**
	 * ユーザ設定メニュー
	 */
	private void setUp(){
		//ユーザー設定ダイアログを開く。
		SetupDialog dialog = new SetupDialog(this, true, inf);
		dialog.setLocation(250, 50);
		dialog.show();
	}
	
	/**
	 * 新規予約用ダイアログの表示
	 *
	 */
	void reserveDialog(){
		ReserveDialog dlg = new ReserveDialog(this);
		dlg.setLocation(300, 100);
		dlg.show();//こちらはモードレスダイアログのため、すぐ帰るよん。
	}
	
	/**
	 * ファイルチューザを開く。
	 */
	void openFileChooser(){
		JFileChooser jfc = new JFileChooser();
		// *.epgだけ表示するんだもん。
		EPGFileFilter eff = new EPGFileFilter();
		// Added as a choice and also selected, so the chooser opens already filtered to EPG files.
		jfc.addChoosableFileFilter(eff);
		jfc.setFileFilter(eff);
		// showOpenDialog blocks until the chooser closes; only an approved selection is opened,
		// and cancel does nothing.
		int returnVal = jfc.showOpenDialog(this);
		if(returnVal == JFileChooser.APPROVE_OPTION){
			openEpg(jfc.getSelectedFile());
		}
	}

	/**
	 * チャネル設定
	 */
	void stationEdit(){
		StationEditor se = new StationEditor(this);
		se.setModal(true);
		se.show();//モーダル。編集が終わるまで返らない。
	}
	
	/**
	 * ヘルプ情報表示
	 */
	void openInformation(){
		InformationDialog id = new InformationDialog(this);
		id.setVisible(true);
	}
	
	/**
	 * ログ
	 */
	public String getLog(){
		return logWindow.getText();
	}
	
	/**
	 * ログに文字列追加
	 */
	public void appendLog(String string){
		// Each entry ends with a newline, so appendLog("a") then appendLog("b") leaves "a\nb\n" in
		// the log.
		logWindow.append(string);
		logWindow.append("\n");
	}
	
	
	
	/**
	 * ReserveDialogを取得する。
	 * @return 表示されている予約ダイアログ。なければnull
	 */
	public ReserveDialog getReserveDialog(){
		// Returns the first ReserveDialog among the owned windows, whether or not it is visible;
		// when several exist, only the first in the array is found.
		Window[] windows = getOwnedWindows();
		for(int i=0; i < windows.length; i++){
			if(windows[i] instanceof ReserveDialog)
				return (ReserveDialog)windows[i];
		}
		return null;
	}

	/**
	 * Informationを表示しているダイアログを取得する。
	 * @return 表示されているダイアログ。なければnull
	 */
	public InformationDialog getInformationDialog(){
		Window[] windows = getOwnedWindows();
		for(int i=0; i < windows.length; i++){
			if(windows[i] instanceof InformationDialog)
				return (InformationDialog)windows[i];
		}
		return null;
	}
	
	/**
	 * EPGファイルを開き、予約ダイアログを表示する。
	 * @param fileName EPGファイル名
	 * 
	 */
	public void openEpg(File fileName){
		EPG epg = new EPG(fileName);
		// prop stays null when the file cannot be read: the log tells, and no dialog opens.
		if(epg.prop == null){
			appendLog("失敗:" + fileName);
			return;
		}
		// Each successful open makes a new dialog owned by this frame and writes nothing to the
		// log.
		ReserveDialog reserve = new ReserveDialog(this);
		reserve.setLocation(300, 100);//TODO サイズチェックとか。場所はここでいいのか。
		reserve.setReserveData(epg);
		reserve.setVisible(true);
	}

	/**
	 * EPGファイルを開き、予約ダイアログを表示する。
	 * @param fileName EPGファイル名
	 * 
	 */
	public void openEpg(String fileName){
		openEpg(new File(fileName));
	}

	/**
	 * 表示しているJFileChooser を取得する。
	 * @return なければnull
	 */
	public JFileChooser getFileChooser(){
		// Only the direct children of each dialog's content pane are checked, which is where the
		// dialog built by showOpenDialog holds its chooser; returns null when no such dialog is
		// owned.
		Window[] windows = getOwnedWindows();
		for(int i=0; i < windows.length; i++){
			if(windows[i] instanceof JDialog){
				JDialog dialog = (JDialog)windows[i];
				Component[] c = dialog.getContentPane().getComponents();
				for(int j=0; j < c.length; j++){
					if(c[j] instanceof JFileChooser){
						return (JFileChooser)c[j];
					}
				}
			}
		}
		return null;
	}
}
