/*
 * Binds ComplainActivity's titleApp field and wires the see_vod view to playvideo, then undoes
 * both on unbind. The view is kept in seeVodView so unbind can remove its listener. A second
 * unbind throws IllegalStateException.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class ComplainActivity_ViewBinding<T extends ComplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View seeVodView;

  @UiThread
  public ComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleApp = Utils.findRequiredViewAsType(source, R.id.title_app, "field 'titleApp'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.see_vod, "method 'playvideo'");
    seeVodView = view;
    // The debouncing listener drops clicks that repeat in quick succession, so a double tap starts
    // the player once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playvideo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleApp = null;

    // Removing the listener stops clicks from reaching the activity after unbinding.
    seeVodView.setOnClickListener(null);
    seeVodView = null;

    this.target = null;
  }
}
