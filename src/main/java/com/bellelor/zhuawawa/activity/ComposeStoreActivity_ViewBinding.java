/*
 * Finds ComposeStoreActivity's banner and goods grid under a root view and assigns them to the
 * activity's fields; unbind nulls them again and can run only once. The activity sets its own
 * item listener.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bellelor.zhuawawa.R;

public class ComposeStoreActivity_ViewBinding<T extends ComposeStoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ComposeStoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.gridView = null;

    this.target = null;
  }
}
