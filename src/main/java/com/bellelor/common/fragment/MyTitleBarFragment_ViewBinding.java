/*
 * Wires the title bar fragment to its layout. The constructor finds each view, checks its type and
 * stores it in the fragment, and for five areas it also installs a click listener that calls
 * onViewClicked or onTimePawClicked. unbind reverses this: it nulls the fragment's view fields,
 * removes those listeners and clears the target, so a second call throws.
 */
package com.bellelor.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class MyTitleBarFragment_ViewBinding<T extends MyTitleBarFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners from these five views.
   */
  private View titleBackView;
  private View couponView;
  private View coinView;
  private View propTimeView;
  private View propPawView;

  @UiThread
  public MyTitleBarFragment_ViewBinding(final T target, View source) {
    // Every field is filled here, including those the fragment declares below onCreateView, so all
    // of them are ready when onCreateView continues after ButterKnife.bind.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then throws if the view is not
    // the declared type; both messages name the field and the method.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its posted re-enable
    // runs, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the listener can reach the fragment; the clicked view is passed on,
        // and the handler picks the action by its id.
        target.onViewClicked(p0);
      }
    });
    target.couponIcon = Utils.findRequiredViewAsType(source, R.id.coupon_icon, "field 'couponIcon'", RelativeLayout.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", StrokeTextView.class);
    target.maxCouponNum = Utils.findRequiredViewAsType(source, R.id.max_coupon_num, "field 'maxCouponNum'", StrokeTextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", RelativeLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coin_icon, "field 'coinIcon'", RelativeLayout.class);
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.coin, "field 'coin' and method 'onViewClicked'");
    target.coin = Utils.castView(view, R.id.coin, "field 'coin'", RelativeLayout.class);
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'timeIcon'", RelativeLayout.class);
    target.timeNum = Utils.findRequiredViewAsType(source, R.id.time_num, "field 'timeNum'", StrokeTextView.class);
    // The two prop areas go to onTimePawClicked instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.prop_time, "field 'propTime' and method 'onTimePawClicked'");
    target.propTime = Utils.castView(view, R.id.prop_time, "field 'propTime'", RelativeLayout.class);
    propTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePawClicked(p0);
      }
    });
    target.pawIcon = Utils.findRequiredViewAsType(source, R.id.paw_icon, "field 'pawIcon'", RelativeLayout.class);
    target.pawNum = Utils.findRequiredViewAsType(source, R.id.paw_num, "field 'pawNum'", StrokeTextView.class);
    view = Utils.findRequiredView(source, R.id.prop_paw, "field 'propPaw' and method 'onTimePawClicked'");
    target.propPaw = Utils.castView(view, R.id.prop_paw, "field 'propPaw'", RelativeLayout.class);
    propPawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimePawClicked(p0);
      }
    });
    // These last views are bound without listeners; animAddHeart, heart and addAnim drive the
    // coupon animation.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
    target.coinIconAdd = Utils.findRequiredViewAsType(source, R.id.coin_icon_add, "field 'coinIconAdd'", ImageView.class);
    target.animAddHeart = Utils.findRequiredViewAsType(source, R.id.anim_add_heart, "field 'animAddHeart'", ImageView.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    target.addAnim = Utils.findRequiredViewAsType(source, R.id.add_anim, "field 'addAnim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields is what lets the fragment's animation and timer callbacks detect a
    // destroyed view.
    target.titleBack = null;
    target.couponIcon = null;
    target.couponNum = null;
    target.maxCouponNum = null;
    target.addTime = null;
    target.coupon = null;
    target.coinIcon = null;
    target.coinNum = null;
    target.coin = null;
    target.timeIcon = null;
    target.timeNum = null;
    target.propTime = null;
    target.pawIcon = null;
    target.pawNum = null;
    target.propPaw = null;
    target.l1 = null;
    target.coinIconAdd = null;
    target.animAddHeart = null;
    target.heart = null;
    target.addAnim = null;

    // Removing each listener means these views no longer call into the fragment once unbound.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    propTimeView.setOnClickListener(null);
    propTimeView = null;
    propPawView.setOnClickListener(null);
    propPawView = null;

    // Cleared last; this is the value checked at the top of unbind.
    this.target = null;
  }
}
