package com.ce.android.base.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.R;

/**
 * Opens for a message of the loyalty list ("MessageID"). The list holds offers only, so this screen
 * shows no more than the message id it was opened for.
 */
public class MessageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_message_detail);
        TextView messageTextView = findViewById(R.id.message_detail_text_view);
        messageTextView.setText(getString(R.string.message_detail_id, getIntent().getStringExtra("MessageID")));
    }
}
