/*
 * Computes the date of Orthodox Easter for a year given as text and returns it as day, month
 * abbreviation and year joined by hyphens, such as 5-May-2024. CalculateEaster parses and checks
 * the year, derives a day of April from the year's remainders modulo 19, 4 and 7, moves that day
 * into March or May when it falls outside April, and asks GetMonth for the label.
 */
package jalberex.greekEaster;

import java.util.Calendar;

public class GreekEaster {
	
	
	
    public static void main(String[] args){
    	GreekEaster calc = new GreekEaster();
    	Calendar rightNow = Calendar.getInstance();
    	String myYear = new Integer(rightNow.get(Calendar.YEAR)).toString();
    	System.out.println(calc.CalculateEaster(myYear));
    }
  
    public String CalculateEaster(String szYear){
    	
    	System.out.println(new StringBuffer("GreekEaster CalculateEaster:").append(szYear).toString());

    	
    	// Non-numeric text makes Integer.valueOf throw NumberFormatException, the same exception
    	// thrown below for years before 1900.
    	int intYear = Integer.valueOf(szYear).intValue();
    	
    	
    	if(intYear < 1900)
    		throw new NumberFormatException();
    	
    	int T = 0;
    	int DD = 0;
    	int MM = 0;
    	
    	StringBuffer szOutput = new StringBuffer();
    	
    	// For 2024, 2024 % 19 = 10, so T = (190 + 16) % 30 = 26.
    	T = ((19 * (intYear % 19)) + 16) % 30;
    	// DD is a day of April that may run past 30; for 2024 the weekday term is (0 + 4 + 156) %
    	// 7 = 6, so DD = 3 + 26 + 6 = 35.
    	DD = 3 + T + ((( 2 * (intYear % 4)) + (4 * (intYear % 7)) + (6 * T)) % 7 );
    	// Julian to Gregorian offset: 13 days up to 2099, a day more for each later century year not divisible by 400
    	DD += (intYear / 100) - (intYear / 400) - 15;
    	
    	// Shift from Julian to Gregorian dates for years before 1924
    	if (intYear < 1924)
    		DD -= 13;
    	
    	// For 2024 the century term above adds 0, so 35 rolls into May as 35 - 30 = 5, giving
    	// 5-May-2024.
    	if (DD>30)
    	{
    		DD -= 30;
    		MM = 5;
    	}
    	else
    		MM = 4;

    	// Only the 13-day shift can push DD below 1; the smallest case, 3 - 13 = -10, becomes -10
    	// + 31 = 21 March.
    	if ( DD < 1 )
    	{
    		DD += 31;
    		MM = 3;
    	}
    	
    	System.out.println("Writing output");
    	
    	szOutput.append(DD);
    	szOutput.append("-");
    	szOutput.append(GetMonth(MM));
    	szOutput.append("-");
    	szOutput.append(intYear);
    	
    	System.out.println(new StringBuffer("returning:").append(szOutput.toString()).toString());
    
    	return szOutput.toString();
    }

    /**
     * Maps 1 to 12 onto three-letter English abbreviations and returns an empty string for any
     * other value; CalculateEaster only passes 3, 4 or 5.
     */
    private String GetMonth(int intMonth){
    	System.out.println(new StringBuffer("In GetMonth:").append(intMonth).toString());
		String strMonth = "";
		switch (intMonth){
		
			case 1:
				strMonth = "Jan";
				break;
			case 2:
				strMonth = "Feb";
				break;
			case 3:
				strMonth = "Mar";
				break;
			case 4:
				strMonth = "Apr";
				break;
			case 5:
				strMonth = "May";
				break;
			case 6:
				strMonth = "Jun";
				break;
			case 7:
				strMonth = "Jul";
				break;
			case 8:
				strMonth = "Aug";
				break;
			case 9:
				strMonth = "Sep";
				break;
			case 10:
				strMonth = "Oct";
				break;
			case 11:
				strMonth = "Nov";
				break;
			case 12:
				strMonth = "Dec";
				break;
			
		}
		System.out.println(new StringBuffer("Returning ").append(strMonth).toString());

    	return strMonth;
	}
    
    /**
     * Maps 0 (Sunday) through 6 (Saturday) onto weekday names and returns null for any other
     * value.
     */
    public String GetDayOfWeek(int intDay){
        String day = null;
        if(intDay==0){
            day = "Sunday";
        }else if(intDay==1){
            day = "Monday";
        }else if(intDay==2){
            day = "Tuesday";
        }else if(intDay==3){
            day = "Wednesday";
        }else if(intDay==4){
            day = "Thursday";
        }else if(intDay==5){
            day = "Friday";
        }else if(intDay==6){
            day = "Saturday";
        }
        return day;
    }
}
