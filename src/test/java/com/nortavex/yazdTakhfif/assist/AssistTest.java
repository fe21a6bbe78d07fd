/*
 * Checks Assist.persianNumbers on a string, an int, a long and doubles: each ASCII digit becomes
 * its Persian form, other characters stay, and a null string gives null.
 */
package com.nortavex.yazdTakhfif.assist;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AssistTest {

    @Test
    public void persianNumbersWritesEveryDigitInPersianAndKeepsTheRest() {
        assertEquals("۰۱۲۳۴۵۶۷۸۹ تومان، کوچه ۵", Assist.persianNumbers("0123456789 تومان، کوچه 5"));
        assertEquals("-۴۰۵", Assist.persianNumbers(-405));
        assertEquals("۱۲۳۴۵۶۷۸۹۰۱۲", Assist.persianNumbers(123456789012L));
        // A whole-number double comes back without its .0, while 2.5 keeps an ASCII point.
        assertEquals("۸۰۰۰۰", Assist.persianNumbers(80000.0));
        assertEquals("۲.۵", Assist.persianNumbers(2.5));
        assertNull(Assist.persianNumbers((String) null));
    }
}
