package com.ce.android.base.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ce.android.base.app.R;

/**
 * Hosts screens outside the home activity; the screens move on through replaceFragment.
 */
public class FragmentHostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
    }

    /**
     * Shows the fragment in place of the current one. With isAddToBackStack, back returns to the
     * current one; with isClearBackStack, the screens stacked so far are dropped first.
     */
    public void replaceFragment(Fragment fragment, String tag, String title, Boolean isAddToBackStack, Boolean isClearBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (isClearBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.fragment_host_frame, fragment, tag);
        if (isAddToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        setActionBarTitle(title);
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
