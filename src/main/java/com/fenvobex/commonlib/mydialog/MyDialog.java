/* A message, a left button that cancels and a right one that calls setokClick's DoOk. */
package com.fenvobex.commonlib.mydialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenvobex.commonlib.R;

/**
 * Built fully in the constructor, so the setters may be called before show.
 */
public class MyDialog extends Dialog {
    TextView mContent;
    TextView mBtnRight;
    DoOk doOk;

    public MyDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_my);
        mContent = findViewById(R.id.mContent);
        mBtnRight = findViewById(R.id.mBtnRight);
        // The left button only cancels and never calls doOk.
        findViewById(R.id.mBtnLeft).setOnClickListener(v -> cancel());
        // setokClick must come before the right button is pressed, since this listener calls doOk
        // without a check; the dialog stays open unless doOk closes it.
        mBtnRight.setOnClickListener(v -> doOk.doOk());
    }

    public void setmContent(String content) {
        mContent.setText(content);
    }

    public void setmBtnRightText(String text) {
        mBtnRight.setText(text);
    }

    public void setokClick(DoOk doOk) {
        this.doOk = doOk;
    }
}
