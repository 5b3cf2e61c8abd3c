/*
 * Stand-in for SmartRefreshLayout 1.x, with no spinner and no load-more (the screen turns it off):
 * autoRefresh or a pull-down at the content's top calls the refresh listener.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    OnRefreshListener onRefreshListener;
    float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    }

    public void setEnableLoadMore(boolean enabled) {
    }

    public void autoRefresh() {
        onRefreshListener.onRefresh(this);
    }

    /**
     * finishRefresh and finishLoadMore do nothing here, as there is no spinner; in
     * SmartRefreshLayout they end the refresh or load-more state and close its header or footer.
     */
    public void finishRefresh() {
    }

    public void finishLoadMore() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > 100) {
            autoRefresh();
        }
        return true;
    }
}
