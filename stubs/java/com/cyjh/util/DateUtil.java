// Stand-in for com.cyjh.util.DateUtil: date formatting and parsing.
package com.cyjh.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** e.g. "2016-05-04 13:20:05". */
    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /** Epoch milliseconds of date read with pattern; 0 when it does not parse. */
    public static long stringToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
