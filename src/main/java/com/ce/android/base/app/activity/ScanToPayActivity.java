package com.ce.android.base.app.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.ScanAndPayFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * Hosts ScanAndPayFragment and tells it when the soft keyboard opens or closes, through a local
 * "soft_keyboard_event" broadcast with the boolean extra "is_open".
 */
public class ScanToPayActivity extends AppCompatActivity {

    /**
     * Set by ScanAndPayFragment once the low-balance add-funds sheet has been shown, so the prompt
     * comes up at most once while this screen lives.
     */
    public boolean isRefillBottomSheetPopped = false;

    private boolean isSoftKeyboardOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_scan_to_pay);
        initActionBar();

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.scan_to_pay_container, ScanAndPayFragment.newInstance())
                    .commit();
        }

        View rootView = findViewById(R.id.scan_to_pay_root);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visibleFrame = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            int screenHeight = rootView.getRootView().getHeight();
            // The keyboard counts as open when it hides more than 15% of the screen. Smaller gaps
            // are the status and navigation bars.
            boolean isOpen = screenHeight - visibleFrame.bottom > screenHeight * 0.15;
            // Only changes are sent, so a layout pass that keeps the keyboard state says nothing.
            if (isOpen != isSoftKeyboardOpen) {
                isSoftKeyboardOpen = isOpen;
                Intent intent = new Intent("soft_keyboard_event");
                intent.putExtra("is_open", isOpen);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        });
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView title = findViewById(R.id.action_bar_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), title, TextViewUtils.TextViewTypes.ACTION_BAR);
        ImageButton backButton = findViewById(R.id.action_bar_back_image_button);
        backButton.setOnClickListener(v -> finish());
    }
}
