/*
 * Keeps the given Typeface in a final field.
 */
package com.fennotix.rock.file.explorer.manager.utils;

import android.graphics.Typeface;

public class CustomTypefaceSpan{

    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        mTypeface = type;
    }

}
