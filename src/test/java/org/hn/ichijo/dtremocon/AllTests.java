/*
 * Builds one JUnit 3 suite from fourteen test classes, one of them from the test subpackage, so
 * the whole set can run at once.
 */
package org.hn.ichijo.dtremocon;

import org.hn.ichijo.dtremocon.test.TestTransferTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * dtremoconのJUnitのテストをまとめて実行する。
 */
 public class AllTests {
	 /**
	  * Each TestSuite(Class) collects that class's public test methods, and the classes run in the
	  * order they are added here.
	  */
	 public static Test suite(){
		 TestSuite suite = new TestSuite("Test for org.hn.ichijo.dtremocon");
		 suite.addTest(new TestSuite(DTRemoConTest.class));
		 suite.addTest(new TestSuite(EPGTest.class));
		 suite.addTest(new TestSuite(EPGFileFilterTest.class));
		 suite.addTest(new TestSuite(GCodePanelTest.class));
		 suite.addTest(new TestSuite(InformationDialogTest.class));
		 suite.addTest(new TestSuite(MailSenderTest.class));
		 suite.addTest(new TestSuite(ReserveDialogTest.class));
		 suite.addTest(new TestSuite(SetupInformationTest.class));
		 suite.addTest(new TestSuite(StationDataTest.class));
		 suite.addTest(new TestSuite(StationEditorPanelTest.class));
		 suite.addTest(new TestSuite(StationEditorTest.class));
		 suite.addTest(new TestSuite(StationListTest.class));
		 suite.addTest(new TestSuite(TimePanelTest.class));
		 suite.addTest(new TestSuite(TestTransferTest.class));
		 return suite;
	 }
}
