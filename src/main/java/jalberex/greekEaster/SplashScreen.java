/*
 * Shows a startup screen and then hands the display to a given next screen. The constructor makes
 * the canvas current, and each time it becomes visible showNotify schedules a CountDown five
 * seconds ahead. A key press, a pointer press or the timer, whichever comes first, calls dismiss,
 * which cancels the timer and shows the next screen. paint draws a white background, a centred
 * icon loaded from the application resources, a two-line title and a credit line under the icon.
 */
package jalberex.greekEaster;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen shown at startup before the next screen.
 */

public class SplashScreen extends Canvas {

    private Display display;
    private Displayable next;
    private Timer timer = new Timer();

    private Image image;
    /**
     * Static, so shared by every instance; set from the canvas size in the constructor and read by
     * paint to centre items.
     */
    public static int width;
    public static int height;

    private static final int TL_ANCHOR =
        Graphics.TOP | Graphics.LEFT;

    private static final int TH_ANCHOR =
        Graphics.TOP | Graphics.HCENTER;

 
    /*Text*/
    private Font font_small ;
    private Font font_medium;
    private Font font_large;
    private Font font ;
        
    public SplashScreen(Display display, Displayable next){
        this.display = display;
        this.next = next;
        /*Setup font*/
        font_small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		font_medium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		font_large = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
		font = (height < 150)?font_small:font_medium;
			
         /*Get screen size*/
			width = getWidth();
			height = getHeight();
        // Set this canvas as the current screen
        display.setCurrent(this);
    }

    protected void keyPressed(int keyCode) {
        dismiss();
    }

    /**
     * Draws the screen
     */
    protected void paint(Graphics g) {
		
		// If the image cannot be loaded, the exception is caught and printed, and the text drawn
		// after it is skipped, leaving only the white background.
		try{
		    System.out.println("In Paint");
		    //Background
			g.setColor(255,255,255);
			g.fillRect(0,0,getWidth(),getHeight());
			
			//Icon
			image = Image.createImage("/GreekEaster.PNG");
			// Centres the icon horizontally 30 pixels from the top; on a 176-pixel-wide screen
			// with a 64-pixel image, x = 88 - 32 = 56.
			g.drawImage(image, width/2 -(image.getWidth()/2), 30, 0);
			
			/*Big Title*/
			g.setFont(font_large);
			g.setColor(0, 0, 0);
			// HCENTER puts the middle of the text at x, so each title line is centred; the second
			// line sits 14 pixels lower.
			g.drawString("Greek Easter", (width/2)+1, 3, TH_ANCHOR);
			g.drawString("Calculator", (width/2)+1, 17, TH_ANCHOR);
			
			/*Normal Text*/
			g.setFont(font_small);
			// Placed one pixel below the icon's bottom edge, which lies at 30 plus the image
			// height.
			g.drawString("Example Studio 2005", (width/2)+1, 30 + image.getHeight() + 1, TH_ANCHOR);
				    
		}catch (Exception e) {
			System.out.println("error loading image:" + e.toString());
		}
    }

    protected void pointerPressed(int x, int y) {
        dismiss();
    }

    protected void showNotify() {
        timer.schedule(new CountDown(this),
                       5000L);
    }

    /**
     * Dismiss the splash screen and display the
     * next screen.
     */
    private void dismiss() {
        // Cancelling first keeps a pending CountDown from calling dismiss again after a key or
        // pointer press has already closed the splash.
        timer.cancel();
        display.setCurrent(next);
    }

    /**
     * Runs on the timer's background thread and only forwards to dismiss, so the splash closes
     * even without user input.
     */
    private static class CountDown extends TimerTask {
        final SplashScreen splash;

        CountDown(SplashScreen splash) {
            this.splash = splash;
        }

        public void run() {
            splash.dismiss();
        }
    }
}
