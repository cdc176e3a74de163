/*
 * Binds the digit fragment's views: the constructor looks up each id in the inflated layout,
 * checks its type and stores it in the matching field, and unbind clears those fields again.
 */
package com.bellelor.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class MyPicNumFragment_ViewBinding<T extends MyPicNumFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyPicNumFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks the id or the view has another type, naming the
    // field in the message.
    target.thousand = Utils.findRequiredViewAsType(source, R.id.thousand, "field 'thousand'", ImageView.class);
    target.hundred = Utils.findRequiredViewAsType(source, R.id.hundred, "field 'hundred'", ImageView.class);
    target.ten = Utils.findRequiredViewAsType(source, R.id.ten, "field 'ten'", ImageView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitName'", ImageView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thousand = null;
    target.hundred = null;
    target.ten = null;
    target.one = null;
    target.unitName = null;
    target.father = null;

    this.target = null;
  }
}
