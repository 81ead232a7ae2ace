/*
 * Accepts or rejects each edit of a text field by building the text as it would read after the
 * edit and matching that whole text against an amount pattern.
 */
package com.solnera.taoke.taoke.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an edit through only when the text stays a decimal amount: digits with at most one point
 * and at most two digits after it (a lone point is refused).
 */
public class DecimalInputFilter implements InputFilter {
    private static final Pattern AMOUNT = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Worked example: "12.3" plus a typed "4" gives "12.34", which matches, while "12.345"
        // does not. An empty result matches, so clearing the field is allowed.
        if (AMOUNT.matcher(result).matches() && !result.equals(".")) {
            return null;
        }
        // Returning the span being replaced keeps the old text, so the edit has no effect. For a
        // plain insertion dstart equals dend and this span is empty.
        return dest.subSequence(dstart, dend);
    }
}
