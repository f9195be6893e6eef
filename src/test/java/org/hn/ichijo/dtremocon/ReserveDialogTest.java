/*
 * JUnit 3 tests for ReserveDialog and the reservation text it builds. Each option setter takes a
 * 1-based index, and the getter returns a letter code or "" when the option is unset.
 * reservationCode joins the keyword and the set options, and reserveButton mails that text through
 * the SMTP host in the shared SetupInformation and logs the outcome. setReserveData fills the form
 * from an EPG file. Several tests show windows, so they need a display, and testReserveAction runs
 * a local GreenMail server.
 */
package org.hn.ichijo.dtremocon;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;

import junit.framework.TestCase;

/**
 *
 * 予約ダイアログのテスト
 * 
 */
public class ReserveDialogTest extends TestCase {

	public ReserveDialogTest(String name) {
		super(name);
	}

	public void testGcode() {
		// A null owner is accepted for tests that do not touch settings.
		ReserveDialog dlg = new ReserveDialog(null);
		assertNotNull(dlg);
		assertNotNull(dlg.gCodePanel);
		// With no digits entered the G code is empty; otherwise getGCode adds "G" in front of the
		// digits.
		assertEquals("", dlg.getGCode());
		
		dlg.setGCodeText("812333");
		assertEquals("G812333", dlg.getGCode());
	}

	public void testGetTitleOption() {
		ReserveDialog dlg = new ReserveDialog(null);
		assertNotNull(dlg);
		assertEquals("", dlg.getTitleOption());

		dlg.setTitleOption("浜崎あゆみ");
		assertEquals("T浜崎あゆみ", dlg.getTitleOption());
	}
	
	public void testTimePanel(){
		ReserveDialog dlg = new ReserveDialog(null);
		assertNotNull(dlg);
		assertNotNull(dlg.timePanel);
	}
	
	public void testGetSetupInformation(){
		DTRemoCon con = new DTRemoCon();
		ReserveDialog rd = new ReserveDialog(con);
		assertNotNull(con.inf);  // DTRemoCon クラスの SetupInformation が利用される
		assertEquals(con.inf, rd.getSetupInformation());
	}

	// ---------------------------------------------------------------
	
	public void testExtractOptionCode(){
		ReserveDialog rd = new ReserveDialog(null);
		// Returns only the text inside the square brackets and drops what comes before and after
		// it.
		assertEquals("n1", rd.extractOptionCode("ハロ[n1]"));
		assertEquals("j12", rd.extractOptionCode("メニュ[j12]テスト"));
	}
	
	public void testRecordDestinationOption(){
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getRecordDestinationOption());
		
