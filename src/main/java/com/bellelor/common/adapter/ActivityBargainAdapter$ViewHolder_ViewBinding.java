/*
 * Binds the eight view fields of ActivityBargainAdapter.ViewHolder in the constructor and clears
 * them in unbind. The constructor looks up each field's view by its resource id inside the row
 * view and casts it to the field's type. The holder is kept in target between the two calls.
 * unbind may run only once, since it needs target to be non-null and then clears it.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class ActivityBargainAdapter$ViewHolder_ViewBinding<T extends ActivityBargainAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityBargainAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing or
    // the view has another type, so the row layout must contain all eight ids.
    target.itemLiveIcon = Utils.findRequiredViewAsType(source, R.id.item_live_icon, "field 'itemLiveIcon'", ImageView.class);
    target.marginRl = Utils.findRequiredViewAsType(source, R.id.margin_rl, "field 'marginRl'", RelativeLayout.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", StrokeTextView.class);
    target.mailCardNum = Utils.findRequiredViewAsType(source, R.id.mail_card_num, "field 'mailCardNum'", StrokeTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.selectState = Utils.findRequiredViewAsType(source, R.id.select_state, "field 'selectState'", ImageView.class);
    target.btnBargain = Utils.findRequiredViewAsType(source, R.id.btn_bargain, "field 'btnBargain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLiveIcon = null;
    target.marginRl = null;
    target.name2 = null;
    target.mailCardNum = null;
    target.progressBar = null;
    target.ll = null;
    target.selectState = null;
    target.btnBargain = null;

    // target is cleared last, so a second unbind call hits the exception above.
    this.target = null;
  }
}
