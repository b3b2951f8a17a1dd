package com.ce.android.base.app.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.ce.android.base.app.R
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * Collects the browser information a 3DS check needs (screen size, colour depth, language, time
 * zone and user agent) and hands it back as a JSON string under EXTRA_SPREEDLY_BROWSER_INFO with
 * RESULT_OK. It finishes at once, so the user only sees the progress indicator.
 */
class PaymentSpreedly3DSActivity : AppCompatActivity() {

    companion object {
        // A plain val, read from Java as Companion.getEXTRA_SPREEDLY_BROWSER_INFO().
        val EXTRA_SPREEDLY_BROWSER_INFO = "extra_spreedly_browser_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppThemeMaterial)
        setContentView(R.layout.activity_payment_spreedly_3ds)
        supportActionBar?.hide()

        val data = Intent()
        data.putExtra(EXTRA_SPREEDLY_BROWSER_INFO, getBrowserInfo())
        setResult(RESULT_OK, data)
        finish()
    }

    private fun getBrowserInfo(): String {
        val displayMetrics = resources.displayMetrics
        val browserInfo = JSONObject()
        // A browser reports the screen in CSS pixels, which are dp on Android.
        browserInfo.put("width", (displayMetrics.widthPixels / displayMetrics.density).toInt())
        browserInfo.put("height", (displayMetrics.heightPixels / displayMetrics.density).toInt())
        // Android's WebView reports 24 bits of colour, as desktop browsers do.
        browserInfo.put("depth", 24)
        browserInfo.put("language", Locale.getDefault().toLanguageTag())
        // Like JavaScript's getTimezoneOffset: minutes to add to local time to get UTC, so
        // UTC-5 gives 300 and UTC+1 gives -60.
        browserInfo.put(
            "timezone",
            -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000
        )
        browserInfo.put("user_agent", getUserAgent())
        return browserInfo.toString()
    }

    /**
     * The WebView's own user agent, or the system's HTTP agent when no WebView can be loaded.
     */
    private fun getUserAgent(): String? {
        return try {
            WebSettings.getDefaultUserAgent(this)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }
    }
}
