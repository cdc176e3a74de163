/*
 * Connects BargainPopActivity's view fields to views found by id under source, and connects its
 * two image buttons to the activity's click handlers through debouncing listeners. unbind reverses
 * this: it nulls every field, removes both listeners, and drops the target, so it may run only
 * once.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.zhuawawa.R;

public class BargainPopActivity_ViewBinding<T extends BargainPopActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  protected T target;

  /**
   * Keeps the btn_catch_wawa view so unbind can remove its click listener. view2131230794 does the
   * same for btn_bargain_first.
   */
  private View view2131230795;

  private View view2131230794;

  @UiThread
  public BargainPopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, so the layout must contain every bound id.
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", FontTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.pic, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", FontTextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_catch_wawa, "field 'btnCatchWawa' and method 'onCatchWawaClicked'");
    target.btnCatchWawa = Utils.castView(view, R.id.btn_catch_wawa, "field 'btnCatchWawa'", ImageView.class);
    view2131230795 = view;
    // DebouncingOnClickListener ignores a repeat click posted before the first one has been
    // handled, so a double tap calls onCatchWawaClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatchWawaClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bargain_first, "field 'btnBargainFirst' and method 'onBargainFirstClicked'");
    target.btnBargainFirst = Utils.castView(view, R.id.btn_bargain_first, "field 'btnBargainFirst'", ImageView.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBargainFirstClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common = null;
    target.banner = null;
    target.name = null;
    target.cost = null;
    target.btnCatchWawa = null;
    target.btnBargainFirst = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // handler whose fields are null.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    this.target = null;
  }
}
