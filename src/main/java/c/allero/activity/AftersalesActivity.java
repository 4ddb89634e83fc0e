/*
 * Hosts FragmentSecond directly in the window's content area, with no layout of its own.
 */
package c.allero.activity;

import android.os.Bundle;

import c.allero.business.shangyong.FragmentSecond;

/**
 * The after-sales project list: FragmentSecond in its "after_sale" mode, whose points open the
 * after-sales screens.
 */
public class AftersalesActivity extends BaseAppCompat {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLightStatusBar();
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FragmentSecond.newInstance("after_sale")).commit();
        }
    }
}
