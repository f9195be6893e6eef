/*
 * Drives real DTRemoCon frames to check the log, startup loading, the menu layout and the dialogs
 * reached from the menus. The tests find dialogs through the frame's owned-window lookups instead
 * of keeping references, and several of them show windows, so they need a display. Data files such
 * as test1.epg are opened by relative path, so the working directory matters.
 */
package org.hn.ichijo.dtremocon;

import java.io.File;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import junit.framework.TestCase;

public class DTRemoConTest extends TestCase {
	JMenuItem openMenu;
	
	public DTRemoConTest(String arg0) {
		super(arg0);
	}
	
	/**
	 * ログウィンドウのテスト
	 *
	 */
	public void testLogWindow(){
		DTRemoCon main = new DTRemoCon();
		// Startup writes nothing to the log, so it starts empty.
		assertEquals("", main.getLog());
		main.appendLog("成功:dt90 G12345 Tマイメロディー");
		assertEquals("成功:dt90 G12345 Tマイメロディー\n", main.getLog());
	}
	
	/**
	 * 初期化されたかのテスト
	 *
	 */
	public void testInit(){
		DTRemoCon main = new DTRemoCon();
		assertNotNull(main.stationList);
		// Expects the list loaded at construction to hold 27 entries, so this depends on the
		// station data that StationList.load finds.
		assertEquals(27, main.stationList.getSize());
	}
	
	/**
	 * 新規予約ダイアログを取得
	 */
	public void testGetReserveDialog(){
		DTRemoCon main = new DTRemoCon();
		// Constructing the dialog with the frame as owner is enough for getReserveDialog to find
		// it; the dialog is never shown.
		ReserveDialog dialog = new ReserveDialog(main);
		assertEquals(dialog, main.getReserveDialog());
	}

	/**
	 * EPGのテスト
	 */
	public void testEPG(){
		DTRemoCon main = new DTRemoCon();
		main.openEpg("test1.epg");
		main.setVisible(true);
		ReserveDialog reserve = main.getReserveDialog();
		assertTrue(reserve.isVisible());
		reserve.setVisible(false);
		main.openEpg("none.epg");
		// The whole log is exactly the failure line, which also shows that the earlier successful
		// open wrote nothing.
		assertEquals("失敗:none.epg\n", main.getLog());
		main.setVisible(false);
	}
	
	/**
	 * メニューのチェック
	 *
	 */
	public void testMenus(){
		DTRemoCon main = new DTRemoCon();

		JMenuBar bar = main.getJMenuBar();
		assertEquals(3, bar.getMenuCount());
		JMenu first = bar.getMenu(0);
		JMenu second = bar.getMenu(1);
		JMenu third = bar.getMenu(2);

		assertEquals("予約", first.getText());
		// The separator counts as a menu component, which makes four.
		assertEquals(4, first.getMenuComponents().length);
		//新規
		JMenuItem i = (JMenuItem)first.getMenuComponent(0);
		assertEquals("新規", i.getText());
		//オープン
		i = (JMenuItem)first.getMenuComponent(1);
		assertEquals("オープン", i.getText());
		//区切り
		assertTrue(first.getMenuComponent(2) instanceof JPopupMenu.Separator);
		//終了
		i = (JMenuItem)first.getMenuComponent(3);
		assertEquals("終了", i.getText());
		
		assertEquals("設定", second.getText());
		assertEquals(2, second.getMenuComponentCount());
		assertEquals("ユーザ設定", ((JMenuItem)second.getMenuComponent(0)).getText());
		assertEquals("チャネル設定", ((JMenuItem)second.getMenuComponent(1)).getText());
		
		assertEquals("ヘルプ", third.getText());
		assertEquals(1, third.getMenuComponentCount());
		assertEquals("情報", ((JMenuItem)third.getMenuComponent(0)).getText());
	}

	/**
	 * 新規予約  ダイアログ
	 */
	public void testMenuNewReserve(){
		DTRemoCon main = new DTRemoCon();
		main.setVisible(true);
		JMenuBar bar = main.getJMenuBar();
		JMenu menu = bar.getMenu(0);
		JMenuItem newMenu = (JMenuItem)menu.getMenuComponent(0);
		// doClick fires the listener on this thread, and the reserve dialog is modeless, so the
		// call returns before the check.
		newMenu.doClick();
		
		assertTrue(main.getReserveDialog().isVisible());
		main.getReserveDialog().setVisible(false);
		main.setVisible(false);
	}

	/**
	 * オープンメニューのテスト
	 */
	public void testMenuOpen(){
		DTRemoCon main = new DTRemoCon();
		main.setVisible(true);
		JMenuBar bar = main.getJMenuBar();
		JMenu menu = bar.getMenu(0);
		openMenu = (JMenuItem)menu.getMenuComponent(1);
		//ダイアログを表示する。
		Runnable sub = new Runnable(){
			public void run() {
				openMenu.doClick();
				while(main.isVisible()){
					Thread.yield();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		Thread th = new Thread(sub);
		th.setPriority(Thread.MAX_PRIORITY);
		th.start();
		Thread.yield();
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		assertTrue(main.getFileChooser().isVisible());
		assertTrue(main.getFileChooser().getFileFilter() instanceof EPGFileFilter);
		
		main.getFileChooser().setSelectedFile(new File("test1.epg"));
		
		main.setVisible(false);
	}
	
	/**
	 * 情報ダイアログのテスト
	 */
	public void testInformaitionMenu(){
		DTRemoCon main = new DTRemoCon();
		main.setVisible(true);
		JMenuBar bar = main.getJMenuBar();
		JMenu menu = bar.getMenu(2);
		JMenuItem infMenu = (JMenuItem)menu.getMenuComponent(0);
		
		infMenu.doClick();
		assertTrue(main.getInformationDialog().isVisible());
		
		main.setVisible(false);
	}
	
	/**
	 * InformationDialogを取得するテスト
	 */
	public void testGetInformationDialog(){
		DTRemoCon main = new DTRemoCon();
		InformationDialog dialog = new InformationDialog(main);
		assertEquals(dialog, main.getInformationDialog());
		main.setVisible(false);
	}
}
