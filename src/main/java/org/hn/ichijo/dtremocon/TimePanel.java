/*
 * Builds a Swing form of labelled rows for choosing a broadcast type, channel, date, start time
 * and end time or recording length, and turns the current selections into a space-separated code
 * string. init lays the rows out in a GridBagLayout in a fixed order, and each builder stores its
 * widgets in the package-private fields. The getters read those fields, so init must run before
 * any getter is called. Most choices carry a bracketed tag such as "[N1]" in their text;
 * extractCode pulls the tag out, and getTimeCode joins the five parts. select brings the panel
 * forward in the tabbed pane that holds it.
 */
package org.hn.ichijo.dtremocon;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;

public class TimePanel extends JPanel {

    /**
     * Starts as an empty label, and nothing in this class changes its text.
     */
    JLabel stationName;
    JComboBox broadcastType;
    JComboBox channelType;
    JSpinner channelNumber;
    JComboBox dateType;
    JComboBox dateSelection;
    JSpinner startTimeValue;
    JComboBox endTimeType;
    JSpinner endTimeValue;

    TimePanel() {
        init();
    }

    /**
     * The call order sets the row order. Each builder fills the label column and then ends its row
     * with a REMAINDER cell, so swapping these calls reorders the form, and the layout test checks
     * that order.
     */
    void init() {
        setLayout(new GridBagLayout());
        createStationLabel(); // 放送局
        createBroadCastingTypeSelection(); // 放送種類
        createChannel(); // チャネル
        createDate(); // 日付
        createStartTime(); // 開始時刻
        createEndTime(); // 終了時刻
    }

