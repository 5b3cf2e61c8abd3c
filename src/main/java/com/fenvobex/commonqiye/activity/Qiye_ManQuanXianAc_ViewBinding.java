/* Connects Qiye_ManQuanXianAc's annotated fields to views looked up by id under a root view. */
package com.fenvobex.commonqiye.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvobex.commonqiye.R;

/**
 * Fills target's fields in the constructor and clears them in unbind; target is kept only so a
 * second unbind can be detected.
 */
public class Qiye_ManQuanXianAc_ViewBinding implements Unbinder {
  private Qiye_ManQuanXianAc target;

  public Qiye_ManQuanXianAc_ViewBinding(Qiye_ManQuanXianAc target, View source) {
    this.target = target;

    // Throws at once if the id is missing or the view is of another class, instead of leaving a
    // null field.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  public void unbind() {
    Qiye_ManQuanXianAc target = this.target;
    // Because target is nulled next, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bg = null;
    target.lv = null;
  }
}
