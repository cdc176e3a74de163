/*
 * Looks up every view the delivery screen needs, by id under a source view, and writes each into
 * the matching field of the DeliverGoodsActivity passed in; unbind() later sets all of those
 * fields back to null. The constructor must run on the UI thread after the layout holding these
 * ids has been inflated. Each lookup throws if its id is missing or the view is of another class,
 * so a layout change that drops or retypes one of these views fails here, not at the first use.
 * unbind() may run once per binding; the target field doubles as the "still bound" flag.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

/**
 * T is bounded by DeliverGoodsActivity, so this binder fills the fields of that activity or of any
 * subclass it is created for.
 */
public class DeliverGoodsActivity_ViewBinding<T extends DeliverGoodsActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); null means the bindings have been
   * cleared, which the guard in unbind() tests.
   */
  protected T target;

  @UiThread
  public DeliverGoodsActivity_ViewBinding(T target, View source) {
    // Stored before any lookup, so a failing lookup below leaves an already-set target with only
    // the earlier fields filled.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // only names the field in the error thrown when the view is absent or of the wrong type.
    target.caughtBgIcon = Utils.findRequiredViewAsType(source, R.id.caught_bg_icon, "field 'caughtBgIcon'", ImageView.class);
    target.stateBg = Utils.findRequiredViewAsType(source, R.id.state_bg, "field 'stateBg'", ImageView.class);
    target.wawaName = Utils.findRequiredViewAsType(source, R.id.wawa_name, "field 'wawaName'", StrokeTextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.zhuaNameTv = Utils.findRequiredViewAsType(source, R.id.zhua_name_tv, "field 'zhuaNameTv'", StrokeTextView.class);
    target.zhuaNameTel = Utils.findRequiredViewAsType(source, R.id.zhua_name_tel, "field 'zhuaNameTel'", StrokeTextView.class);
    target.addressInfoTv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'addressInfoTv'", StrokeTextView.class);
    target.changeIma = Utils.findRequiredViewAsType(source, R.id.change_ima, "field 'changeIma'", ImageView.class);
    target.otherDetailLabel = Utils.findRequiredViewAsType(source, R.id.other_detail_label, "field 'otherDetailLabel'", StrokeTextView.class);
    target.otherDetailEdit = Utils.findRequiredViewAsType(source, R.id.other_detail_edit, "field 'otherDetailEdit'", EditText.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", StrokeTextView.class);
    target.needMailCard = Utils.findRequiredViewAsType(source, R.id.need_mail_card, "field 'needMailCard'", StrokeTextView.class);
    target.myMailCard = Utils.findRequiredViewAsType(source, R.id.my_mail_card, "field 'myMailCard'", StrokeTextView.class);
    target.selectMailCard = Utils.findRequiredViewAsType(source, R.id.select_mail_card, "field 'selectMailCard'", ImageView.class);
    target.noMailCard = Utils.findRequiredViewAsType(source, R.id.no_mail_card, "field 'noMailCard'", ImageView.class);
    target.mailcardrl = Utils.findRequiredViewAsType(source, R.id.mailcardrl, "field 'mailcardrl'", RelativeLayout.class);
    target.carriagename = Utils.findRequiredViewAsType(source, R.id.carriagename, "field 'carriagename'", StrokeTextView.class);
    target.carriageTv = Utils.findRequiredViewAsType(source, R.id.carriage_tv, "field 'carriageTv'", StrokeTextView.class);
    target.myCoin = Utils.findRequiredViewAsType(source, R.id.my_coin, "field 'myCoin'", StrokeTextView.class);
    target.selectCoin = Utils.findRequiredViewAsType(source, R.id.select_coin, "field 'selectCoin'", ImageView.class);
    target.noCoin = Utils.findRequiredViewAsType(source, R.id.no_coin, "field 'noCoin'", ImageView.class);
    target.mailCost = Utils.findRequiredViewAsType(source, R.id.mailCost, "field 'mailCost'", RelativeLayout.class);
    target.payOrDeliverIma = Utils.findRequiredViewAsType(source, R.id.pay_or_deliver_ima, "field 'payOrDeliverIma'", ImageView.class);
    target.testRl = Utils.findRequiredViewAsType(source, R.id.test_rl, "field 'testRl'", LinearLayout.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.winow = Utils.findRequiredViewAsType(source, R.id.winow, "field 'winow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null drops the activity's references to its views, so the old
    // view hierarchy is not kept alive through these fields.
    target.caughtBgIcon = null;
    target.stateBg = null;
    target.wawaName = null;
    target.stateIcon = null;
    target.zhuaNameTv = null;
    target.zhuaNameTel = null;
    target.addressInfoTv = null;
    target.changeIma = null;
    target.otherDetailLabel = null;
    target.otherDetailEdit = null;
    target.cardName = null;
    target.needMailCard = null;
    target.myMailCard = null;
    target.selectMailCard = null;
    target.noMailCard = null;
    target.mailcardrl = null;
    target.carriagename = null;
    target.carriageTv = null;
    target.myCoin = null;
    target.selectCoin = null;
    target.noCoin = null;
    target.mailCost = null;
    target.payOrDeliverIma = null;
    target.testRl = null;
    target.titleRL = null;
    target.winow = null;

    // Clearing target both releases the activity and arms the guard above for any later call.
    this.target = null;
  }
}
