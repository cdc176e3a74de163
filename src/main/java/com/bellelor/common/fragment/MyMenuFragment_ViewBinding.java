/*
 * Binds the menu fragment's views by id and gives ten of them click listeners. The constructor
 * takes each clickable view through the same steps: find it, cast it to its field type, keep it in
 * a private field, then attach a debouncing listener that calls back into the fragment. unbind
 * undoes this in order: it nulls the fragment's view fields, removes each listener, and finally
 * clears target, which also marks the binding as used up.
 */
package com.bellelor.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

/**
 * Binds the menu views by id and connects the seven items and mid to onViewClicked(View), and left
 * and right to the toggle onViewClicked(). Every view is required.
 */
public class MyMenuFragment_ViewBinding<T extends MyMenuFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null afterwards means the binding has
   * already been undone.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View myView;
  private View invitView;
  private View rechargeView;
  private View composeStoreView;
  private View settingView;
  private View gameRecordView;
  private View coinRecordView;
  private View leftView;
  private View rightView;
  private View midView;

  @UiThread
  public MyMenuFragment_ViewBinding(final T target, View source) {
    // Stored first, so that unbind can reach the fragment's fields later.
    this.target = target;

    // Reused for each clickable view in turn: looked up as a plain View, cast into the fragment's
    // field, kept in its own private field, and then given a listener.
    View view;
    // menuBt, leftbg and rightbg get a view but no listener, so they have no private field here,
    // and unbind only nulls them.
    target.menuBt = Utils.findRequiredViewAsType(source, R.id.menu_bt, "field 'menuBt'", ImageView.class);
    // If R.id.my is missing from source, Butter Knife throws, and this description string, naming
    // the field and the method, goes into the exception text.
    view = Utils.findRequiredView(source, R.id.my, "field 'my' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, so a type change in the layout fails here
    // at bind time rather than later at a click.
    target.my = Utils.castView(view, R.id.my, "field 'my'", ImageView.class);
    myView = view;
    // The seven items and mid go to onViewClicked(View), which opens the screen of the clicked id;
    // a double tap reaches it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // invit, recharge, composeStore, setting, gameRecord and coinRecord follow the same four
    // steps, each with its own listener instance.
    view = Utils.findRequiredView(source, R.id.invit, "field 'invit' and method 'onViewClicked'");
    target.invit = Utils.castView(view, R.id.invit, "field 'invit'", ImageView.class);
    invitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", ImageView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.compose_store, "field 'composeStore' and method 'onViewClicked'");
    target.composeStore = Utils.castView(view, R.id.compose_store, "field 'composeStore'", ImageView.class);
    composeStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_record, "field 'gameRecord' and method 'onViewClicked'");
    target.gameRecord = Utils.castView(view, R.id.game_record, "field 'gameRecord'", ImageView.class);
    gameRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_record, "field 'coinRecord' and method 'onViewClicked'");
    target.coinRecord = Utils.castView(view, R.id.coin_record, "field 'coinRecord'", ImageView.class);
    coinRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftbg = Utils.findRequiredViewAsType(source, R.id.leftbg, "field 'leftbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    // left is an ImageView while right and mid are RelativeLayouts; each cast type must match the
    // layout, or binding throws.
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    leftView = view;
    // left and right both toggle the menu through the no-argument onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", RelativeLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Unlike left and right, mid passes the clicked RelativeLayout itself to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.mid, "field 'mid' and method 'onViewClicked'");
    target.mid = Utils.castView(view, R.id.mid, "field 'mid'", RelativeLayout.class);
    midView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup: if rightbg is missing, every view above is already bound and
    // listening when the exception is thrown.
    target.rightbg = Utils.findRequiredViewAsType(source, R.id.rightbg, "field 'rightbg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled so that the fragment no longer holds its views after
    // unbinding.
    target.menuBt = null;
    target.my = null;
    target.invit = null;
    target.recharge = null;
    target.composeStore = null;
    target.setting = null;
    target.gameRecord = null;
    target.coinRecord = null;
    target.leftbg = null;
    target.left = null;
    target.right = null;
    target.mid = null;
    target.rightbg = null;

    // Each anonymous listener captures target, so it is removed from its view before the view
    // reference is dropped; otherwise a view that outlives the binding would keep the fragment
    // reachable.
    myView.setOnClickListener(null);
    myView = null;
    invitView.setOnClickListener(null);
    invitView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    composeStoreView.setOnClickListener(null);
    composeStoreView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    gameRecordView.setOnClickListener(null);
    gameRecordView = null;
    coinRecordView.setOnClickListener(null);
    coinRecordView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    midView.setOnClickListener(null);
    midView = null;

    // Cleared last, because this is the value that the guard above checks on a later call.
    this.target = null;
  }
}
