/*
 * Binds MyChatFragment's views by id, attaches click listeners that call its handlers, and undoes
 * this in unbind. The constructor looks up each required view in source, casts it to the field's
 * type and stores it on target. For the five clickable views it also keeps its own reference, so
 * unbind can clear their listeners. chat_3, small_chat and et all route to onClickChatPop, chat_up
 * to onClickChatUp and chat_down to onClickChatDown. A second call to unbind throws
 * IllegalStateException, because the first call sets target to null.
 */
package com.bellelor.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.zhuawawa.R;

public class MyChatFragment_ViewBinding<T extends MyChatFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; it also serves as the flag that shows the
   * bindings are still live.
   */
  protected T target;

  private View view2131230821;

  private View view2131230824;

  private View view2131231232;

  private View view2131230822;

  private View view2131230894;

  @UiThread
  public MyChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and this text names the field and
    // method in the resulting message.
    view = Utils.findRequiredView(source, R.id.chat_3, "field 'chat3' and method 'onClickChatPop'");
    target.chat3 = Utils.castView(view, R.id.chat_3, "field 'chat3'", ImageView.class);
    view2131230821 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatPop(p0);
      }
    });
    target.smallListView = Utils.findRequiredViewAsType(source, R.id.small_list_view, "field 'smallListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.chat_up, "field 'chatUp' and method 'onClickChatUp'");
    target.chatUp = Utils.castView(view, R.id.chat_up, "field 'chatUp'", ImageView.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_chat, "field 'smallChat' and method 'onClickChatPop'");
    target.smallChat = Utils.castView(view, R.id.small_chat, "field 'smallChat'", LinearLayout.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatPop(p0);
      }
    });
    target.bigListView = Utils.findRequiredViewAsType(source, R.id.big_list_view, "field 'bigListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.chat_down, "field 'chatDown' and method 'onClickChatDown'");
    target.chatDown = Utils.castView(view, R.id.chat_down, "field 'chatDown'", ImageView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatDown(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onClickChatPop'");
    // et is declared as a plain View, so it is stored without a cast.
    target.et = view;
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChatPop(p0);
      }
    });
    target.bigChat = Utils.findRequiredViewAsType(source, R.id.big_chat, "field 'bigChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chat3 = null;
    target.smallListView = null;
    target.chatUp = null;
    target.smallChat = null;
    target.bigListView = null;
    target.chatDown = null;
    target.et = null;
    target.bigChat = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;

    this.target = null;
  }
}
