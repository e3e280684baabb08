/*
 * Runs the calculator as a MIDP application: a splash screen appears first, then a text box
 * prefilled with the current year. One commandAction listener serves both the text box and the
 * result form, telling commands apart by reference. OK sends the text through GreekEaster; a valid
 * year opens a result form with Again and Exit, while an invalid one shows an error alert. Again
 * returns to the same text box, so the last typed year is kept.
 */
package jalberex.greekEaster;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class GreekEasterApp extends MIDlet 
 	implements CommandListener {
 	
 	private Command exitCommand;
 	private Command okCommand;
 	private Command againCommand;
 	private TextBox tbox;
 	private Display display;
 	private SplashScreen mySplash;
 	
 	public GreekEasterApp(){
 		
 		 	Calendar rightNow = Calendar.getInstance();
 		 	String myYear = new Integer(rightNow.get(Calendar.YEAR)).toString();
 		 	
 		    display = Display.getDisplay(this);
 		 	
 		 	exitCommand = new Command("Exit", Command.EXIT, 1);
 		 	okCommand = new Command("OK",Command.OK, 1);
 		 	// Accepts up to 80 characters of any kind; non-numeric text is only rejected later,
 		 	// when the year is parsed.
 		 	tbox = new TextBox("Enter Year: ", myYear, 80, TextField.ANY);
 		 	
 		 	tbox.addCommand(exitCommand);
 		 	tbox.addCommand(okCommand);
 		 	tbox.setCommandListener(this);
 	}
 	
 	protected void startApp(){ 		
 		// startApp can run again after a pause, so the splash is built only on first start; its
 		// constructor makes itself current and later hands the display to tbox.
 		if (mySplash == null)
 			mySplash = new SplashScreen(display, tbox);
 	}
 	 	
 	protected void pauseApp() {}

 	protected void destroyApp(boolean unconditional){}
 	
 	public void commandAction(Command cmd, Displayable disp){
 		String szOutput = "";
 		System.out.println(disp.getClass());
 		if(cmd == exitCommand){
 			System.out.println("Exit");
 			destroyApp(false);
 			notifyDestroyed();
 		}
 		else if(cmd == okCommand){
 			System.out.println("OK");
 			// ConvertDate returns null when the year is rejected, so WriteOutput shows nothing and
 			// the error alert stays in front.
 			szOutput = ConvertDate(tbox.getString());
 			WriteOutput(szOutput);
 		}else if(cmd == againCommand){
 			display.setCurrent(tbox);
 		}
 	}
 	
 	// Returns null after showing an error alert for invalid input
 	private String ConvertDate(String szYear){
 		
 		System.out.println(new StringBuffer("Calling GreekEaster: ").append(szYear).toString());
 		GreekEaster calc = new GreekEaster();
 		String szOutput = "";
 		
 		try {
 			szOutput = calc.CalculateEaster(szYear);
 		}catch(Exception e){
 			// Any exception from the calculation lands here, including NumberFormatException for
 			// non-numeric text or years before 1900.
 			error("Year Passed is not numeric, or not valid.");
 			return null;
 		}
		
		return szOutput;
 	}
 	
 	private void WriteOutput(String szOutput){ 		
 		
 		if(szOutput != null){
	 		Form mainForm = new Form("Greek Easter");
	 		StringItem dateItem = new StringItem("Greek Easter will fall on:",szOutput);
	 		mainForm.append(dateItem);
	 		
	 		// A fresh Again command is made for each result form, and replacing the field lets
	 		// commandAction match the one on screen.
	 		againCommand = new Command("Again",Command.BACK, 1);
	 		
	 		mainForm.addCommand(exitCommand);
	 		mainForm.addCommand(againCommand);
	 		
	 		mainForm.setCommandListener(this);
	 		display.setCurrent(mainForm);
 		}
 	}

	void error(String msg) {
		Alert alert = new Alert("Error");
		alert.setType(AlertType.ERROR);
		alert.setString(msg);
		// With FOREVER the alert stays until the user dismisses it; MIDP then restores the screen
		// that was current before it, here the text box.
		alert.setTimeout(Alert.FOREVER);

		Display.getDisplay(this).setCurrent(alert);
	}
}
