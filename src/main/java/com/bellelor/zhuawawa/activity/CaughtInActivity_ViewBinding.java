/*
 * Connects the views of the caught-prize layout to the fields of a CaughtInActivity and sends
 * clicks on the exchange and post buttons to its onClick, which tells them apart by view id.
 * unbind clears those fields, removes the two listeners and drops the target. It may be called
 * only once, after the constructor.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class CaughtInActivity_ViewBinding<T extends CaughtInActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131231107;
  private View view2131230818;

  /**
   * Runs on the UI thread. Any missing id or wrong view class throws immediately, with the quoted
   * description naming the field or method.
   */
  @UiThread
  public CaughtInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.caughtBgIcon = Utils.findRequiredViewAsType(source, R.id.caught_bg_icon, "field 'caughtBgIcon'", ImageView.class);
    target.stateBg = Utils.findRequiredViewAsType(source, R.id.state_bg, "field 'stateBg'", ImageView.class);
    target.wawaName = Utils.findRequiredViewAsType(source, R.id.wawa_name, "field 'wawaName'", StrokeTextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.tradNo = Utils.findRequiredViewAsType(source, R.id.trad_no, "field 'tradNo'", StrokeTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StrokeTextView.class);
    target.testOne = Utils.findRequiredViewAsType(source, R.id.test_one, "field 'testOne'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.change_ima, "field 'changeIma' and method 'onClick'");
    target.changeIma = Utils.castView(view, R.id.change_ima, "field 'changeIma'", ImageView.class);
    view2131230818 = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from opening two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mailtip = Utils.findRequiredViewAsType(source, R.id.mailtip, "field 'mailtip'", StrokeTextView.class);
    target.mailtip2 = Utils.findRequiredViewAsType(source, R.id.mailtip2, "field 'mailtip2'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.post_ima, "field 'postIma' and method 'onClick'");
    target.postIma = Utils.castView(view, R.id.post_ima, "field 'postIma'", ImageView.class);
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.winow = Utils.findRequiredViewAsType(source, R.id.winow, "field 'winow'", LinearLayout.class);
    target.getCoinNum = Utils.findRequiredViewAsType(source, R.id.get_coin_num, "field 'getCoinNum'", StrokeTextView.class);
    target.titleApp = Utils.findRequiredViewAsType(source, R.id.title_app, "field 'titleApp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.caughtBgIcon = null;
    target.stateBg = null;
    target.wawaName = null;
    target.stateIcon = null;
    target.tradNo = null;
    target.state = null;
    target.testOne = null;
    target.changeIma = null;
    target.mailtip = null;
    target.mailtip2 = null;
    target.postIma = null;
    target.titleRL = null;
    target.winow = null;
    target.getCoinNum = null;
    target.titleApp = null;

    // The listeners capture the target, so they are detached before the binding lets go of the
    // views.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;

    // Clearing target last is what the check above relies on.
    this.target = null;
  }
}
