/*
 * Looks up every view MainOneActivity needs under a root view, stores each in the activity's
 * fields, and wires the compsebtn click to the activity's onClickCompsebtn handler. All lookups
 * happen at once in the constructor, so a missing or wrongly typed view fails construction
 * immediately rather than at first use. unbind reverses this by nulling each field, detaching the
 * one click listener and dropping the target, and it may run only once per binding.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.R;

/**
 * The type parameter lets a subclass of MainOneActivity reuse this binding. Fields are assigned
 * directly on target, so they must be visible from this package.
 */
public class MainOneActivity_ViewBinding<T extends MainOneActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the compsebtn view.
   */
  private View view2131230844;

  @UiThread
  public MainOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerBg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bannerBg'", ImageView.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", RelativeLayout.class);
    target.GameName1 = Utils.findRequiredViewAsType(source, R.id.GameName1, "field 'GameName1'", ImageView.class);
    target.l21 = Utils.findRequiredViewAsType(source, R.id.l2_1, "field 'l21'", RelativeLayout.class);
    target.l3Bg = Utils.findRequiredViewAsType(source, R.id.l3Bg, "field 'l3Bg'", ImageView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb7, "field 'rb7'", RadioButton.class);
    target.rb8 = Utils.findRequiredViewAsType(source, R.id.rb8, "field 'rb8'", RadioButton.class);
    target.rb9 = Utils.findRequiredViewAsType(source, R.id.rb9, "field 'rb9'", RadioButton.class);
    target.rb10 = Utils.findRequiredViewAsType(source, R.id.rb10, "field 'rb10'", RadioButton.class);
    target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb11, "field 'rb11'", RadioButton.class);
    target.rb12 = Utils.findRequiredViewAsType(source, R.id.rb12, "field 'rb12'", RadioButton.class);
    target.rb13 = Utils.findRequiredViewAsType(source, R.id.rb13, "field 'rb13'", RadioButton.class);
    target.rb14 = Utils.findRequiredViewAsType(source, R.id.rb14, "field 'rb14'", RadioButton.class);
    target.rb15 = Utils.findRequiredViewAsType(source, R.id.rb15, "field 'rb15'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", RelativeLayout.class);
    // Fetched as a plain View because the same view serves both the field and the click listener,
    // so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.compsebtn, "field 'compsebtn' and method 'onClickCompsebtn'");
    target.compsebtn = Utils.castView(view, R.id.compsebtn, "field 'compsebtn'", ImageView.class);
    view2131230844 = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onClickCompsebtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCompsebtn(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.bannerBg = null;
    target.l2 = null;
    target.GameName1 = null;
    target.l21 = null;
    target.l3Bg = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.rb8 = null;
    target.rb9 = null;
    target.rb10 = null;
    target.rb11 = null;
    target.rb12 = null;
    target.rb13 = null;
    target.rb14 = null;
    target.rb15 = null;
    target.radioGroup = null;
    target.gridView = null;
    target.l3 = null;
    target.compsebtn = null;
    target.scrollView = null;

    // Removing the listener stops later clicks from calling into a target whose fields are now
    // null.
    view2131230844.setOnClickListener(null);
    view2131230844 = null;

    // Clearing target last is what makes any further unbind call throw.
    this.target = null;
  }
}
