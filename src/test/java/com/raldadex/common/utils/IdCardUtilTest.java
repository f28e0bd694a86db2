/*
 * Checks how IdCardUtil reads an 18-character ID number: the birth date comes back as yyyy-MM-dd,
 * gender as "1" or "2", and age as years since the birth date. Inputs of any other length, null
 * included, give null or an age of 0.
 */
package com.raldadex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * Registration sends the birth date and gender that it reads out of the ID number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdCardUtilTest {

    @Test
    public void readsBirthGenderAndAgeFromAnEighteenDigitNumber() {
        // This number and the one passed for gender "2" differ in the seventeenth character: 1
        // here and 2 there.
        String man = "11010519490101001X";
        assertEquals("1949-01-01", IdCardUtil.getBirthByIdCard(man));
        assertEquals("1", IdCardUtil.getGenderByIdCard(man));
        assertEquals("2", IdCardUtil.getGenderByIdCard("110105194901010028"));
        // With a January 1 birthday, the expected age is the plain year difference on any day the
        // test runs.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1949, IdCardUtil.getAgeByIdCard(man));
    }

    @Test
    public void givesNothingForANumberOfAnotherLength() {
        assertNull(IdCardUtil.getBirthByIdCard("11010519491231"));
        assertNull(IdCardUtil.getGenderByIdCard(null));
        assertEquals(0, IdCardUtil.getAgeByIdCard(""));
    }
}