		// The code number is the index minus one: 1 gives H0 and 2 gives H1.
		rd.setRecordDestinationOption(1);
		assertEquals("H0", rd.getRecordDestinationOption());
		rd.setRecordDestinationOption(2);
		assertEquals("H1", rd.getRecordDestinationOption());
	}
	
	public void testRecordingModeOption(){
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getRecordingModeOption());
		
		rd.setRecordingModeOption(1);
		assertEquals("M0", rd.getRecordingModeOption());
		
		rd.setRecordingModeOption(2);
		assertEquals("M1", rd.getRecordingModeOption());
		
		rd.setRecordingModeOption(3);
		assertEquals("M2", rd.getRecordingModeOption());
		
		rd.setRecordingModeOption(4);
		assertEquals("M3", rd.getRecordingModeOption());

		rd.setRecordingModeOption(5);
		assertEquals("M4", rd.getRecordingModeOption());

		rd.setRecordingModeOption(6);
		assertEquals("M5", rd.getRecordingModeOption());

		rd.setRecordingModeOption(7);
		assertEquals("M6", rd.getRecordingModeOption());

		rd.setRecordingModeOption(8);
		assertEquals("M7", rd.getRecordingModeOption());
		
		// 9 はタイトル番号を別に指定する
		for (int i = 1; i <= 32; i++) {
			// Index 9 takes a second, 0-based title argument, so argument i-1 gives "MN"+i: 0
			// gives MN1 and 31 gives MN32.
			rd.setRecordingModeOption(9, i - 1);
			assertEquals("MN" + i, rd.getRecordingModeOption());
		}
		
		rd.setRecordingModeOption(10);
		// Indexes 10 and 11 continue the MN numbering after the 32 titles, at 33 and 34.
		assertEquals("MN33", rd.getRecordingModeOption());
		rd.setRecordingModeOption(11);
		assertEquals("MN34", rd.getRecordingModeOption());
	}
	

	public void testHddRecordingOption() {
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getHddRecordingOption());
		
		rd.setHddRecordingOption(1);
		assertEquals("K0", rd.getHddRecordingOption());
		rd.setHddRecordingOption(2);
		assertEquals("K1", rd.getHddRecordingOption());
	}
	
	public void testDramaExtendOption(){
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getDramaExtendOption());
		
		rd.setDramaExtendOption(1);
		assertEquals("X0", rd.getDramaExtendOption());
		rd.setDramaExtendOption(2);
		assertEquals("X1", rd.getDramaExtendOption());
	}
	
	public void testExtendOption(){
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getExtendOption());
		
		rd.setExtendOption(1);
		assertEquals("L0", rd.getExtendOption());
		rd.setExtendOption(2);
		assertEquals("L1", rd.getExtendOption());
		rd.setExtendOption(3);
		assertEquals("L2", rd.getExtendOption());
		rd.setExtendOption(4);
		assertEquals("L3", rd.getExtendOption());
		rd.setExtendOption(5);
		assertEquals("L4", rd.getExtendOption());
	}
	
	public void testCategoryOption(){
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getCategoryOption());
		
		rd.setCategoryOption(1);
		// Codes have two digits. Up to index 13 they are index minus one (13 gives J12), but index
		// 14 jumps to J21.
		assertEquals("J00", rd.getCategoryOption());
		rd.setCategoryOption(2);
		assertEquals("J01", rd.getCategoryOption());
		rd.setCategoryOption(3);
		assertEquals("J02", rd.getCategoryOption());
		rd.setCategoryOption(4);
		assertEquals("J03", rd.getCategoryOption());
		rd.setCategoryOption(5);
		assertEquals("J04", rd.getCategoryOption());
		rd.setCategoryOption(6);
		assertEquals("J05", rd.getCategoryOption());
		rd.setCategoryOption(7);
		assertEquals("J06", rd.getCategoryOption());
		rd.setCategoryOption(8);
		assertEquals("J07", rd.getCategoryOption());
		rd.setCategoryOption(9);
		assertEquals("J08", rd.getCategoryOption());
		rd.setCategoryOption(10);
		assertEquals("J09", rd.getCategoryOption());
		rd.setCategoryOption(11);
		assertEquals("J10", rd.getCategoryOption());
		rd.setCategoryOption(12);
		assertEquals("J11", rd.getCategoryOption());
		rd.setCategoryOption(13);
		assertEquals("J12", rd.getCategoryOption());
		rd.setCategoryOption(14);
		assertEquals("J21", rd.getCategoryOption());
		rd.setCategoryOption(15);
		assertEquals("J22", rd.getCategoryOption());
		rd.setCategoryOption(16);
		assertEquals("J23", rd.getCategoryOption());
		rd.setCategoryOption(17);
		assertEquals("J24", rd.getCategoryOption());
		rd.setCategoryOption(18);
		assertEquals("J25", rd.getCategoryOption());
	}
	
	public void testVoiceOption(){
		ReserveDialog rd = new ReserveDialog(null);
		assertEquals("", rd.getVoiceOption());
		
		rd.setVoiceOption(1);
		assertEquals("V0", rd.getVoiceOption());
		rd.setVoiceOption(2);
		assertEquals("V1", rd.getVoiceOption());
	}
	
	// ---------------------------------------------------------------
	// 予約コードの作成
	
	private String getToday() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date date = new Date();
		return sdf.format(date);
	}

	public void testReservationCode(){
		DTRemoCon con = new DTRemoCon();
		con.inf.setKeyword("dt90");
		ReserveDialog rd = new ReserveDialog(con);
		String today = getToday();
		// Default code when nothing is set: keyword, N1, CH0, DD plus today's yyyyMMdd date, S0000
		// and ET0000.
		String preCode = "dt90 N1 CH0 DD" + today + " S0000 ET0000";
		
		// まだ何も設定されていないので、規定の予約コードになる
		assertEquals(preCode, rd.reservationCode());
		
		// Gコード
		rd.setGCodeText("12345");
		// Once a G code is set, the channel, date and time parts are left out.
		assertEquals("dt90 G12345", rd.reservationCode());
		
		// Tタイトル
		rd.setTitleOption("魔法戦隊マジレンジャー");
		assertEquals("dt90 G12345 T魔法戦隊マジレンジャー", rd.reservationCode());
		
		// 残りのオプションを設定。
		rd.setRecordDestinationOption(1);
		rd.setRecordingModeOption(3);
		rd.setHddRecordingOption(2);
		rd.setDramaExtendOption(1);
		rd.setExtendOption(2);
		rd.setCategoryOption(7);
		rd.setVoiceOption(1);
		// The title is placed last even though it was set before the other options. The others
		// appear in the order G, H, M, K, X, L, J, V.
		assertEquals("dt90 G12345 H0 M2 K1 X0 L1 J06 V0 T魔法戦隊マジレンジャー",
								 rd.reservationCode());			
		
		// 一部のオプションの値を0にするテスト
		rd.setRecordingModeOption(0);
		// M2が消えているはず
		assertEquals("dt90 G12345 H0 K1 X0 L1 J06 V0 T魔法戦隊マジレンジャー",
				 rd.reservationCode());
	}
	
	// ---------------------------------------------------------------

	public void testReserveAction() throws Exception {
		DTRemoCon con = new DTRemoCon();
		con.inf.setDt90Mail("recorder@home.example");
		con.inf.setUserMail("sender@mail.example");
		con.inf.setSmtp("smtp");
		con.inf.setKeyword("dt90");
		String today = getToday();
		String preCode = "dt90 N1 CH0 DD" + today + " S0000 ET0000";
		ReserveDialog rd = new ReserveDialog(con);
		rd.setGCodeText("12345");
		rd.setTitleOption("魔法戦隊マジレンジャー");
		// doClick runs the listener synchronously. The test expects the send through host "smtp"
		// to fail, and the log line is a status word, a colon, the code and a newline.
		rd.reserveButton.doClick();
		assertEquals("失敗:dt90 G12345 T魔法戦隊マジレンジャー\n", con.getLog());
		// This send goes to an SMTP server on this machine. The log accumulates, so both lines
		// are expected.
		GreenMail server = MailSenderTest.startServer();
		try {
			con.inf.setSmtp("localhost");
			rd.reserveButton.doClick();
			assertEquals("失敗:dt90 G12345 T魔法戦隊マジレンジャー\n" +
									 "成功:dt90 G12345 T魔法戦隊マジレンジャー\n", con.getLog());
			MimeMessage[] mails = server.getReceivedMessages();
			assertEquals(1, mails.length);
			// Exactly one mail arrives, and its body is the bare reservation code.
			assertEquals("dt90 G12345 T魔法戦隊マジレンジャー", mails[0].getContent());
		} finally {
			// Stopped in finally, so the server is shut down even when an assertion fails.
			MailSenderTest.stopServer(server);
		}
	}
	
	public void testName2Channel(){
		DTRemoCon con = new DTRemoCon();
		ReserveDialog rd = new ReserveDialog(con);
		// Looks up a station by name and returns its broadcasting type, channel type and channel
		// number.
		StationData sd = rd.name2Channel("テレビ朝日");
		assertEquals("テレビ朝日", sd.getStationName());
		assertEquals(StationData.DIGITAL, sd.getBroadCastingType());
		assertEquals(StationData.CH, sd.getChannelType());
		assertEquals(51, sd.getChannelNumber());
		sd = rd.name2Channel("ＴＶＫテレビ");
		assertEquals("ＴＶＫテレビ", sd.getStationName());
		assertEquals(StationData.ANALOG, sd.getBroadCastingType());
		assertEquals(StationData.CR, sd.getChannelType());
		assertEquals(5, sd.getChannelNumber());
	}

	public void testSetReserveData() {
		DTRemoCon con = new DTRemoCon();
		ReserveDialog rd = new ReserveDialog(con);
		EPG epg = new EPG("test1.epg");
		// Fills the form from the file before the windows are shown.
		rd.setReserveData(epg);

		// Both windows are shown so that isShowing can be asserted; this fails without a display.
		con.setVisible(true);
		rd.setVisible(true);		
		
		TimePanel panel = rd.timePanel;
		
		assertTrue(rd.timePanel.isShowing());
		assertEquals("テレビ朝日", rd.getStationName());
		assertEquals(StationData.DIGITAL, rd.timePanel.broadcastType.getSelectedIndex());
		assertEquals(StationData.CH, rd.timePanel.channelType.getSelectedIndex());
		assertEquals(51, ((Integer)rd.timePanel.channelNumber.getValue()).intValue());
		assertEquals(0, panel.dateType.getSelectedIndex());
		assertEquals("20051225(日)", panel.dateSelection.getSelectedItem());
		// Times are integers in HHMM form without leading zeros, so 730 stands for 7:30.
		assertEquals(new Integer("730"), panel.startTimeValue.getValue());
		assertEquals(0, panel.endTimeType.getSelectedIndex());
		assertEquals(new Integer("800"), panel.endTimeValue.getValue());
		assertEquals("魔法戦隊マジレンジャー 「イバラの園で」", rd.titleOption.getText());
		// A station missing from the list still fills the form.
		epg.prop.setProperty("station", "テレビ埼玉");
		rd.setReserveData(epg);
		// The name is still taken from the EPG even though the channel fields cannot be looked up.
		assertEquals("テレビ埼玉", rd.getStationName());

		// Hides both windows so the next test starts with nothing on screen.
		rd.setVisible(false);
		con.setVisible(false);
	}
	
	public void testSetReserveData2() {
		DTRemoCon con = new DTRemoCon();
		ReserveDialog rd = new ReserveDialog(con);
		EPG epg = new EPG("test2.epg");
		rd.setReserveData(epg);

		con.setVisible(true);		
		rd.setVisible(true);

		TimePanel panel = rd.timePanel;
		assertTrue(rd.timePanel.isShowing());
		assertEquals("ＢＳ－ｉ", rd.getStationName());
		assertEquals(StationData.BS, rd.timePanel.broadcastType.getSelectedIndex());
		assertEquals(StationData.CH, rd.timePanel.channelType.getSelectedIndex());
		// The channel number comes from the EPG file data and is checked through the spinner
		// value.
		assertEquals(161, ((Integer)rd.timePanel.channelNumber.getValue()).intValue());
		assertEquals(0, panel.dateType.getSelectedIndex());
		assertEquals("20060104(水)", panel.dateSelection.getSelectedItem());
		assertEquals(new Integer("1900"), panel.startTimeValue.getValue());
		assertEquals(0, panel.endTimeType.getSelectedIndex());
		assertEquals(new Integer("2000"), panel.endTimeValue.getValue());
		assertEquals("健康DNA!! 「健康ニュース2005」", rd.titleOption.getText());

		rd.setVisible(false);
		con.setVisible(false);
	}

	// ---------------------------------------------------------------

}
