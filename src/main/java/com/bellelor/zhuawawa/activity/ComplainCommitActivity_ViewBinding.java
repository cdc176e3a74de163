/*
 * Connects ComplainCommitActivity's reason field and back area to views found in a given source
 * view, and routes taps on the back area to the activity's back method. The back view is kept in a
 * field so that unbind can remove its listener; unbind also clears both activity fields and then
 * drops the target, so a second call throws.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class ComplainCommitActivity_ViewBinding<T extends ComplainCommitActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view only so unbind can detach its click listener.
   */
  private View view2131231172;

  @UiThread
  public ComplainCommitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout7, "field 'relativeLayout7' and method 'back'");
    target.relativeLayout7 = Utils.castView(view, R.id.relativeLayout7, "field 'relativeLayout7'", RelativeLayout.class);
    view2131231172 = view;
    // A debouncing listener drops taps that arrive in quick succession, so back is not called
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editReason = null;
    target.relativeLayout7 = null;

    view2131231172.setOnClickListener(null);
    view2131231172 = null;

    this.target = null;
  }
}
