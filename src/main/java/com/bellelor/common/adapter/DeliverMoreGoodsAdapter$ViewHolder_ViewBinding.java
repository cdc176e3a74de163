/*
 * Looks up the five views of one row in the deliver-goods list by id and stores them in a
 * DeliverMoreGoodsAdapter.ViewHolder. unbind later clears them. The constructor fills every holder
 * field from the row view. unbind nulls each field and the stored target, so the holder can be
 * bound again but this binding object cannot be reused.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class DeliverMoreGoodsAdapter$ViewHolder_ViewBinding<T extends DeliverMoreGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeliverMoreGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the id is missing from source or
    // the view is not of the given class, and the quoted text names the field in that error.
    target.itemLiveIcon = Utils.findRequiredViewAsType(source, R.id.item_live_icon, "field 'itemLiveIcon'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", StrokeTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", StrokeTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.selectState = Utils.findRequiredViewAsType(source, R.id.select_state, "field 'selectState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLiveIcon = null;
    target.name2 = null;
    target.time = null;
    target.ll = null;
    target.selectState = null;

    this.target = null;
  }
}
