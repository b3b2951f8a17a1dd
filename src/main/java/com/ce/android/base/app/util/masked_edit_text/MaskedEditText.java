package com.ce.android.base.app.util.masked_edit_text;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that lays the typed digits into the mask "(###) ###-####", each '#' taking
 * one digit; other characters typed are dropped.
 */
public class MaskedEditText extends AppCompatEditText {

    private static final String MASK = "(###) ###-####";

    public MaskedEditText(Context context) {
        super(context);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
                String masked = applyMask(s.toString().replaceAll("[^0-9]", ""));
                if (!masked.equals(s.toString())) {
                    removeTextChangedListener(this);
                    s.replace(0, s.length(), masked);
                    addTextChangedListener(this);
                }
            }
        });
    }

    /**
     * Fills the mask up to the last digit given, for example "61755" gives "(617) 55".
     */
    private static String applyMask(String digits) {
        StringBuilder masked = new StringBuilder();
        int digitIndex = 0;
        for (int i = 0; i < MASK.length() && digitIndex < digits.length(); i++) {
            char maskChar = MASK.charAt(i);
            if (maskChar == '#') {
                masked.append(digits.charAt(digitIndex++));
            } else {
                masked.append(maskChar);
            }
        }
        return masked.toString();
    }
}
