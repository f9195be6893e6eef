/*
 * Checks TimePanel's default codes and how each code getter follows changes made directly on the
 * package-private widgets, then checks the form's layout. Each test builds a fresh panel. Only
 * testWidgets shows the panel in a frame, which needs a display, and tearDown disposes that frame.
 */
package org.hn.ichijo.dtremocon;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;

import junit.framework.TestCase;

public class TimePanelTest extends TestCase {

    private JFrame frame;

    public TimePanelTest(String name) {
        super(name);
    }

    /**
     * frame stays null unless testWidgets ran, hence the check.
     */
    protected void tearDown() {
        if (frame != null) frame.dispose();
    }

    /**
     * Should match the first eight characters of the panel's first date entry, which is also built
     * from the current date.
     */
    private String getToday() {
        SimpleDateFormat form = new SimpleDateFormat("yyyyMMdd");
        Date now = new Date();
        return form.format(now);
    }

    public void testGetTimeCode() {
        TimePanel tp = new TimePanel();
        assertEquals("N1 CH0 DD" + getToday() + " S0000 ET0000", tp
                .getTimeCode());
    }

    public void testGetBroadCastingCode() {
        TimePanel tp = new TimePanel();
        assertEquals("N1", tp.getBroadCastingCode());
    }

    public void testGetChannelCode() {
        TimePanel tp = new TimePanel();
        assertEquals("CH0", tp.getChannelCode());
        tp.channelNumber.setValue(new Integer(31));
        assertEquals("CH31", tp.getChannelCode());
        // Index 3 is the [CL] entry, so the tag changes while the number 31 stays.
        tp.channelType.setSelectedIndex(3);
        assertEquals("CL31", tp.getChannelCode());
    }

    public void testGetDateCode() {
        TimePanel tp = new TimePanel();
        assertEquals("DD" + getToday(), tp.getDateCode());
        // The date box is editable, so an item outside its list can be selected; this short value
        // is kept whole.
        tp.dateSelection.setSelectedItem("1225");
        assertEquals("DD1225", tp.getDateCode());
        // Index 3 is [DW11], a weekday pattern, so the date is dropped from the code.
        tp.dateType.setSelectedIndex(3);
        assertEquals("DW11", tp.getDateCode());
    }

    public void testStartTimeCode() {
        TimePanel tp = new TimePanel();
        assertEquals("S0000", tp.getStartTimeCode());
        tp.startTimeValue.setValue(new Integer(1234));
        assertEquals("S1234", tp.getStartTimeCode());
    }

    public void testEndTimeCode() {
        TimePanel tp = new TimePanel();
        assertEquals("ET0000", tp.getEndTimeCode());
        // 237 is padded to 0237.
        tp.endTimeValue.setValue(new Integer(237));
        assertEquals("ET0237", tp.getEndTimeCode());
        // Index 1 switches the prefix from ET to ES.
        tp.endTimeType.setSelectedIndex(1);
        assertEquals("ES0237", tp.getEndTimeCode());
    }

    /**
     * init must fill every widget field, because the getters and the layout test rely on them.
     */
    public void testInitialize() {
        TimePanel tp = new TimePanel();
        assertNotNull(tp.stationName);
        assertNotNull(tp.broadcastType);
        assertNotNull(tp.channelType);
        assertNotNull(tp.channelNumber);
        assertNotNull(tp.dateType);
        assertNotNull(tp.dateSelection);
        assertNotNull(tp.startTimeValue);
        assertNotNull(tp.endTimeType);
        assertNotNull(tp.endTimeValue);
    }

    public void testStationNameInit() {
        TimePanel tp = new TimePanel();
        assertEquals("", tp.stationName.getText());
    }

    public void testWidgets() {
        frame = new JFrame();
        TimePanel tp = new TimePanel();

        frame.setSize(300, 400);
        frame.getContentPane().add(tp);

        tp.stationName.setText("テレビ朝日");
        // Screen positions are only available once the frame is visible, so it is shown before the
        // checks.
        frame.setVisible(true);

        // The widgets must appear top to bottom in the order init builds them.
        assertTrue("上下", tp.stationName.getLocationOnScreen().y < tp.broadcastType
                .getLocationOnScreen().y);
        assertTrue("上下", tp.broadcastType.getLocationOnScreen().y < tp.channelType
                .getLocationOnScreen().y);
        assertTrue("上下", tp.channelType.getLocationOnScreen().y < tp.channelNumber
                .getLocationOnScreen().y);
        assertTrue("上下", tp.channelNumber.getLocationOnScreen().y < tp.dateType
                .getLocationOnScreen().y);
        assertTrue("上下", tp.dateType.getLocationOnScreen().y < tp.dateSelection
                .getLocationOnScreen().y);
        assertTrue("上下", tp.dateSelection.getLocationOnScreen().y < tp.startTimeValue
                .getLocationOnScreen().y);
        assertTrue("上下", tp.startTimeValue.getLocationOnScreen().y < tp.endTimeType
                .getLocationOnScreen().y);
        assertTrue("上下", tp.endTimeType.getLocationOnScreen().y < tp.endTimeValue
                .getLocationOnScreen().y);

        // Each widget checked here lines up with the broadcast box in the second column, while
        // endTimeType sits in the label column to their left.
        int x = tp.broadcastType.getLocationOnScreen().x;
        assertEquals("左右", x, tp.stationName.getLocationOnScreen().x);
        assertEquals("左右", x, tp.channelType.getLocationOnScreen().x);
        assertEquals("左右", x, tp.channelNumber.getLocationOnScreen().x);
        assertEquals("左右", x, tp.dateType.getLocationOnScreen().x);
        assertEquals("左右", x, tp.dateSelection.getLocationOnScreen().x);
        assertEquals("左右", x, tp.startTimeValue.getLocationOnScreen().x);
        assertEquals("左右", x, tp.endTimeValue.getLocationOnScreen().x);
        assertTrue("左右", tp.endTimeType.getLocationOnScreen().x < x);

        frame.setVisible(false);
    }
}
