/*
 * Looks up the five views of one personal order row by id into a PersonalAdapter.ViewHolder and
 * clears them on unbind. The constructor fills each field from the row view. unbind nulls every
 * field and then the target, so a second unbind is refused.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class PersonalAdapter$ViewHolder_ViewBinding<T extends PersonalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing id or wrong class fails, and the quoted
    // text names the field.
    target.itemLiveIcon = Utils.findRequiredViewAsType(source, R.id.item_live_icon, "field 'itemLiveIcon'", ImageView.class);
    target.itemRoomName = Utils.findRequiredViewAsType(source, R.id.item_room_name, "field 'itemRoomName'", StrokeTextView.class);
    target.itemRoomPrice = Utils.findRequiredViewAsType(source, R.id.item_room_price, "field 'itemRoomPrice'", StrokeTextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.nameBg = Utils.findRequiredViewAsType(source, R.id.name_bg, "field 'nameBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLiveIcon = null;
    target.itemRoomName = null;
    target.itemRoomPrice = null;
    target.stateIcon = null;
    target.nameBg = null;

    this.target = null;
  }
}
