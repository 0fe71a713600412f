/*
 * Converts between Date, java.time values and strings in many fixed patterns, and computes ages
 * and day offsets. Formatting and parsing go through shared static SimpleDateFormat instances, and
 * the methods using them are synchronized on the class, while the java.time methods take no lock.
 * Most Date parsers log a ParseException and return the current time instead of throwing.
 * Formatters never given a zone use the JVM default zone. sTimestamp8601 keeps whichever zone, UTC
 * or GMT+7, was last set by getCurrentTime8601, getCurrentTime8601Jakarta or
 * toStringDateWithTime8601.
 */
package id.co.galnotia.pmn.util;

import com.prudential.platform.stream.compute.NonBlocking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeUtil
{
    private static Logger sLog = LoggerFactory.getLogger(TimeUtil.class);
    
    private static TimeZone tz = TimeZone.getTimeZone("UTC");
    /**
     * A fixed offset seven hours ahead of UTC, with no daylight-saving rules.
     */
    private static TimeZone tzJakarta = TimeZone.getTimeZone("GMT+7");
    private static SimpleDateFormat sTimestampCommon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * The 'Z' is a quoted literal, so formatting always ends in Z whatever zone is set, and
     * parsing matches the letter but reads the fields in the formatter's current zone.
     */
    private static SimpleDateFormat sTimestamp8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * XXX writes and reads a real offset such as +07:00, or Z for UTC, so this pattern round-trips
     * the instant.
     */
    private static SimpleDateFormat sTimestamp8601_2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static SimpleDateFormat sTimestampSimple = new SimpleDateFormat("yyyyMMdd");
    private static SimpleDateFormat sTimestampMetadata = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat sTimestampDdMmYy = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * MMM takes month abbreviations from the JVM default locale, so the output and accepted input
     * depend on that locale.
     */
    private static SimpleDateFormat sTimestampDdMmmYy = new SimpleDateFormat("dd/MMM/yyyy");
    private static SimpleDateFormat sTimestampDdMmmYyDash = new SimpleDateFormat("dd-MMM-yyyy");
    private static SimpleDateFormat sTimestampYyMmDd = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sTimestampYyMmDdWithTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sTimestampHHmm = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sTimeddMmYyyySimple = new SimpleDateFormat("ddMMyyyy");
    private static SimpleDateFormat sTimestampMmDdYy = new SimpleDateFormat("MM/dd/yy");
    
    @NonBlocking
    public static synchronized String getCurrentTimeStamp()
    {
        return sTimestampCommon.format(new Date());
    }
    
    @NonBlocking
    public static synchronized String getCurrentTime8601()
    {
        // Setting the zone here also changes it for every later toTime8601 and from8601 call,
        // until another method resets it.
        sTimestamp8601.setTimeZone(tz);
        return sTimestamp8601.format(new Date());
    }

    @NonBlocking
    public static synchronized String getCurrentTime8601Jakarta()
    {
        // The clock fields come out seven hours ahead of UTC, yet the string still ends in the
        // literal Z.
        sTimestamp8601.setTimeZone(tzJakarta);
        return sTimestamp8601.format(new Date());
    }
    
    @NonBlocking
    public static synchronized String getCurrentTimestampDdMmmYyDash()
    {
    	// No other method sets this formatter's zone, so toStringddMMMyyyyDash formats in the JVM
    	// default zone until this method has run once, and in GMT+7 after that.
    	sTimestampDdMmmYyDash.setTimeZone(tzJakarta);
        return sTimestampDdMmmYyDash.format(new Date());
    }
    
    @NonBlocking
    public static synchronized String toTime8601(Date d) 
    {
        // No zone is set here, so the output uses whichever zone sTimestamp8601 was last given, or
        // the JVM default if none was set.
        return sTimestamp8601.format(d);
    }
    
    @NonBlocking
    public static synchronized String toTime8601_2(Date d) 
    {
        return sTimestamp8601_2.format(d);
    }
    
    @NonBlocking
    public static synchronized Date fromTime8601_2(String d)
    {
        try {
            // Parsing is lenient by default, so out-of-range fields roll over rather than fail.
            return sTimestamp8601_2.parse(d);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestamp8601_2.toPattern() + " pattern", e);
            
            // A bad or unparseable string yields the current instant, not null or an exception.
            return Date.from(Instant.now());
        }
    }
    
    @NonBlocking
    public static synchronized String toStringddMMyyyy(Date d) 
    {
        return sTimestampDdMmYy.format(d);
    }
    
    @NonBlocking
    public static synchronized Date fromSimpleTime(String s)
    {
        try {
            // Lenient parsing rolls over, e.g. month 13 becomes January of the following year, and
            // parse(String) ignores any text after the pattern.
            return sTimestampSimple.parse(s);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestampSimple.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }
    
    @NonBlocking
    public static synchronized Date toDateFromString(String s)
    {
        try {
            return sTimestampYyMmDd.parse(s);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestampYyMmDd.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }
    
    @NonBlocking
    public static  LocalDate toLocalDateFromString(String s)
    {
            // BASIC_ISO_DATE expects yyyyMMdd. A bad string throws DateTimeParseException instead
            // of falling back to the current time.
            return LocalDate.from(DateTimeFormatter.BASIC_ISO_DATE.parse(s));
    }
    
    @NonBlocking
    public static  LocalDateTime toLocalDateTimeFromString(String s)
    {
            // ISO_DATE_TIME requires a time part. An offset or zone in the text is accepted, but
            // LocalDateTime.from drops it.
            return LocalDateTime.from(DateTimeFormatter.ISO_DATE_TIME.parse(s));
    }
    
    @NonBlocking
    public static int calculateAge(LocalDate birthDate, LocalDate currentDate) {
        // validate inputs ...
    	if(birthDate !=null && currentDate !=null ) {
    		 // Counts whole years only. For example, a birth on month 6 day 15 and a current date
    		 // on month 6 day 14 thirty years later gives 29. A null in either argument gives 0.
    		 return Period.between(birthDate, currentDate).getYears();
    	}else {
    		return 0;
    	}
       
    }
    
    @NonBlocking
    public static synchronized String toMetadataFormat(Date d) 
    {
        return sTimestampMetadata.format(d);
    }
    
    @NonBlocking
    public static synchronized String toTimestampYyMmDd(Date d)
    {
        return sTimestampYyMmDd.format(d);
    }
    
    @NonBlocking
    public static  LocalDate toLocalDateFromDate(Date d)
    {
        // Calendar reads the fields in the JVM default zone, so the local date depends on that
        // zone for instants near midnight.
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, e.g. 0 for January, so 1 is added to match LocalDate.of.
        int month = c.get(Calendar.MONTH)+1;
        int date = c.get(Calendar.DATE);
        LocalDate l1 = LocalDate.of(year, month, date);
        	return l1;
    }
    
    @NonBlocking
    public static  Date toDateFromLocalDate(LocalDate ld)
    {
    	// Midnight at the start of that day in the JVM default zone, so the instant shifts with
    	// the server's zone.
    	return Date.from(ld.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
    }
    
    @NonBlocking
    public static  Date toDateFromLocalDateTime(LocalDateTime ldt)
    {
    	// Interprets the wall-clock time in the JVM default zone. In a gap or overlap, atZone
    	// picks the offset as ZonedDateTime's rules define.
    	ZonedDateTime zdt = ldt.atZone(ZoneId.systemDefault());
        return Date.from(zdt.toInstant());
    }
    
    @NonBlocking
    public static  LocalDateTime toLocalDateTimeFromDate(Date d)
    {
    	// The inverse of toDateFromLocalDateTime, using the same default zone.
    	return Instant.ofEpochMilli(d.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime();
    }
    
    @NonBlocking
    public static synchronized Date fromTimestampCommont(String d)
    {
        try {
            // Reads yyyy-MM-dd HH:mm:ss.SSS in the JVM default zone.
            return sTimestampCommon.parse(d);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestampCommon.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }
    
    @NonBlocking
    public static synchronized long fromTimestampCommonToMillis(String d)
    {
    	Date date = null;
    	long millis = 0;
    	
        try {
            // Uses the seconds-precision pattern. parse(String) stops at the pattern's end, so a
            // trailing .SSS part is accepted but its milliseconds are dropped.
            date = sTimestampYyMmDdWithTime.parse(d);
            millis = date.getTime();

        }
        catch (ParseException e) {
        	// Unlike the other parsers, a failure here is not logged. It silently yields the
        	// current epoch milliseconds.
        	millis = Instant.now().toEpochMilli();
        }
        
        return millis;
    }
    
    @NonBlocking
    public static synchronized String toStringHHmm(Date d) 
    {
        return sTimestampHHmm.format(d);
    }
    
    @NonBlocking
    public static synchronized String toStringddMMMyyyy(Date d) {
    return sTimestampDdMmmYy.format(d);
    }
    
    @NonBlocking
    public static synchronized String toStringddMMMyyyyDash(Date d) {
    return sTimestampDdMmmYyDash.format(d);
    }
    
    @NonBlocking
    public static synchronized String toStringddMMyyyySimple(Date d)
    {
        return sTimeddMmYyyySimple.format(d);
    }
    
    @NonBlocking
    public static synchronized String toStringDateWithTime8601(Date d)
    {
        sTimestamp8601.setTimeZone(tz);
        return sTimestamp8601.format(d);
    }
    
    @NonBlocking
    public static synchronized Date fromTimestampYyMmDd(String d)
    {
        try {
            return sTimestampYyMmDd.parse(d);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestampYyMmDd.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }
    @NonBlocking
    public static synchronized Date fromTimestampYyMmDdWithTime(String d)
    {
        try {
            return sTimestampYyMmDdWithTime.parse(d);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestampYyMmDdWithTime.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }
    
    @NonBlocking
    public static synchronized Date from8601(String d)
    {
        try {
            return sTimestamp8601.parse(d);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestamp8601.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }

    @NonBlocking
    public static synchronized Date fromTimestampMmDdYy(String d)
    {
        try {
            // yy places a two-digit year within 80 years before and 20 years after the moment this
            // formatter was created.
            return sTimestampMmDdYy.parse(d);
        }
        catch (ParseException e) {
            sLog.error("Failed to parse date in " + sTimestampMmDdYy.toPattern() + " pattern", e);
            
            return Date.from(Instant.now());
        }
    }
    
    @NonBlocking
    public static synchronized String fromTimestampyyyyMMddToSimple(String date)
    {
        try {
            // Reads yyyyMMdd and re-formats it as dd-MMM-yyyy. The nested synchronized call
            // re-enters the same class lock without blocking.
            Date request = sTimestampSimple.parse(date);
            
            return toStringddMMMyyyyDash(request);
				} catch (ParseException e) {
					sLog.error("Failed to parse date in " + sTimestamp8601.toPattern() + " pattern", e);

					// The fallback is Date.toString of the current time, not a dd-MMM-yyyy string.
					return Date.from(Instant.now()).toString();
				}
    }
    
    @NonBlocking
    public static synchronized String fromTimestampyyyyMMddStripToSimple(String date)
    {
        try {
            // The same conversion as fromTimestampyyyyMMddToSimple, but for yyyy-MM-dd input.
            Date request = sTimestampYyMmDd.parse(date);
           
            return toStringddMMMyyyyDash(request);
				} catch (ParseException e) {
					sLog.error("Failed to parse date in " + sTimestamp8601.toPattern() + " pattern", e);
					
					// The fallback is Date.toString of the current time, not a dd-MMM-yyyy string.
					return Date.from(Instant.now()).toString();
				}
    }
    
    /**
     * Returns the time NOW in milliseconds
     * @return milliseconds since the epoch
     */
    @NonBlocking
    public static long getTimeNowMilis() 
    {
        // Taken from the system clock; ResponseUtil stamps replies with this value.
        return Instant.now().toEpochMilli();
    }
    
    @NonBlocking
    public static Date addDay(Date date, int day) {
	    	Calendar c = Calendar.getInstance();
	    	c.setTime(date);
	    	// Calendar.add carries into months and years, and a negative day count moves
	    	// backwards.
	    	c.add(Calendar.DATE, day);
	     
	    	return c.getTime();
	  }
    
    @NonBlocking
    public static String formatManualDateddMMyyyy(String date,boolean longNameMount) {
    	// Expects at least eight characters in yyyyMMdd order and slices them by position without
    	// validation. A shorter string throws StringIndexOutOfBoundsException.
    	String year = date.substring(0,4);
    	String monthTemp = date.substring(4,6);
    	String day = date.substring(6,8);
    	String month="";
    	String newDateFormat = "";
    	// Month names are fixed English text, independent of the JVM locale, unlike the MMM
    	// formatters.
    	if (true==longNameMount) {
    		switch (monthTemp) {
        	case "01": month = "January";
        		break;
        	case "02": month = "February";
        		break;
        	case "03": month = "March";
        		break;
        	case "04": month = "April";
        		break;
        	case "05": month = "May";
        		break;
        	case "06": month = "June";
        		break;
        	case "07": month = "July";
        		break;
        	case "08": month = "August";
        		break;
        	case "09": month = "September";
        		break;
        	case "10": month = "October";
        		break;
        	case "11": month = "November";
        		break;
        	case "12": month = "December";
        		break;
        	default : month = "und";	
    	  }
		} else {
			switch (monthTemp) {
	    	case "01": month = "Jan";
	    		break;
	    	case "02": month = "Feb";
	    		break;
	    	case "03": month = "Mar";
	    		break;
	    	case "04": month = "Apr";
	    		break;
	    	case "05": month = "May";
	    		break;
	    	case "06": month = "Jun";
	    		break;
	    	case "07": month = "Jul";
	    		break;
	    	case "08": month = "Aug";
	    		break;
	    	case "09": month = "Sep";
	    		break;
	    	case "10": month = "Oct";
	    		break;
	    	case "11": month = "Nov";
	    		break;
	    	case "12": month = "Dec";
	    		break;
	    	default : month = "und";	
		  }
		}
    	// An unknown month code is only logged, and the result still contains "und" in the month
    	// position.
    	if (month.equalsIgnoreCase("und")) {
    		sLog.error("Error month convert number String to mounth check data date with request "+date);
    	}
    	// Joins day, month and year with dashes, e.g. month "03" and day "05" give "05-Mar-"
    	// followed by the four year characters.
    	newDateFormat = day+"-"+month+"-"+year;
    	return newDateFormat;
    }
}
