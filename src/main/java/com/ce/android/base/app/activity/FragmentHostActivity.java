package com.ce.android.base.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ce.android.base.app.R;

/**
 * Hosts one screen outside the home activity. The caller names the fragment's class in
 * EXTRA_FRAGMENT_CLASS and its title in EXTRA_FRAGMENT_TITLE; the intent's extras become the
 * fragment's arguments. Fragments shown here move on through replaceFragment.
 */
public class FragmentHostActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT_CLASS = "extra_fragment_class";
    public static final String EXTRA_FRAGMENT_TITLE = "extra_fragment_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
            if (fragmentClass != null) {
                Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), fragmentClass);
                fragment.setArguments(getIntent().getExtras());
                replaceFragment(fragment, fragmentClass, getIntent().getStringExtra(EXTRA_FRAGMENT_TITLE), false, false);
            }
        }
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
