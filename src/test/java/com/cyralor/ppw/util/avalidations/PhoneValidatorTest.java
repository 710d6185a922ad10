/*
 * Checks the static PhoneValidator patterns against fixed strings, with no Android objects beyond
 * the runner.
 */
package com.cyralor.ppw.util.avalidations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone and user-name rules that login and register rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhoneValidatorTest {
    @Test
    public void phoneNeedsMobilePrefixAndElevenDigits() {
        assertTrue(PhoneValidator.isValidPhone("13812345678"));
        assertTrue(PhoneValidator.isValidPhone("19912345678"));
        // A 12 prefix is refused while 13 and 19 pass. Ten digits, twelve digits and the empty
        // string are refused too.
        assertFalse(PhoneValidator.isValidPhone("12812345678"));
        assertFalse(PhoneValidator.isValidPhone("1381234567"));
        assertFalse(PhoneValidator.isValidPhone("138123456789"));
        assertFalse(PhoneValidator.isValidPhone(""));
    }

    @Test
    public void userNameIsSixToThirtyWordCharacters() {
        assertTrue(PhoneValidator.isValidUsername("abc_12"));
        // Five characters is too short. The space fails although seven characters fits the length,
        // and 31 characters is too long.
        assertFalse(PhoneValidator.isValidUsername("abc12"));
        assertFalse(PhoneValidator.isValidUsername("abc 123"));
        assertFalse(PhoneValidator.isValidUsername("a234567890123456789012345678901"));
    }
}
