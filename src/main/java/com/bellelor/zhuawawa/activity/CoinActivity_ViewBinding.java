/*
 * Connects CoinActivity's annotated view fields to the views of its inflated layout, and releases
 * them later. The constructor looks up each id in the source view, checks its class and assigns it
 * into the target activity. unbind nulls the same fields and drops the target, so each binding can
 * be cleared only once.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

public class CoinActivity_ViewBinding<T extends CoinActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which marks the
   * bindings as cleared.
   */
  protected T target;

  @UiThread
  public CoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and typed. A missing id, or a view of another class, throws at bind
    // time with the quoted field name in the message, so this list must stay in step with the
    // layout and the activity's fields.
    target.caughtBgIcon = Utils.findRequiredViewAsType(source, R.id.caught_bg_icon, "field 'caughtBgIcon'", ImageView.class);
    target.stateBg = Utils.findRequiredViewAsType(source, R.id.state_bg, "field 'stateBg'", ImageView.class);
    target.wawaName = Utils.findRequiredViewAsType(source, R.id.wawa_name, "field 'wawaName'", StrokeTextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.tradNo = Utils.findRequiredViewAsType(source, R.id.trad_no, "field 'tradNo'", StrokeTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", StrokeTextView.class);
    target.getCoinNum = Utils.findRequiredViewAsType(source, R.id.get_coin_num, "field 'getCoinNum'", StrokeTextView.class);
    target.zhuaNameTv = Utils.findRequiredViewAsType(source, R.id.zhua_name_tv, "field 'zhuaNameTv'", StrokeTextView.class);
    target.zhuaNameTel = Utils.findRequiredViewAsType(source, R.id.zhua_name_tel, "field 'zhuaNameTel'", StrokeTextView.class);
    target.addressInfoTv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'addressInfoTv'", StrokeTextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", StrokeTextView.class);
    target.whereKuaiTv = Utils.findRequiredViewAsType(source, R.id.where_kuai_tv, "field 'whereKuaiTv'", StrokeTextView.class);
    target.kuaidiDan = Utils.findRequiredViewAsType(source, R.id.kuaidi_dan, "field 'kuaidiDan'", StrokeTextView.class);
    target.coinFlag = Utils.findRequiredViewAsType(source, R.id.coin_flag, "field 'coinFlag'", LinearLayout.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.winow = Utils.findRequiredViewAsType(source, R.id.winow, "field 'winow'", LinearLayout.class);
    target.titleApp = Utils.findRequiredViewAsType(source, R.id.title_app, "field 'titleApp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to the views. Any access to them
    // afterwards sees null.
    target.caughtBgIcon = null;
    target.stateBg = null;
    target.wawaName = null;
    target.stateIcon = null;
    target.tradNo = null;
    target.state = null;
    target.getCoinNum = null;
    target.zhuaNameTv = null;
    target.zhuaNameTel = null;
    target.addressInfoTv = null;
    target.flag = null;
    target.whereKuaiTv = null;
    target.kuaidiDan = null;
    target.coinFlag = null;
    target.titleRL = null;
    target.winow = null;
    target.titleApp = null;

    // Clearing the target is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
