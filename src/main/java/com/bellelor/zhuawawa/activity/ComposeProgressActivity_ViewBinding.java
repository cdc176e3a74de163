/*
 * Connects the views of the compose-progress layout to the fields of a ComposeProgressActivity and
 * sends clicks on the compose button to onComposeClicked, which takes no view. unbind clears the
 * fields, removes the listener and drops the target; it may run only once.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.R;

public class ComposeProgressActivity_ViewBinding<T extends ComposeProgressActivity> implements Unbinder {
  protected T target;

  /**
   * The compose button is kept so unbind can remove its listener.
   */
  private View compsebtnView;

  @UiThread
  public ComposeProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.common = Utils.findRequiredViewAsType(source, R.id.common, "field 'common'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compsebtn, "field 'compsebtn' and method 'onComposeClicked'");
    target.compsebtn = Utils.castView(view, R.id.compsebtn, "field 'compsebtn'", ImageView.class);
    compsebtnView = view;
    // A double tap reaches the handler once, so one tap sends one compose request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComposeClicked();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.name = null;
    target.common = null;
    target.compsebtn = null;
    target.listView = null;
    target.scrollView = null;

    compsebtnView.setOnClickListener(null);
    compsebtnView = null;

    this.target = null;
  }
}
