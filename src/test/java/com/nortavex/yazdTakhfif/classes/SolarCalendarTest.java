/*
 * Converts fixed Gregorian dates with SolarCalendar and compares the resulting year/month/day
 * text, mostly on either side of the Persian new year in leap and ordinary years.
 */
package com.nortavex.yazdTakhfif.classes;

import org.junit.Test;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class SolarCalendarTest {

    private static String persian(int year, int month, int day) {
        SolarCalendar solar = new SolarCalendar();
        // GregorianCalendar months start at zero, so March is passed as 2.
        solar.GregorianToPersian(new GregorianCalendar(year, month - 1, day));
        return solar.getYear() + "/" + solar.getMonth() + "/" + solar.getDay();
    }

    @Test
    public void knownDatesIncludingLeapYearEndsAndFirstDaysOfYears() {
        assertEquals("1396/1/1", persian(2017, 3, 21));
        assertEquals("1395/12/30", persian(2017, 3, 20));
        // 1403 has a 30th day in its last month, so its new year falls on 21 March 2025, whereas
        // 1402 ends on the 29th.
        assertEquals("1403/12/30", persian(2025, 3, 20));
        assertEquals("1404/1/1", persian(2025, 3, 21));
        assertEquals("1403/1/1", persian(2024, 3, 20));
        assertEquals("1402/12/29", persian(2024, 3, 19));
        assertEquals("1403/7/1", persian(2024, 9, 22));
        assertEquals("1378/10/11", persian(2000, 1, 1));
    }
}
