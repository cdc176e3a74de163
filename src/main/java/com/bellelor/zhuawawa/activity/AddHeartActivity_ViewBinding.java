/*
 * Connects the views of the heart-sharing layout to the fields of an AddHeartActivity and sends
 * clicks on the Qzone and Moments buttons to their share handlers. unbind clears those fields,
 * removes the two listeners and drops the target; it may run only once.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class AddHeartActivity_ViewBinding<T extends AddHeartActivity> implements Unbinder {
  protected T target;

  /**
   * The two share buttons are kept so unbind can remove their listeners.
   */
  private View shareQqzoneView;
  private View shareWxCircleView;

  @UiThread
  public AddHeartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.share_qqzone, "field 'shareQqzone' and method 'onClickhareQqzone'");
    target.shareQqzone = Utils.castView(view, R.id.share_qqzone, "field 'shareQqzone'", ImageView.class);
    shareQqzoneView = view;
    // A double tap reaches the handler once, so one tap opens one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickhareQqzone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_circle, "field 'shareWxCircle' and method 'shareWxCircle'");
    target.shareWxCircle = Utils.castView(view, R.id.share_wx_circle, "field 'shareWxCircle'", ImageView.class);
    shareWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWxCircle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg = null;
    target.head = null;
    target.listView = null;
    target.shareQqzone = null;
    target.shareWxCircle = null;

    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareWxCircleView.setOnClickListener(null);
    shareWxCircleView = null;

    this.target = null;
  }
}
