/*
 * Connects the views of the my-prizes layout to the fields of a PersonalInfoActivity and sends
 * clicks on the compose button, the catch count and the mail button to their handlers; the mail
 * button has no field. unbind clears the fields, removes the three listeners and drops the target;
 * it may run only once.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These three views got click listeners from the constructor and are kept so unbind can remove
   * those listeners; they are null again only after unbind.
   */
  private View compsebtnView;
  private View personalNumView;
  private View mailView;

  /**
   * Finds every required view under source. A missing id or a view of another type makes Utils
   * throw, naming the field or method from the description string, so a layout change fails here
   * when the binding is made.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local is reused for each clickable view: looked up as a plain View, cast for the
    // field, then given the listener and saved for unbind.
    View view;
    target.personalLv = Utils.findRequiredViewAsType(source, R.id.personal_lv, "field 'personalLv'", MyGridView.class);
    target.titleRL = Utils.findRequiredViewAsType(source, R.id.titleRL, "field 'titleRL'", RelativeLayout.class);
    target.showLiveIcon = Utils.findRequiredViewAsType(source, R.id.show_live_icon, "field 'showLiveIcon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", StrokeTextView.class);
    target.idStr = Utils.findRequiredViewAsType(source, R.id.id_str, "field 'idStr'", StrokeTextView.class);
    target.sv1 = Utils.findRequiredViewAsType(source, R.id.sv1, "field 'sv1'", ObservableScrollView.class);
    target.winow = Utils.findRequiredViewAsType(source, R.id.winow, "field 'winow'", LinearLayout.class);
    target.headrl = Utils.findRequiredViewAsType(source, R.id.headrl, "field 'headrl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.compsebtn, "field 'compsebtn' and method 'onClickCompsebtn'");
    target.compsebtn = Utils.castView(view, R.id.compsebtn, "field 'compsebtn'", ImageView.class);
    compsebtnView = view;
    // A double tap reaches the handler once, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the constructor's final target parameter, not this.target, so the
        // handlers still run on the activity until unbind removes the listeners.
        target.onClickCompsebtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_num, "field 'personalNum' and method 'onPersonalNum'");
    target.personalNum = Utils.castView(view, R.id.personal_num, "field 'personalNum'", TextView.class);
    personalNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalNum(p0);
      }
    });
    // These lookups are independent of each other, so their order among the clickable ones does
    // not matter.
    target.curPlayer = Utils.findRequiredViewAsType(source, R.id.curPlayer, "field 'curPlayer'", RelativeLayout.class);
    target.nameRL = Utils.findRequiredViewAsType(source, R.id.nameRL, "field 'nameRL'", LinearLayout.class);
    target.midbg = Utils.findRequiredViewAsType(source, R.id.midbg, "field 'midbg'", RelativeLayout.class);
    // The mail button is bound only to onMailClick, so this field is its only reference.
    view = Utils.findRequiredView(source, R.id.mail, "method 'onMailClick'");
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before it could dereference the listener views that the first
    // one already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalLv = null;
    target.titleRL = null;
    target.showLiveIcon = null;
    target.name = null;
    target.idStr = null;
    target.sv1 = null;
    target.winow = null;
    target.headrl = null;
    target.compsebtn = null;
    target.personalNum = null;
    target.curPlayer = null;
    target.nameRL = null;
    target.midbg = null;

    // Each listener holds the activity, so clearing it stops the views from keeping the activity
    // reachable through their click handlers.
    compsebtnView.setOnClickListener(null);
    compsebtnView = null;
    personalNumView.setOnClickListener(null);
    personalNumView = null;
    mailView.setOnClickListener(null);
    mailView = null;

    // Clearing the target last is what the check at the start of unbind tests.
    this.target = null;
  }
}
