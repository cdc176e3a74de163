/*
 * Connects the seven view fields of WaitLiveAdapter.ViewHolder to the children of a waiting-list
 * row and clears them again on unbind. The constructor fills the fields from the source view.
 * unbind nulls them and drops the target, so a second unbind throws.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitLiveAdapter$ViewHolder_ViewBinding<T extends WaitLiveAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; null after unbind.
   */
  protected T target;

  /**
   * Throws if any id is missing under source or has the wrong class; itemWaitIcon must be a
   * CircleImageView and the quoted text names the field in the error.
   */
  @UiThread
  public WaitLiveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.itemWaitIcon = Utils.findRequiredViewAsType(source, R.id.item_wait_icon, "field 'itemWaitIcon'", CircleImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", StrokeTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", StrokeTextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.nameBg = Utils.findRequiredViewAsType(source, R.id.name_bg, "field 'nameBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg = null;
    target.itemWaitIcon = null;
    target.num = null;
    target.name = null;
    target.rl1 = null;
    target.rl2 = null;
    target.nameBg = null;

    // Cleared after the fields, so a repeated call is caught by the check above.
    this.target = null;
  }
}