    private void createStationLabel() {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel("放送局:"), c);
        stationName = new JLabel("");
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(stationName, c);
    }

    private void createBroadCastingTypeSelection() {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel("放送種類:"), c);
        // Broadcasting Type
        String[] data = { "[N0]:地上アナログ", "[N1]:地上デジタル",
                "[N2]:ＢＳデジタル", "[N3]:ＣＳ１デジタル",
                "[N4]:ＣＳ２デジタル", "[N5]:外部入力", };
        JComboBox list = new JComboBox(data);
        // StationData.DIGITAL is used as an index into data, so it must match this array's order;
        // the tests expect the default code N1.
        list.setSelectedIndex(StationData.DIGITAL);
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(list, c);
        broadcastType = list;
    }

    private void createChannel() {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel("チャネル指定:"), c);
        // Channel Type
        String[] data = { "[CR]:リモコンチャネル番号",
                "[CH]:チャネル番号", "[CC]:ケーブルテレビ",
                "[CL]:外部機器入力", };
        JComboBox list = new JComboBox(data);
        // StationData.CH indexes into this array the same way, and the tests expect the default
        // tag CH.
        list.setSelectedIndex(StationData.CH);
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(list, c);
        // A RELATIVE empty label fills the label column of the next row, which puts the number
        // spinner under the type box in the second column.
        c.gridwidth = GridBagConstraints.RELATIVE;
        add(new JLabel(), c);
        // Channel Number
        SpinnerNumberModel m = new SpinnerNumberModel(0, 0, 999, 1);
        JSpinner spinner = new JSpinner(m);
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(spinner, c);
        channelType = list;
        channelNumber = spinner;
    }

    private void createDate() {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel("日付:"), c);
        // Date Type
        String[] data = { "[DD]:日付指定", "[DW00]:毎日",
                "[DW10]:毎日曜", "[DW11]:毎月曜",
                "[DW12]:毎火曜", "[DW13]:毎水曜",
                "[DW14]:毎木曜", "[DW15]:毎金曜",
                "[DW16]:毎土曜", "[DW20]:月～金",
                "[DW21]:月～土", "[DW22]:火～土", };
        JComboBox box = new JComboBox(data);
        box.setSelectedIndex(0);
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(box, c);
        // Date
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.RELATIVE;
        add(new JLabel(), c);
        // Holds fifteen entries, today and the next fourteen days, each being eight date digits
        // followed by the weekday name in parentheses in the default locale.
        String[] dateList = new String[15];
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat form = new SimpleDateFormat("yyyyMMdd(E)");
        for (int i = 0; i < dateList.length; ++i) {
            dateList[i] = form.format(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        JComboBox dateBox = new JComboBox(dateList);
        // The box is editable so that a date outside the list can be typed in; getDateCode keeps
        // only the first eight characters of whatever is selected.
        dateBox.setEditable(true);
        c.gridwidth = GridBagConstraints.REMAINDER;
        add(dateBox, c);
        dateType = box;
        dateSelection = dateBox;
    }

    private void createStartTime() {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        add(new JLabel("開始時刻[S]:"), c);
        // Time Value
        c.gridwidth = GridBagConstraints.REMAINDER;
        // Accepts 0 to 2359 in steps of 1; the "0000" editor pattern pads the display to four
        // digits, so 930 shows as 0930.
        SpinnerNumberModel model = new SpinnerNumberModel(0, 0, 2359, 1);
        JSpinner sp = new JSpinner(model);
        JSpinner.NumberEditor editor = new JSpinner.NumberEditor(sp,
                "0000");
        sp.setEditor(editor);
        add(sp, c);
        startTimeValue = sp;
    }

    private void createEndTime() {
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        // Time Type
        String[] data = { "終了時刻[ET]:", "録画時間[ES]:", };
        // This box stands in for the row label and takes the label column, to the left of its
        // spinner.
        JComboBox sel = new JComboBox(data);
        sel.setSelectedIndex(0);
        add(sel, c);
        // Time Value
        SpinnerNumberModel model = new SpinnerNumberModel(0, 0, 2359, 1);
        JSpinner sp = new JSpinner(model);
        JSpinner.NumberEditor editor = new JSpinner.NumberEditor(sp,
                "0000");
        sp.setEditor(editor);
        add(sp, c);
        endTimeType = sel;
        endTimeValue = sp;
    }

    /**
     * Joins the five parts with single spaces. With the defaults the result is N1 CH0, then DD
     * followed by today's yyyyMMdd, then S0000 ET0000, as the tests expect.
     */
    public String getTimeCode() {
        String code = getBroadCastingCode();
        code += " " + getChannelCode();
        code += " " + getDateCode();
        code += " " + getStartTimeCode();
        code += " " + getEndTimeCode();
        return code;
    }

    public String getBroadCastingCode() {
        String bcType = (String) broadcastType.getSelectedItem();
        return extractCode(bcType);
    }

    /**
     * Returns the text between the first '[' and the first ']', so "[DW11]:毎月曜" gives DW11 and
     * "録画時間[ES]:" gives ES. If either bracket is missing, the whole string comes back.
     */
    private String extractCode(String str) {
        int b = str.indexOf('[');
        int l = str.indexOf(']');
        if (b != -1 && l != -1) {
            return str.substring(b + 1, l);
        }
        return str;
    }

    public String getChannelCode() {
        String ct = (String) channelType.getSelectedItem();
        ct = extractCode(ct);
        Integer chNumber = (Integer) channelNumber.getValue();
        // The tag and the number are joined with no separator, so CH and 31 give CH31.
        return ct + chNumber.toString();
    }

    public String getDateCode() {
        String dt = (String) dateType.getSelectedItem();
        dt = extractCode(dt);
        // Only the DD type carries an explicit date; weekday patterns such as DW11 stand alone and
        // ignore the date box.
        if (dt.equals("DD")) {
            String ds = (String) dateSelection.getSelectedItem();
            // Keeps the yyyyMMdd part; a shorter typed entry is kept whole.
            ds = ds.substring(0, Math.min(8, ds.length()));
            dt = dt + ds;
        }
        return dt;
    }

    public String getStartTimeCode() {
        Integer startTime = (Integer) startTimeValue.getValue();
        // Uses the same four-digit pattern as the spinner editor, so 5 becomes S0005.
        DecimalFormat df = new DecimalFormat("0000");
        String st = df.format(startTime);
        return "S" + st;
    }

    /**
     * The selected label sets the prefix, ET for an end time or ES for a recording length,
     * followed by the padded value, for example ES0237.
     */
    public Object getEndTimeCode() {
        String selType = (String) endTimeType.getSelectedItem();
        selType = extractCode(selType);
        Integer endTime = (Integer) endTimeValue.getValue();
        DecimalFormat df = new DecimalFormat("0000");
        String et = df.format(endTime);
        return selType + et;
    }

    /**
     * Requires this panel to be a direct child of a JTabbedPane; the cast fails for any other
     * parent.
     */
    void select() {
        JTabbedPane tp = (JTabbedPane) getParent();
        tp.setSelectedComponent(this);
    }
}
