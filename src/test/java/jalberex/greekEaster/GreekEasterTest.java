/*
 * Unit tests of GreekEaster. They check that known years map to "d-Mon-yyyy" dates, that an
 * out-of-range or non-numeric year throws NumberFormatException, and that day indices map to
 * names. They also check that main prints the current year's date as its last output line.
 */
package jalberex.greekEaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.Test;

public class GreekEasterTest {

	private final GreekEaster calc = new GreekEaster();

	@Test
	public void mainPrintsCurrentYearsDate() {
		String szYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Captures stdout, and the finally block restores it so a failure cannot leave output
		// redirected for later tests.
		System.setOut(new PrintStream(out, true));
		try {
			GreekEaster.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		// Splitting on any line break and taking the last line ignores whatever main prints before
		// the date.
		String[] lines = out.toString().trim().split("\\R");
		assertEquals(calc.CalculateEaster(szYear), lines[lines.length - 1]);
	}

	@Test
	public void calculateEasterDates() {
		assertEquals("12-Apr-2026", calc.CalculateEaster("2026"));
		assertEquals("1-May-2005", calc.CalculateEaster("2005"));
		assertEquals("9-Apr-1900", calc.CalculateEaster("1900"));
		assertEquals("25-Mar-1912", calc.CalculateEaster("1912"));
	}

	@Test
	public void calculateEasterRefusesInvalidYears() {
		String[] szYears = { "1899", "20x5" };
		for (int i = 0; i < szYears.length; i++) {
			try {
				calc.CalculateEaster(szYears[i]);
				// Reached only if no exception was thrown; the year becomes the failure message.
				fail(szYears[i]);
			} catch (NumberFormatException e) {
			}
		}
	}

	@Test
	public void getDayOfWeek() {
		assertEquals("Wednesday", calc.GetDayOfWeek(3));
		// Index 3 gives Wednesday, while 7 yields null rather than throwing.
		assertNull(calc.GetDayOfWeek(7));
	}
}
