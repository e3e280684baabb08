/*
 * Drives the real GreekEasterApp inside MicroEmulator's headless runner and checks each screen a
 * user would see, through the emulator's display access. Before each test a fresh MIDlet is
 * launched and its DisplayAccess kept in display, which every helper reads. waitFor polls until a
 * given screen type is current, press fires a command by its label, and dismissSplash and
 * enterYear chain these into the splash, year entry and result flow that the tests build on.
 */
package jalberex.greekEaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Enumeration;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs the real GreekEasterApp in MicroEmulator's headless mode and uses it as a phone user would.
 */
public class GreekEasterAppTest {

	private MIDlet midlet;
	private DisplayAccess display;

	@Before
	public void startApp() throws Exception {
		// Keeps the record store in memory and loads the app through the system class loader, so
		// the MIDlet class comes from the test classpath.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"jalberex.greekEaster.GreekEasterApp" });
		midlet = MIDletBridge.getCurrentMIDlet();
		assertTrue(midlet instanceof GreekEasterApp);
		display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/**
	 * Screen changes can land after the triggering call, so this polls up to 100 times at 50 ms
	 * (about 5 seconds); on timeout the assertion message names the screen actually shown.
	 */
	private Displayable waitFor(Class screenClass) throws InterruptedException {
		for (int i = 0; i < 100 && !screenClass.isInstance(display.getCurrent()); i++)
			Thread.sleep(50);
		assertTrue(String.valueOf(display.getCurrent()), screenClass.isInstance(display.getCurrent()));
		return display.getCurrent();
	}

	/**
	 * Searches only the commands on the current screen and dispatches the first whose label
	 * matches exactly, as if the user chose it; a missing label fails the test.
	 */
	private void press(String szLabel) {
		Enumeration e = display.getCurrentUI().getCommandsUI().elements();
		while (e.hasMoreElements()) {
			Command cmd = ((CommandUI) e.nextElement()).getCommand();
			if (cmd.getLabel().equals(szLabel)) {
				display.commandAction(cmd, display.getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + szLabel);
	}

	private TextBox dismissSplash() throws InterruptedException {
		waitFor(SplashScreen.class);
		display.keyPressed(Canvas.KEY_NUM5);
		return (TextBox) waitFor(TextBox.class);
	}

	private TextBox enterYear(String szYear) throws InterruptedException {
		TextBox tbox = dismissSplash();
		tbox.setString(szYear);
		press("OK");
		return tbox;
	}

	@Test
	public void splashThenKeyShowsYearEntry() throws Exception {
		TextBox tbox = dismissSplash();
		assertEquals("Enter Year: ", tbox.getTitle());
		// The year box starts filled with the current calendar year.
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), tbox.getString());
	}

	@Test
	public void okShowsEasterDate() throws Exception {
		enterYear("2005");
		Form form = (Form) waitFor(Form.class);
		assertEquals("Greek Easter", form.getTitle());
		StringItem item = (StringItem) form.get(0);
		assertEquals("Greek Easter will fall on:", item.getLabel());
		assertEquals("1-May-2005", item.getText());
	}

	@Test
	public void invalidYearShowsErrorThenYearEntry() throws Exception {
		// A year of 1899 is expected to be refused with an error alert, after which OK returns to
		// the same TextBox instance.
		TextBox tbox = enterYear("1899");
		Alert alert = (Alert) waitFor(Alert.class);
		assertEquals("Error", alert.getTitle());
		assertEquals("Year Passed is not numeric, or not valid.", alert.getString());
		press("OK");
		assertEquals(tbox, waitFor(TextBox.class));
	}

	@Test
	public void againReturnsToYearEntry() throws Exception {
		TextBox tbox = enterYear("2026");
		waitFor(Form.class);
		press("Again");
		assertEquals(tbox, waitFor(TextBox.class));
	}

	@Test
	public void exitEndsMIDlet() throws Exception {
		enterYear("2026");
		waitFor(Form.class);
		press("Exit");
		// Exit is expected to destroy the MIDlet, leaving it with no context.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
