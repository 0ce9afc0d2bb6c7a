/*
 * Limits a text field to at most digitsAfterZero characters after the first dot. It builds the
 * text as it would read after the edit and rejects the edit when that text has too many.
 */
package com.yalantis.ucrop.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int digitsAfterZero;

    public DecimalDigitsInputFilter(int digitsAfterZero) {
        this.digitsAfterZero = digitsAfterZero;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        StringBuilder builder = new StringBuilder(dest);

        // This builds the edit's result. For example, with a limit of 2, dest "3.14" plus "1"
        // typed at the end gives "3.141", which has 3 characters after the dot and is rejected by
        // returning "".
        builder.replace(dstart, dend, source.subSequence(start, end).toString());


        String temp = builder.toString();

        int dotPosition = temp.indexOf('.');

        if (dotPosition >= 0) {
            // reject input with too many digits after the first dot
            if (temp.length() - dotPosition - 1 > digitsAfterZero) {
                return "";
            }
        }

        // Returning null keeps the typed source as it is.
        return null;
    }
}
