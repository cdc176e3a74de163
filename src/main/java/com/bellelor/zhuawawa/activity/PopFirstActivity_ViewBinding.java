/*
 * Finds PopFirstActivity's picture under a root view and assigns it to the activity's field;
 * unbind nulls it again and can run only once.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class PopFirstActivity_ViewBinding<T extends PopFirstActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PopFirstActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
