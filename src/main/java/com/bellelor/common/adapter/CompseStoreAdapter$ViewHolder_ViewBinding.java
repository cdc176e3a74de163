/*
 * Binds the four view fields of CompseStoreAdapter.ViewHolder by resource id in the constructor
 * and nulls them in unbind, keeping the holder in target between the two calls. unbind may run
 * only once, since it needs target to be non-null and clears it at the end.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class CompseStoreAdapter$ViewHolder_ViewBinding<T extends CompseStoreAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompseStoreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the row view has no such id or holds a view of another type.
    target.itemLiveIcon = Utils.findRequiredViewAsType(source, R.id.item_live_icon, "field 'itemLiveIcon'", ImageView.class);
    target.nameBg = Utils.findRequiredViewAsType(source, R.id.name_bg, "field 'nameBg'", ImageView.class);
    target.itemRoomName = Utils.findRequiredViewAsType(source, R.id.item_room_name, "field 'itemRoomName'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLiveIcon = null;
    target.nameBg = null;
    target.itemRoomName = null;
    target.progress = null;

    this.target = null;
  }
}
