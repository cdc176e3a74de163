/*
 * Binds the views of the multi-item delivery screen into a DeliverMoreGoodsActivity and attaches
 * click handling to nine of them. Each clickable view is looked up, cast into its activity field,
 * kept in a private field of this binder, and given a debouncing listener that forwards the click
 * to a method of the activity. Seven of them share onViewClicked(View), so the activity must tell
 * them apart by the view it receives; the pay/deliver image calls onPayOrDeliverClicked(View) and
 * the deliver-more image calls onDeliverMoreClicked() with no argument. unbind() first nulls the
 * activity's fields, then removes each listener through the private copies, and last clears
 * target, which also guards against a second call.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

/**
 * T is bounded by DeliverMoreGoodsActivity, so the same binder works for that activity or a
 * subclass that keeps these fields and handler methods.
 */
public class DeliverMoreGoodsActivity_ViewBinding<T extends DeliverMoreGoodsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as cleared.
   */
  protected T target;

  /**
   * These copies of the clickable views are needed because unbind() nulls the activity's fields
   * before it detaches the listeners, so the views can only be reached through these.
   */
  private View selectAll1View;
  private View selectAll2View;
  private View selectAll3View;
  private View mailCardAddView;
  private View moneyAddView;
  private View payOrDeliverImaView;
  private View mailSelectView;
  private View moneySelectView;
  private View deliverMoreView;

  @UiThread
  public DeliverMoreGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookups throw if an id is missing from the inflated layout or the view is of another class;
    // the quoted text only names the field in that error.
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", FontTextView.class);
    target.strategyName1 = Utils.findRequiredViewAsType(source, R.id.strategy_name1, "field 'strategyName1'", FontTextView.class);
    // Reused as a scratch slot for each clickable view: looked up once, cast into the field,
    // saved, then given its listener.
    View view;
    // The view is fetched uncast first so the same instance can be stored in both the field and
    // the private copy; the message also names the handler method, since a missing view means no
    // click handling either.
    view = Utils.findRequiredView(source, R.id.select_all1, "field 'selectAll1' and method 'onViewClicked'");
    target.selectAll1 = Utils.castView(view, R.id.select_all1, "field 'selectAll1'", ImageView.class);
    selectAll1View = view;
    // DebouncingOnClickListener from ButterKnife collapses rapid repeated clicks, and doClick
    // receives the clicked view, which is passed on as is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three "select all" images and the add and select images share this handler, so it
        // must branch on the view or its id.
        target.onViewClicked(p0);
      }
    });
    // Each strategy group has a name text, a select-all image, a grid and a container, repeated
    // with suffixes 1, 2 and 3.
    target.personalLv1 = Utils.findRequiredViewAsType(source, R.id.personal_lv1, "field 'personalLv1'", MyGridView.class);
    target.strategy1 = Utils.findRequiredViewAsType(source, R.id.strategy1, "field 'strategy1'", LinearLayout.class);
    target.strategyName2 = Utils.findRequiredViewAsType(source, R.id.strategy_name2, "field 'strategyName2'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.select_all2, "field 'selectAll2' and method 'onViewClicked'");
    target.selectAll2 = Utils.castView(view, R.id.select_all2, "field 'selectAll2'", ImageView.class);
    selectAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalLv2 = Utils.findRequiredViewAsType(source, R.id.personal_lv2, "field 'personalLv2'", MyGridView.class);
    target.strategy2 = Utils.findRequiredViewAsType(source, R.id.strategy2, "field 'strategy2'", LinearLayout.class);
    target.strategyName3 = Utils.findRequiredViewAsType(source, R.id.strategy_name3, "field 'strategyName3'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.select_all3, "field 'selectAll3' and method 'onViewClicked'");
    target.selectAll3 = Utils.castView(view, R.id.select_all3, "field 'selectAll3'", ImageView.class);
    selectAll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalLv3 = Utils.findRequiredViewAsType(source, R.id.personal_lv3, "field 'personalLv3'", MyGridView.class);
    target.strategy3 = Utils.findRequiredViewAsType(source, R.id.strategy3, "field 'strategy3'", LinearLayout.class);
    target.changeAddress = Utils.findRequiredViewAsType(source, R.id.change_address, "field 'changeAddress'", ImageView.class);
    target.otherDetailLabel = Utils.findRequiredViewAsType(source, R.id.other_detail_label, "field 'otherDetailLabel'", StrokeTextView.class);
    target.otherDetailEdit = Utils.findRequiredViewAsType(source, R.id.other_detail_edit, "field 'otherDetailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mail_card_add, "field 'mailCardAdd' and method 'onViewClicked'");
    target.mailCardAdd = Utils.castView(view, R.id.mail_card_add, "field 'mailCardAdd'", ImageView.class);
    mailCardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_add, "field 'moneyAdd' and method 'onViewClicked'");
    target.moneyAdd = Utils.castView(view, R.id.money_add, "field 'moneyAdd'", ImageView.class);
    moneyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay/deliver image is the one clickable view here that goes to its own handler taking the
    // view.
    view = Utils.findRequiredView(source, R.id.pay_or_deliver_ima, "field 'payOrDeliverIma' and method 'onPayOrDeliverClicked'");
    target.payOrDeliverIma = Utils.castView(view, R.id.pay_or_deliver_ima, "field 'payOrDeliverIma'", ImageView.class);
    payOrDeliverImaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayOrDeliverClicked(p0);
      }
    });
    // radioGroup is only bound; this binder attaches no listener to it, so any checked-change
    // handling has to be set up by the activity.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mailCardNum = Utils.findRequiredViewAsType(source, R.id.mail_card_num, "field 'mailCardNum'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.mail_select, "field 'mailSelect' and method 'onViewClicked'");
    target.mailSelect = Utils.castView(view, R.id.mail_select, "field 'mailSelect'", ImageView.class);
    mailSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_select, "field 'moneySelect' and method 'onViewClicked'");
    target.moneySelect = Utils.castView(view, R.id.money_select, "field 'moneySelect'", ImageView.class);
    moneySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dmgCoinNum = Utils.findRequiredViewAsType(source, R.id.dmg_coin_num, "field 'dmgCoinNum'", FontTextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", FontTextView.class);
    target.sv1 = Utils.findRequiredViewAsType(source, R.id.sv1, "field 'sv1'", ObservableScrollView.class);
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    target.activityGv = Utils.findRequiredViewAsType(source, R.id.activity_gv, "field 'activityGv'", MyGridView.class);
    target.sv2 = Utils.findRequiredViewAsType(source, R.id.sv2, "field 'sv2'", ObservableScrollView.class);
    target.activityAddressInfo = Utils.findRequiredViewAsType(source, R.id.activity_address_info, "field 'activityAddressInfo'", FontTextView.class);
    target.activityChangeAddress = Utils.findRequiredViewAsType(source, R.id.activity_change_address, "field 'activityChangeAddress'", ImageView.class);
    target.activityOtherDetailEdit = Utils.findRequiredViewAsType(source, R.id.activity_other_detail_edit, "field 'activityOtherDetailEdit'", EditText.class);
    // Same pattern as the other clickable views, but the handler takes no argument.
    view = Utils.findRequiredView(source, R.id.deliver_more, "field 'deliverMore' and method 'onDeliverMoreClicked'");
    target.deliverMore = Utils.castView(view, R.id.deliver_more, "field 'deliverMore'", ImageView.class);
    deliverMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is dropped because onDeliverMoreClicked() takes no parameters.
        target.onDeliverMoreClicked();
      }
    });
    target.activityLl = Utils.findRequiredViewAsType(source, R.id.activity_ll, "field 'activityLl'", LinearLayout.class);
    target.activityCommon = Utils.findRequiredViewAsType(source, R.id.activity_common, "field 'activityCommon'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the private view copies below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the old hierarchy go once the activity no longer
    // holds it elsewhere.
    target.common = null;
    target.strategyName1 = null;
    target.selectAll1 = null;
    target.personalLv1 = null;
    target.strategy1 = null;
    target.strategyName2 = null;
    target.selectAll2 = null;
    target.personalLv2 = null;
    target.strategy2 = null;
    target.strategyName3 = null;
    target.selectAll3 = null;
    target.personalLv3 = null;
    target.strategy3 = null;
    target.changeAddress = null;
    target.otherDetailLabel = null;
    target.otherDetailEdit = null;
    target.mailCardAdd = null;
    target.moneyAdd = null;
    target.payOrDeliverIma = null;
    target.radioGroup = null;
    target.mailCardNum = null;
    target.mailSelect = null;
    target.moneySelect = null;
    target.dmgCoinNum = null;
    target.addressInfo = null;
    target.sv1 = null;
    target.normalLl = null;
    target.activityGv = null;
    target.sv2 = null;
    target.activityAddressInfo = null;
    target.activityChangeAddress = null;
    target.activityOtherDetailEdit = null;
    target.deliverMore = null;
    target.activityLl = null;
    target.activityCommon = null;

    // Removing each listener drops the captured activity reference; the private copy is then
    // nulled so this binder stops holding the view too.
    selectAll1View.setOnClickListener(null);
    selectAll1View = null;
    selectAll2View.setOnClickListener(null);
    selectAll2View = null;
    selectAll3View.setOnClickListener(null);
    selectAll3View = null;
    mailCardAddView.setOnClickListener(null);
    mailCardAddView = null;
    moneyAddView.setOnClickListener(null);
    moneyAddView = null;
    payOrDeliverImaView.setOnClickListener(null);
    payOrDeliverImaView = null;
    mailSelectView.setOnClickListener(null);
    mailSelectView = null;
    moneySelectView.setOnClickListener(null);
    moneySelectView = null;
    deliverMoreView.setOnClickListener(null);
    deliverMoreView = null;

    // Cleared last, after all listeners are gone, so the guard at the top now rejects any further
    // call.
    this.target = null;
  }
}
