/*
 * Calls timeReturner with server-format times made by LatestNewsTest.minutesAgo. The extra minutes
 * show that each unit is floored: 190 minutes gives "3 hours ago" and 2910 gives "2 days ago".
 * Unparseable text comes back unchanged, and null gives null.
 */
package com.zendezo.dinesh.zendezo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** TimeHandler's branches on the server's "yyyy-MM-dd HH:mm:ss" text in the device's time zone. */
public class TimeHandlerTest {
    @Test
    public void minutesHoursDaysAndUnreadableText() {
        TimeHandler handler = new TimeHandler();
        assertEquals("5 minutes ago", handler.timeReturner(LatestNewsTest.minutesAgo(5)));
        assertEquals("3 hours ago", handler.timeReturner(LatestNewsTest.minutesAgo(3 * 60 + 10)));
        assertEquals("2 days ago", handler.timeReturner(LatestNewsTest.minutesAgo(2 * 24 * 60 + 30)));
        assertEquals("yesterday", handler.timeReturner("yesterday"));
        assertNull(handler.timeReturner(null));
    }
}
