/*
 * Regroups the field's text after every edit. A watcher strips all spaces, puts a space before
 * every fourth character and writes the result back only when it differs from what is shown. Each
 * constructor runs init, so a field built in code or from a layout behaves the same.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Card number field that shows the characters in groups of four separated by a space, for
 * example "1234 5678 9012". The spaces are display only; readers remove them.
 */
public class CreditCardEditText extends AppCompatEditText {

    private static final int GROUP_SIZE = 4;

    public CreditCardEditText(Context context) {
        super(context);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Grouping starts from the bare characters, so a space left out of place by a
                // deletion is dropped and placed again; for example "12345" becomes "1234 5".
                String grouped = group(s.toString().replace(" ", ""));
                if (!grouped.equals(s.toString())) {
                    // The watcher is removed during the write-back, because replace would
                    // otherwise call afterTextChanged again from inside itself.
                    removeTextChangedListener(this);
                    s.replace(0, s.length(), grouped);
                    addTextChangedListener(this);
                }
            }
        });
    }

    private static String group(String text) {
        StringBuilder grouped = new StringBuilder(text.length() + text.length() / GROUP_SIZE);
        for (int i = 0; i < text.length(); i++) {
            // A space goes before indices 4, 8, 12 and so on, but never before the first character
            // and never at the end; "12345678" gives "1234 5678".
            if (i > 0 && i % GROUP_SIZE == 0) {
                grouped.append(' ');
            }
            grouped.append(text.charAt(i));
        }
        return grouped.toString();
    }
}
