/*
 * Checks, under Robolectric so Android classes run on the JVM, the values DateUtils, NumberUtil
 * and three form validators return for fixed inputs. The tests share no state and can run in any
 * order.
 */
package com.cyralor.ppw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyralor.ppw.util.avalidations.rules.MobilePhoneValidator;
import com.cyralor.ppw.util.avalidations.rules.PasswordValidator;
import com.cyralor.ppw.util.avalidations.rules.VerifyCodeValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Rules the jobs rest on: dates from the server, numbers, sizes and the form validations. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void serverTimesInSecondsOrMillisecondsMeanTheSameDay() {
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.isToday(now));
        // The same instant divided by 1000 is a count of seconds, and it must still count as
        // today.
        assertTrue(DateUtils.isToday(now / 1000));
        // One millisecond more than a day back is never today, whatever the current hour.
        assertFalse(DateUtils.isToday(now - DateUtils.DAY_IN_MILLIS - 1));

        // Groups grow with age: now gives 0, 3 days back 1, 10 days back 2 and 40 days back 3.
        assertEquals(0, DateUtils.getHistoryGroup(now));
        assertEquals(1, DateUtils.getHistoryGroup(now - 3 * DateUtils.DAY_IN_MILLIS));
        assertEquals(2, DateUtils.getHistoryGroup(now - 10 * DateUtils.DAY_IN_MILLIS));
        assertEquals(3, DateUtils.getHistoryGroup(now - 40 * DateUtils.DAY_IN_MILLIS));

        Calendar c = Calendar.getInstance();
        // Calendar months count from zero, so MARCH is 2 but prints as 03. The leftover
        // milliseconds fall outside this minute pattern.
        c.set(2020, Calendar.MARCH, 5, 14, 7, 0);
        assertEquals("2020-03-05 14:07", DateUtils.formatDate(c.getTime(), "yyyy-MM-dd HH:mm"));
        assertNull(DateUtils.parseDate("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void numbersParseWithMinusOneForBadInputAndSizesKeepTheirFraction() {
        assertEquals(42, NumberUtil.parseInt("42"));
        assertEquals(-1, NumberUtil.parseInt("4x"));
        assertEquals(-1, NumberUtil.parseInt(null));
        // 1000 is under 1024, so it stays in bytes. 1536 / 1024 = 1.5 gives 1.5KB, and 2621440 /
        // 1048576 = 2.5 gives 2.5MB, with the fraction kept.
        assertEquals("1000B", NumberUtil.formatFileSize(1000));
        assertEquals("1.5KB", NumberUtil.formatFileSize(1536));
        assertEquals("2.5MB", NumberUtil.formatFileSize(5L * 1024 * 1024 / 2));
    }

    @Test
    public void formValidationsRefuseWhatLoginAndRegisterMustNotSend() {
        MobilePhoneValidator phone = new MobilePhoneValidator();
        // The Application serves as the validator's Context. Spaces between the digit groups are
        // accepted, while ten digits are refused.
        assertTrue(phone.validate(RuntimeEnvironment.getApplication(), "138 1234 5678"));
        assertFalse(phone.validate(RuntimeEnvironment.getApplication(), "1381234567"));

        PasswordValidator password = new PasswordValidator();
        assertTrue(password.validate(RuntimeEnvironment.getApplication(), "abc123"));
        // Nine characters with spaces, five without, is refused, and so is the next case of 21
        // digits.
        assertFalse(password.validate(RuntimeEnvironment.getApplication(), "  abc12  "));
        assertFalse(password.validate(RuntimeEnvironment.getApplication(), "123456789012345678901"));

        VerifyCodeValidator code = new VerifyCodeValidator();
        assertTrue(code.validate(RuntimeEnvironment.getApplication(), "0426"));
        assertFalse(code.validate(RuntimeEnvironment.getApplication(), "04a6"));
    }
}
