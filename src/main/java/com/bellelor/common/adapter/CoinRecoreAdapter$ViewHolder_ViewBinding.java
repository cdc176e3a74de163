/*
 * Binds the four view fields of CoinRecoreAdapter.ViewHolder by resource id in the constructor and
 * nulls them in unbind, holding the holder in target in between. A second unbind throws, because
 * target is null by then.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class CoinRecoreAdapter$ViewHolder_ViewBinding<T extends CoinRecoreAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CoinRecoreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of a different type than
    // the field.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", StrokeTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.itemTime = null;
    target.rlTest = null;
    target.bg = null;

    // target is cleared last, so the null check above catches a repeated unbind.
    this.target = null;
  }
}
