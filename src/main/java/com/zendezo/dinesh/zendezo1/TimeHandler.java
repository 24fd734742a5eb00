package com.zendezo.dinesh.zendezo1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's raw "time" text into "time ago" text for the list screens. Text that does
 * not read as TIME_PATTERN, null included, is handed back unchanged.
 */
public class TimeHandler {
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public String timeReturner(String time) {
        Date date;
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
            // parses in the device's time zone.
            date = new SimpleDateFormat(TIME_PATTERN, Locale.US).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
        // Integer division truncates: 90 minutes gives "1 hours ago" and 1500 minutes gives "1
        // days ago". A time in the future gives negative minutes, which read as minutes ago.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 60) {
            return minutes + " minutes ago";
        }
        if (minutes < 60 * 24) {
            return (minutes / 60) + " hours ago";
        }
        return (minutes / (60 * 24)) + " days ago";
    }
}
