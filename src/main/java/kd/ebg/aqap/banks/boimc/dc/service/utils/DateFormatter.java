package kd.ebg.aqap.banks.boimc.dc.service.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats times for the fields of the bank's messages.
 */
public class DateFormatter {

    public static String format2DateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
