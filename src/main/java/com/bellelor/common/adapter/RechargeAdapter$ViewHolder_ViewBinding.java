/*
 * Connects each view field of a RechargeAdapter.ViewHolder to the matching child of an inflated
 * recharge row, and clears those fields again on unbind. The constructor looks up every id under
 * the source view, checks the view's type and stores it on the target. unbind nulls the same
 * fields and then drops the target, so a binding can be unbound once only. Every field assigned
 * here has a matching @BindView on ViewHolder, so a field added there must also be added to both
 * the constructor and unbind.
 */
package com.bellelor.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

/**
 * T may be ViewHolder or any subclass of it, so one binding class serves them all.
 */
public class RechargeAdapter$ViewHolder_ViewBinding<T extends RechargeAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; it stays set until unbind, and null afterwards is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread; each lookup throws if the id is absent under source or the view is not
   * the named class, and the quoted text names the field in that error, so the row layout must
   * contain all 23 ids.
   */
  @UiThread
  public RechargeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.coinIcon = Utils.findRequiredViewAsType(source, R.id.coin_icon, "field 'coinIcon'", ImageView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", StrokeTextView.class);
    target.zeng = Utils.findRequiredViewAsType(source, R.id.zeng, "field 'zeng'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", StrokeTextView.class);
    target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    target.pawTv = Utils.findRequiredViewAsType(source, R.id.paw_tv, "field 'pawTv'", StrokeTextView.class);
    target.pawRl = Utils.findRequiredViewAsType(source, R.id.paw_rl, "field 'pawRl'", RelativeLayout.class);
    target.mailTv = Utils.findRequiredViewAsType(source, R.id.mail_tv, "field 'mailTv'", StrokeTextView.class);
    target.mailRl = Utils.findRequiredViewAsType(source, R.id.mail_rl, "field 'mailRl'", RelativeLayout.class);
    target.rmb = Utils.findRequiredViewAsType(source, R.id.rmb, "field 'rmb'", StrokeTextView.class);
    target.rechargeIcon = Utils.findRequiredViewAsType(source, R.id.recharge_icon, "field 'rechargeIcon'", ImageView.class);
    target.extCoinIcon = Utils.findRequiredViewAsType(source, R.id.ext_coin_icon, "field 'extCoinIcon'", ImageView.class);
    target.extCoinTv = Utils.findRequiredViewAsType(source, R.id.ext_coin_tv, "field 'extCoinTv'", FontTextView.class);
    target.ext = Utils.findRequiredViewAsType(source, R.id.ext, "field 'ext'", RelativeLayout.class);
    target.rechargeRl = Utils.findRequiredViewAsType(source, R.id.recharge_rl, "field 'rechargeRl'", RelativeLayout.class);
    target.discountLine = Utils.findRequiredViewAsType(source, R.id.discount_line, "field 'discountLine'", ImageView.class);
    target.discountRmb = Utils.findRequiredViewAsType(source, R.id.discount_rmb, "field 'discountRmb'", StrokeTextView.class);
    target.zengLl = Utils.findRequiredViewAsType(source, R.id.zeng_ll, "field 'zengLl'", LinearLayout.class);
    // Typed as ViewGroup rather than a concrete layout, so any container under this id passes the
    // type check.
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", ViewGroup.class);
    target.rmb1 = Utils.findRequiredViewAsType(source, R.id.rmb_1, "field 'rmb1'", StrokeTextView.class);
    target.discountRmb1 = Utils.findRequiredViewAsType(source, R.id.discount_rmb_1, "field 'discountRmb1'", StrokeTextView.class);
    target.rmb2 = Utils.findRequiredViewAsType(source, R.id.rmb_2, "field 'rmb2'", StrokeTextView.class);
  }

  /**
   * Subclasses that override unbind must call this version; a second call throws instead of
   * silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg = null;
    target.coinIcon = null;
    target.coin = null;
    target.zeng = null;
    target.timeTv = null;
    target.timeRl = null;
    target.pawTv = null;
    target.pawRl = null;
    target.mailTv = null;
    target.mailRl = null;
    target.rmb = null;
    target.rechargeIcon = null;
    target.extCoinIcon = null;
    target.extCoinTv = null;
    target.ext = null;
    target.rechargeRl = null;
    target.discountLine = null;
    target.discountRmb = null;
    target.zengLl = null;
    target.headRl = null;
    target.rmb1 = null;
    target.discountRmb1 = null;
    target.rmb2 = null;

    // Cleared last, after every field, so the null check at the top only trips on a real second
    // call.
    this.target = null;
  }
}
