/*
 * onCreate sets the subclass layout, finds the five value views by id, and registers this activity
 * as the click listener on five rows. Every click then goes to onItemClicked.
 */
package c.allero.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import c.allero.R;

/**
 * Base of the profile screen: sets the layout that getLayoutId names, holds the value views and
 * hands clicks on the rows to onItemClicked.
 */
public abstract class BaseUserInfoActivity extends BaseAppCompat implements View.OnClickListener {

    protected TextView nameView, numberView, emailStrView, sexView, birthdayView;

    protected abstract int getLayoutId();

    protected abstract boolean onItemClicked(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, because setOnClickListener is called
        // on each result without a null check.
        setContentView(getLayoutId());
        applyLightStatusBar();
        nameView = findViewById(R.id.nameView);
        numberView = findViewById(R.id.numberView);
        emailStrView = findViewById(R.id.emailStrView);
        sexView = findViewById(R.id.sexView);
        birthdayView = findViewById(R.id.birthdayView);
        for (int id : new int[]{R.id.existUser, R.id.openYouxiangActivity, R.id.openBirthday, R.id.openSex, R.id.openXm}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The boolean that onItemClicked returns is discarded here.
        onItemClicked(v);
    }
}
