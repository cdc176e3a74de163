/*
 * Looks up the six views of one game-record row by id and stores them in a
 * GameRecoreAdapter.ViewHolder. unbind later clears them. The constructor must run on the UI
 * thread and fills every field from the row view. unbind nulls the fields and then the target, so
 * the holder stops holding views.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class GameRecoreAdapter$ViewHolder_ViewBinding<T extends GameRecoreAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameRecoreAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from source or has another view class; the
    // quoted text names the field in that error.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", StrokeTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", LinearLayout.class);
    target.coinResult = Utils.findRequiredViewAsType(source, R.id.coin_result, "field 'coinResult'", StrokeTextView.class);
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;
    target.itemName = null;
    target.itemTime = null;
    target.rlTest = null;
    target.coinResult = null;
    target.rbg = null;

    this.target = null;
  }
}
