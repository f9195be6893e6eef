/*
 * Builds a dialog that composes a recording reservation as a space-separated code line and mails
 * it. The line starts with the setup keyword. Next comes a G code from the G code tab or, when
 * that is blank, the time code from the time tab, then one code per option menu and the title.
 * Each option menu is a radio group whose first item means no choice. The setters pick items by
 * position, so they depend on the order in which createMenuBar adds the menus. The owner frame
 * must be a DTRemoCon, whose setup information and station list the dialog reads.
 */
package org.hn.ichijo.dtremocon;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.mail.MessagingException;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ReserveDialog extends JDialog implements ActionListener {
	TimePanel timePanel;
	GCodePanel gCodePanel;
	JButton reserveButton;
	JTextField titleOption;
	
	/**
	 * One group per option menu; the text of the group's selected radio item yields that option's
	 * code.
	 */
	ButtonGroup recordDestinationGroup;
	ButtonGroup recordingModeOption;
	ButtonGroup hddRecordingOption;
	ButtonGroup dramaExtendOption;
	ButtonGroup extendOption;
	ButtonGroup categoryOption;
	ButtonGroup voiceOption;
	
	
	ReserveDialog(JFrame frame) {
		super(frame);
		init();
	}

	/**
	 * The content pane is a fresh panel: tabs in the centre, and a three-row south grid holding
	 * the title label, the title field and the reserve button.
	 */
	void init() {
		setTitle("予約");
		setSize(300, 350);
		Container pane = new JPanel();
		pane.setLayout(new BorderLayout());
		setContentPane(pane);
		
		JTabbedPane tabPane = new JTabbedPane();
		pane.add(tabPane, BorderLayout.CENTER);
		gCodePanel = new GCodePanel();
		timePanel = new TimePanel();
		tabPane.addTab("Ｇコード", gCodePanel);
		tabPane.addTab("時間指定", timePanel);
		
		JPanel south = new JPanel();
		south.setLayout(new GridLayout(3, 1));
		pane.add(south, BorderLayout.SOUTH);
		south.add(new JLabel("タイトル"));
		titleOption = new JTextField();
		south.add(titleOption);
		
		createMenuBar();

		reserveButton = new JButton("予約");
		reserveButton.addActionListener(this);
		south.add(reserveButton);
	}
	
	/**
	 * The order of these calls fixes the positions setOptionMenu uses: destination 0, recording
	 * mode 1, HDD mode 2, drama extension 3, extension 4, category 5, voice 6.
	 */
	private void createMenuBar() {
		JMenuBar bar = new JMenuBar();
		JMenu option = new JMenu("オプション");
		
		createRecordDestinationMenu(option);
		createRecordModeMenu(option);
		createHDDVideoModeMenu(option);
		createDramaExtensionMenu(option);
		createExtensionMenu(option);
		createCategoryMenu(option);
		createRecordingVoiceMenu(option);

		bar.add(option);
		setJMenuBar(bar);
	}
	
	private void createRecordingVoiceMenu(JMenu option) {
		String[] menuData = {
				"二ヶ国語時記録音声",
				"指定しない",
				"[V0]:主音声",
				"[V1]:副音声",
		};
		voiceOption = createMenuSub(option, menuData);
	}

	private void createCategoryMenu(JMenu option) {
		String[] menuData = {
				"ジャンル",
				"指定しない",
				"[J00]:分類なし",
				"[J01]:映画",
				"[J02]:ドラマ",
				"[J03]:スポーツ",
				"[J04]:音楽",
				"[J05]:バラエティー",
				"[J06]:アニメ／特撮",
				"[J07]:ニュース／報道",
				"[J08]:情報／ワイドショー",
				"[J09]:ドキュメンタリー／教養",
				"[J10]:劇場／公演",
				"[J11]:趣味／教育",
				"[J12]:福祉",
				"[J21]:フリー１",
				"[J22]:フリー２",
				"[J23]:フリー３",
				"[J24]:フリー４",
				"[J25]:フリー５",
		};
		categoryOption = createMenuSub(option, menuData);
	}

	private void createExtensionMenu(JMenu option) {
		String[] menuData = {
				"延長",
				"指定しない",
				"[L0]:オフ",
				"[L1]:３０分",
				"[L2]:６０分",
				"[L3]:９０分",
				"[L4]:１２０分",
		};
		extendOption = createMenuSub(option, menuData);
	}

	private void createDramaExtensionMenu(JMenu option) {
		String[] menuData = {
				"連ドラ延長",
				"指定しない",
				"[X0]:オフ",
				"[X1]:オン",
		};
		dramaExtendOption = createMenuSub(option, menuData);
	}

	/**
	 * The first entry becomes the submenu label and the rest become radio items in one group. Item
	 * 1, the "not specified" entry, starts selected, so a new group yields no code until the user
	 * picks another item.
	 */
	private ButtonGroup createMenuSub(JMenu option, String[] menuData) {
		JMenu menu = new JMenu(menuData[0]);
		ButtonGroup group = new ButtonGroup();
		for (int i = 1; i < menuData.length; i++) {
			JRadioButtonMenuItem sub = new JRadioButtonMenuItem(menuData[i]);
			menu.add(sub);
			group.add(sub);
			if (i == 1) {
				sub.setSelected(true);
			}
		}
		option.add(menu);
		return group;
	}
	
	private void createHDDVideoModeMenu(JMenu option) {
		String[] menuData = {
				"ＨＤＤ記録モード",
				"指定しない",
				"[K0]:ビデオ互換オフ",
				"[K1]:ビデオ互換オン",
		};
		hddRecordingOption = createMenuSub(option, menuData);
	}

	private void createRecordDestinationMenu(JMenu option) {
		String[] menuData = {
				"記録先",
				"指定しない",
				"[H0]:ＨＤＤ",
				"[H1]:ＤＶＤ",
				};
		recordDestinationGroup = createMenuSub(option, menuData);
	}

	private void createRecordModeMenu(JMenu option) {
		String[] menuData = {
				"録画モード",
				"指定しない",
				"[M0]:ＤＲ",
				"[M1]:ＸＰ",
				"[M2]:ＳＰ",
				"[M3]:ＬＰ",
				"[M4]:ＥＰ",
				"[M5]:ＳＬＰ",
				"[M6]:ＳＥＰ",
				"[M7]:ＡＵＴＯ",
		};
		recordingModeOption = createMenuSub(option, menuData);
		// Position 1 holds this menu only because createRecordDestinationMenu runs first in
		// createMenuBar.
		JMenu recModeMenu = (JMenu) option.getMenuComponent(1);
		JMenu recModeMN = new JMenu("マニュアル録画モード：MN");
		recModeMenu.add(recModeMN);
		// The 32 manual modes sit in a nested submenu but join the same group, so picking one
		// deselects any M0 to M7 item. The submenu lands at item position 9, after "not specified"
		// and the eight M items.
		for (int mode = 1; mode <= 32; mode++) {
			JRadioButtonMenuItem subItem = new JRadioButtonMenuItem("[MN" + (mode) + "]");
			recordingModeOption.add(subItem);
			recModeMN.add(subItem);
		}
		JRadioButtonMenuItem recModeMN33 = new JRadioButtonMenuItem("[MN33]:ＬＰＣＭ");
		recModeMenu.add(recModeMN33);
		recordingModeOption.add(recModeMN33);
		JRadioButtonMenuItem recModeMN34 = new JRadioButtonMenuItem("[MN34]:ＸＰ＋");
		recordingModeOption.add(recModeMN34);
		recModeMenu.add(recModeMN34);
	}

	/**
	 * Null or empty panel text gives an empty string, which makes reservationCode fall back to the
	 * time code; "123" gives "G123".
	 */
	public String getGCode() {
		String gCode = gCodePanel.getGCode();
		if (gCode == null || gCode.equals("")) {
			return "";
		}
		return "G" + gCode;
	}
	
	public void setGCodeText(String gCode) {
		gCodePanel.setGCode(gCode);
	}

	/**
	 * A button's action command defaults to its label. Any exception, including a mail failure, is
	 * caught and logged with the code. The code is built again for each log line, so it reflects
	 * the menus at that moment.
	 */
	public void actionPerformed(ActionEvent event) {
		String action = event.getActionCommand();
		if (action.equals("予約")) {
			try {
				sendReserveMessage();
				getMainApp().appendLog("成功:" + reservationCode());
			} catch (Exception ex) {
				getMainApp().appendLog("失敗:" + reservationCode());
			}
		}
	}

	/**
	 * The body is the reservation code plus a newline, sent with the mail settings from the main
	 * application's setup information.
	 */
	public void sendReserveMessage() throws MessagingException {
		String message = reservationCode() + "\n";
		MailSender sender = new MailSender();
		sender.sendReserveMessage(getSetupInformation(), message);
	}

	/**
	 * Throws ClassCastException unless the dialog was built with a DTRemoCon as its owner.
	 */
	DTRemoCon getMainApp() {
		return (DTRemoCon) getParent();
	}
	
	SetupInformation getSetupInformation() {
		return getMainApp().inf;
	}
	
	public void setTitleOption(String text) {
		titleOption.setText(text);
	}

	/**
	 * A blank field gives no code; "News" becomes "TNews".
	 */
	public String getTitleOption() {
		if ("".equals(titleOption.getText())) {
			return "";
		}
		return "T" + titleOption.getText();
	}

	/**
	 * Example: with keyword K, an empty G code, time code X, destination H0, every other menu on
	 * "not specified" and a blank title, the result is "K X H0".
	 */
	public String reservationCode() {
		SetupInformation inf = getSetupInformation();

		String code = inf.getKeyword();
		if (getGCode().equals("")) {
			code = appendCode(code, getTimeCode());
		} else {
			code = appendCode(code, getGCode());
		}
		code = appendCode(code, getRecordDestinationOption());
		code = appendCode(code, getRecordingModeOption());
		code = appendCode(code, getHddRecordingOption());
		code = appendCode(code, getDramaExtendOption());
		code = appendCode(code, getExtendOption());
		code = appendCode(code, getCategoryOption());
		code = appendCode(code, getVoiceOption());
		code = appendCode(code, getTitleOption());
		return code;
	}

	public String getTimeCode() {
		return timePanel.getTimeCode();
	}

	/**
	 * Empty options are skipped, so no double spaces appear; a non-empty option is joined with one
	 * space.
	 */
	private String appendCode(String code, String option) {
		if (option.equals("")) {
			return code;
		}
		return code + " " + option;
	}

	public String getRecordDestinationOption() {
		return getMenuOptionText(recordDestinationGroup);
	}

	public String getRecordingModeOption() {
		return getMenuOptionText(recordingModeOption);
	}

	public String getHddRecordingOption() {
		return getMenuOptionText(hddRecordingOption);
	}
	
	public String getDramaExtendOption() {
		return getMenuOptionText(dramaExtendOption);
	}
	
	public String getExtendOption() {
		return getMenuOptionText(extendOption);
	}
	
	public String getCategoryOption() {
		return getMenuOptionText(categoryOption);
	}
	
	public String getVoiceOption() {
		return getMenuOptionText(voiceOption);
	}
	
	/**
	 * Scans the group for its selected item. "Not specified" or no selection gives an empty
	 * string; otherwise the result is the bracketed code.
	 */
	private String getMenuOptionText(ButtonGroup group) {
		Enumeration e = group.getElements();
		while (e.hasMoreElements()) {
			JRadioButtonMenuItem item = (JRadioButtonMenuItem) e.nextElement();
			if (item.isSelected()) {
				String text = item.getText();
				if (text.equals("指定しない")) {
					return "";
				}
				return extractOptionCode(text);
			}
		}
		return "";
	}

	/**
	 * Takes the text between the first "[" and the first "]": "[M3]:ＬＰ" gives "M3" and "[MN12]"
	 * gives "MN12". Text lacking either bracket is returned whole.
	 */
	String extractOptionCode(String optionText) {
		int begin = optionText.indexOf("[");
		int last = optionText.indexOf("]");
		if (begin == -1 || last == -1) {
			return optionText;
		}
		return optionText.substring(begin + 1, last);
	}
	
	/**
	 * The index counts items in the submenu, with 0 the "not specified" entry, so index 1 selects
	 * H0.
	 */
	public void setRecordDestinationOption(int index) {
		setOptionMenu(0, index);
	}
	
	public void setRecordingModeOption(int index) {
		setOptionMenu(1, index);
	}
	
	/**
	 * groupIndex names a nested submenu inside the recording mode menu, such as 9 for the manual
	 * MN menu. itemIndex then counts from 0 inside that submenu, so (9, 0) selects MN1.
	 */
	public void setRecordingModeOption(int groupIndex, int itemIndex) {
		JMenuBar bar = getJMenuBar();
		JMenu option = bar.getMenu(0);
		JMenu recModeOption = (JMenu) option.getMenuComponent(1);
		JMenu mn = (JMenu) recModeOption.getItem(groupIndex);
		JMenuItem selected = mn.getItem(itemIndex);
		selected.setSelected(true);
	}
	
	public void setHddRecordingOption(int index) {
		setOptionMenu(2, index);
	}
	
	public void setDramaExtendOption(int index) {
		setOptionMenu(3, index);
	}
	
	public void setExtendOption(int index) {
		setOptionMenu(4, index);
	}
	
	public void setCategoryOption(int index) {
		setOptionMenu(5, index);
	}
	
	public void setVoiceOption(int index) {
		setOptionMenu(6, index);
	}
	
	/**
	 * Selecting an item in a button group deselects that group's previous choice.
	 */
	private void setOptionMenu(int menuIndex, int subIndex) {
		JMenuBar bar = getJMenuBar();
		JMenu option = bar.getMenu(0);
		JMenu menu = (JMenu) option.getMenuComponent(menuIndex);
		JMenuItem selection = menu.getItem(subIndex);
		selection.setSelected(true);
	}
	
	/**
	 * Fills the time tab from a programme guide entry and switches to that tab.
	 */
	public void setReserveData(EPG epg) {
		timePanel.select();
		timePanel.stationName.setText(epg.getStation());
		StationData sd = name2Channel(epg.getStation());
		// A station missing from the station list leaves the type and channel as they are.
		if (sd != null) {
			timePanel.broadcastType.setSelectedIndex(sd.broadCastingType);
			timePanel.channelType.setSelectedIndex(sd.channelType);
			timePanel.channelNumber.setValue(new Integer(sd.channelNumber));
		}
		timePanel.dateType.setSelectedIndex(0);
		
		// Calendar months count from 0, hence the minus one. Year "2009", month "3" and date "15"
		// give 20090315 followed by the weekday in parentheses. That string must match an entry in
		// the date list for setSelectedItem to change the selection.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.valueOf(epg.getYear()).intValue());
		cal.set(Calendar.MONTH, Integer.valueOf(epg.getMonth()).intValue() - 1);
		cal.set(Calendar.DATE, Integer.valueOf(epg.getDate()).intValue());
		Date date = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd(E)");
		String dateStr = sdf.format(date);
		timePanel.dateSelection.setSelectedItem(dateStr);
		timePanel.startTimeValue.setValue(new Integer(epg.getStart()));
		timePanel.endTimeType.setSelectedIndex(0);
		timePanel.endTimeValue.setValue(new Integer(epg.getEnd()));
		// The title field gets the title and subtitle joined by one space.
		titleOption.setText(epg.getTitle() + " " + epg.getSubTitle());
	}
	
	public String getStationName() {
		return timePanel.stationName.getText();
	}
	
	/**
	 * Returns the first station whose name matches exactly, or null when none does.
	 */
	public StationData name2Channel(String name) {
		StationList stationList = getStationList();
		for (Enumeration e = stationList.list.elements(); e.hasMoreElements();) {
			StationData sd = (StationData) e.nextElement();
			if (sd.stationName.equals(name)) {
				return sd;
			}
		}
		return null;
	}
	
	private StationList getStationList() {
		return getMainApp().stationList;
	}
}
