/*
 * Fills CoinRecordActivity's four bound view fields from the layout and clears them on unbind.
 * Each lookup is required and typed, so a missing id or a view of another class throws at bind
 * time. unbind nulls the fields and the target, and a second call throws IllegalStateException.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.zhuawawa.R;

public class CoinRecordActivity_ViewBinding<T extends CoinRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoinRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recordGameGridView = Utils.findRequiredViewAsType(source, R.id.record_game_grid_view, "field 'recordGameGridView'", MyGridView.class);
    // sv1 must be an ObservableScrollView, since the activity registers itself on it as the scroll
    // listener right after binding.
    target.sv1 = Utils.findRequiredViewAsType(source, R.id.sv1, "field 'sv1'", ObservableScrollView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.winow = Utils.findRequiredViewAsType(source, R.id.winow, "field 'winow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordGameGridView = null;
    target.sv1 = null;
    target.titleRL = null;
    target.winow = null;

    this.target = null;
  }
}
