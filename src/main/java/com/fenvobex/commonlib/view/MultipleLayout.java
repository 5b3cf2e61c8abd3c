/* Holds the content; showEmpty shows an empty text behind it (an empty list leaves it in view). */
package com.fenvobex.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleLayout extends FrameLayout {
    TextView empty;

    public MultipleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        empty = new TextView(context);
        empty.setText("暂无数据");
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(GONE);
        addView(empty);
    }

    public void showContent() {
        empty.setVisibility(GONE);
    }

    public void showEmpty() {
        empty.setVisibility(VISIBLE);
    }
}
