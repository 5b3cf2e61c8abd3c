/*
 * Connects QiYe_SubManList's annotated fields to views looked up by id under a root view, and
 * routes clicks on tv_title02 to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the fields and removes the click listener, and it
 * can run only once.
 */
package com.fenvobex.commonqiye.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvobex.commonlib.view.MultipleLayout;
import com.fenvobex.commonqiye.R;

public class QiYe_SubManList_ViewBinding implements Unbinder {
  private QiYe_SubManList target;

  private View tvTitle02View;

  public QiYe_SubManList_ViewBinding(QiYe_SubManList target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiYe_SubManList_ViewBinding(final QiYe_SubManList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // layout mismatches fail at bind time.
    target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.mLlStateful, "field 'mLlStateful'", MultipleLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title02, "method 'onClick'");
    tvTitle02View = view;
    // The debouncing listener ignores rapid repeat clicks, so the add screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QiYe_SubManList target = this.target;
    // target is cleared below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlStateful = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    tvTitle02View.setOnClickListener(null);
    tvTitle02View = null;
  }
}
