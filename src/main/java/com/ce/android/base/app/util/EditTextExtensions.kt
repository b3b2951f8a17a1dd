package com.ce.android.base.app.util

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Keeps the text an amount in dollars and cents, typed from the right like a till: "$0.00", then
 * "5" gives "$0.05" and "0" after it "$0.50". After each change, with the formatted text in place,
 * [action] runs, so the text it reads always parses once "$" and "," are removed.
 */
fun EditText.afterNumberChanged(action: () -> Unit) {
    // US symbols whatever the locale, so removing "$" and "," always leaves a parseable number.
    val formatter = DecimalFormat("$#,##0.00", DecimalFormatSymbols(Locale.US))
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val digits = s.toString().replace(Regex("[^0-9]"), "")
            val amount = if (digits.isEmpty()) BigDecimal.ZERO else BigDecimal(digits).movePointLeft(2)
            val formatted = formatter.format(amount)
            if (formatted != s.toString()) {
                removeTextChangedListener(this)
                setText(formatted)
                setSelection(formatted.length)
                addTextChangedListener(this)
            }
            action()
        }
    })
}

/**
 * Runs [action] when the keyboard's Done key is pressed. The key's default handling still runs,
 * so the keyboard closes.
 */
fun EditText.onDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
        }
        false
    }
}
