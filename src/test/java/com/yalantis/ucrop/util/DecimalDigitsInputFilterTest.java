/*
 * Calls DecimalDigitsInputFilter(2).filter directly; an empty result rejects the typed text and
 * null accepts it as typed.
 */
package com.yalantis.ucrop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    @Test
    public void limitsDigitsAfterTheDotOnly() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(2);
        SpannableStringBuilder typed = new SpannableStringBuilder("35.12");
        // "35.12" already has two decimals, so a "3" at index 5 is rejected, but at index 0 it
        // lands before the dot; "35.1" has room for one more.
        assertEquals("", filter.filter("3", 0, 1, typed, 5, 5));
        assertNull(filter.filter("3", 0, 1, typed, 0, 0));
        assertNull(filter.filter("5", 0, 1, new SpannableStringBuilder("35.1"), 4, 4));
    }
}
