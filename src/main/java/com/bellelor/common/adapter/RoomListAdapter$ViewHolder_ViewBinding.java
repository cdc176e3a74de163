/*
 * Connects the six view fields of RoomListAdapter.ViewHolder to the children of a room-list row
 * and clears them again on unbind. The constructor fills the fields. unbind nulls them and then
 * the target, so a second unbind throws.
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

public class RoomListAdapter$ViewHolder_ViewBinding<T extends RoomListAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor, null after unbind.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing under source or the view has another class; the quoted
   * text names the field in that error.
   */
  @UiThread
  public RoomListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.roomIcon = Utils.findRequiredViewAsType(source, R.id.room_icon, "field 'roomIcon'", ImageView.class);
    target.stateBg = Utils.findRequiredViewAsType(source, R.id.state_bg, "field 'stateBg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.costIcon = Utils.findRequiredViewAsType(source, R.id.cost_icon, "field 'costIcon'", ImageView.class);
    target.costNum = Utils.findRequiredViewAsType(source, R.id.cost_num, "field 'costNum'", TextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only an earlier unbind leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roomIcon = null;
    target.stateBg = null;
    target.name = null;
    target.costIcon = null;
    target.costNum = null;
    target.stateIcon = null;

    this.target = null;
  }
}
