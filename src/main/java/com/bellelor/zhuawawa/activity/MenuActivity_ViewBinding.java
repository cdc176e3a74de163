/*
 * Finds MenuActivity's six annotated views under a root view and assigns them to the activity's
 * fields; unbind nulls them again and can run only once. No click listeners are set here, because
 * the activity installs its own in onCreate.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class MenuActivity_ViewBinding<T extends MenuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MenuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message.
    target.soundBtn1 = Utils.findRequiredViewAsType(source, R.id.soundBtn1, "field 'soundBtn1'", ImageButton.class);
    target.pawBtn = Utils.findRequiredViewAsType(source, R.id.pawBtn, "field 'pawBtn'", ImageButton.class);
    target.soundBtn2 = Utils.findRequiredViewAsType(source, R.id.soundBtn2, "field 'soundBtn2'", ImageButton.class);
    target.popbg = Utils.findRequiredViewAsType(source, R.id.popbg, "field 'popbg'", RelativeLayout.class);
    target.deleteQq = Utils.findRequiredViewAsType(source, R.id.delete_qq, "field 'deleteQq'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here; clearing target at the end is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.soundBtn1 = null;
    target.pawBtn = null;
    target.soundBtn2 = null;
    target.popbg = null;
    target.deleteQq = null;
    target.head = null;

    this.target = null;
  }
}
