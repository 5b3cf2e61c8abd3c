/* Base of the screens: sets getLayout(), binds ButterKnife, finds the title bar, calls initView. */
package com.fenvobex.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvobex.commonlib.R;

public abstract class MyBaseActivity extends Activity {
    protected Activity mActivity;
    protected Context mContext;
    protected Intent intent;
    protected TextView tv_title02;

    public abstract int getLayout();

    public abstract void initView();

    /**
     * Order matters: the layout is set before ButterKnife binds and tv_title02 is looked up, and
     * initView runs last, so subclasses can use all of them there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getLayout());
        ButterKnife.bind(this);
        // tv_title02 is null when the layout has no view with that id.
        tv_title02 = findViewById(R.id.tv_title02);
        initView();
    }

    /**
     * Needs a tv_title view in the layout; without one this throws.
     */
    public void SetTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }
}
