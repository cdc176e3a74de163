/*
 * Connects the views of a layout to the fields of a BargainShareActivity and sends their clicks to
 * its handlers, then undoes all of it on request. The constructor looks up each required view in
 * the source hierarchy and checks its type before storing it in the matching target field.
 * Clickable views are also kept in a private field and get a listener. unbind clears the target
 * fields, detaches those listeners and drops the target. It must follow the constructor and may
 * run only once, since a second call throws.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.SectorView;
import com.bellelor.zhuawawa.R;

public class BargainShareActivity_ViewBinding<T extends BargainShareActivity> implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and the end of unbind sets it to null, which is
   * how a repeat unbind is detected.
   */
  protected T target;

  /**
   * Each private View field keeps one view that got a click listener, so unbind can remove that
   * listener even after the target's own field has been cleared.
   */
  private View view2131230937;

  private View view2131230832;

  private View view2131230799;

  private View view2131231352;

  private View view2131231353;

  private View view2131231140;

  private View view2131231220;

  private View view2131230782;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws at once, with the quoted field or method description in the message, so layout and
   * activity must stay in step.
   */
  @UiThread
  public BargainShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onViewClicked'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    view2131230937 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches the handler once. Seven views share onViewClicked, which has to tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only need the combined find-and-cast call and are not
    // remembered by this binding.
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", FontTextView.class);
    // The banner field is filled from the pic id, so the field name and the id differ here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.pic, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", FontTextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", FontTextView.class);
    target.needTv = Utils.findRequiredViewAsType(source, R.id.need_tv, "field 'needTv'", FontTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", FontTextView.class);
    target.leftTimeTv = Utils.findRequiredViewAsType(source, R.id.left_time_tv, "field 'leftTimeTv'", FontTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyGridView.class);
    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.vertical_scroll_view, "field 'verticalScrollView'", ScrollView.class);
    target.shareCommon = Utils.findRequiredViewAsType(source, R.id.share_common, "field 'shareCommon'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_circle, "field 'weixinCircle' and method 'onViewClicked'");
    target.weixinCircle = Utils.castView(view, R.id.weixin_circle, "field 'weixinCircle'", ImageView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share panel container also routes its clicks to onViewClicked, the same handler as the
    // share buttons.
    view = Utils.findRequiredView(source, R.id.share_panel, "field 'sharePanel' and method 'onViewClicked'");
    target.sharePanel = Utils.castView(view, R.id.share_panel, "field 'sharePanel'", LinearLayout.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinShade = Utils.findRequiredViewAsType(source, R.id.weixin_shade, "field 'weixinShade'", SectorView.class);
    target.weixinCircleShade = Utils.findRequiredViewAsType(source, R.id.weixin_circle_shade, "field 'weixinCircleShade'", SectorView.class);
    target.qqShade = Utils.findRequiredViewAsType(source, R.id.qq_shade, "field 'qqShade'", SectorView.class);
    target.allCommon = Utils.findRequiredViewAsType(source, R.id.all_common, "field 'allCommon'", FontTextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.weixinNameStr = Utils.findRequiredViewAsType(source, R.id.weixin_name_str, "field 'weixinNameStr'", FontTextView.class);
    target.weixinTimeStr = Utils.findRequiredViewAsType(source, R.id.weixin_time_str, "field 'weixinTimeStr'", FontTextView.class);
    target.weixinCircleNameStr = Utils.findRequiredViewAsType(source, R.id.weixin_circle_name_str, "field 'weixinCircleNameStr'", FontTextView.class);
    target.weixinCircleTimeStr = Utils.findRequiredViewAsType(source, R.id.weixin_circle_time_str, "field 'weixinCircleTimeStr'", FontTextView.class);
    target.qqNameStr = Utils.findRequiredViewAsType(source, R.id.qq_name_str, "field 'qqNameStr'", FontTextView.class);
    target.qqTimeStr = Utils.findRequiredViewAsType(source, R.id.qq_time_str, "field 'qqTimeStr'", FontTextView.class);
    target.addAnim = Utils.findRequiredViewAsType(source, R.id.add_anim, "field 'addAnim'", FontTextView.class);
    // The bg view is bound only to onBgClicked and has no field on the activity, so the private
    // field below is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onBgClicked'");
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping the view tree reachable after unbind.
    target.help = null;
    target.close = null;
    target.common = null;
    target.banner = null;
    target.name = null;
    target.costTv = null;
    target.needTv = null;
    target.progressBar = null;
    target.btnShare = null;
    target.num = null;
    target.leftTimeTv = null;
    target.listView = null;
    target.verticalScrollView = null;
    target.shareCommon = null;
    target.weixin = null;
    target.weixinCircle = null;
    target.qq = null;
    target.sharePanel = null;
    target.weixinShade = null;
    target.weixinCircleShade = null;
    target.qqShade = null;
    target.allCommon = null;
    target.llLayout = null;
    target.weixinNameStr = null;
    target.weixinTimeStr = null;
    target.weixinCircleNameStr = null;
    target.weixinCircleTimeStr = null;
    target.qqNameStr = null;
    target.qqTimeStr = null;
    target.addAnim = null;

    // Each listener captures the target, so it is removed from its view. Otherwise a view still
    // referenced elsewhere would keep the activity alive.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;

    // Nulling the target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
