/*
 * Binds the views of a GameActivity2 layout to the activity's fields and routes taps and touches
 * on eleven views to the activity's handler methods, then reverses all of it in unbind. The
 * constructor looks up every view under the given source view and fails at once if any is missing
 * or of the wrong type. It also keeps a private reference to each view that was given a listener.
 * unbind clears the activity's fields first, then detaches each listener through those private
 * references, and finally drops the target so that a second unbind call throws. Both the
 * constructor and unbind are meant to run on the UI thread.
 */
package com.bellelor.zhuawawa.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellelor.common.myfont.FontTextView;
import com.bellelor.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class GameActivity2_ViewBinding<T extends GameActivity2> implements Unbinder {
  /**
   * The activity whose fields are filled in; set by the constructor and set to null by unbind,
   * which treats null as the sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private fields keeps a view that received a listener, in binding order:
   * changebtn, wait_start_play, rightbtn, upbtn, downbtn, leftbtn, catchbtn1, prop_time1,
   * prop_paw1, goods_info and game_record. unbind needs them because it nulls the activity's own
   * fields before it detaches any listener.
   */
  private View view2131230819;

  private View view2131231348;

  private View view2131231179;

  private View view2131231337;

  private View view2131230882;

  private View view2131230995;

  private View view2131230807;

  private View view2131231135;

  private View view2131231119;

  private View view2131230930;

  /**
   * Holds the game_record view, which is bound only for its click handler and has no matching
   * activity field, so this is the only place that view is kept.
   */
  private View view2131230922;

  @UiThread
  public GameActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: the view is found once, cast into the activity
    // field, stored in its private field, and then given its listener.
    View view;
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.sv1 = Utils.findRequiredViewAsType(source, R.id.sv1, "field 'sv1'", SurfaceView.class);
    target.sv2 = Utils.findRequiredViewAsType(source, R.id.sv2, "field 'sv2'", SurfaceView.class);
    target.lodingIma = Utils.findRequiredViewAsType(source, R.id.loding_ima, "field 'lodingIma'", RelativeLayout.class);
    target.gameIma = Utils.findRequiredViewAsType(source, R.id.game_ima, "field 'gameIma'", ImageView.class);
    target.gifIma1 = Utils.findRequiredViewAsType(source, R.id.gif_ima1, "field 'gifIma1'", GifImageView.class);
    target.gifIma = Utils.findRequiredViewAsType(source, R.id.gif_ima, "field 'gifIma'", GifImageView.class);
    target.lineUpRv = Utils.findRequiredViewAsType(source, R.id.line_up_rv, "field 'lineUpRv'", RecyclerView.class);
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.changebtn, "field 'changebtn' and method 'onClick'");
    target.changebtn = Utils.castView(view, R.id.changebtn, "field 'changebtn'", ImageView.class);
    view2131230819 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls the handler once. doClick receives the tapped
    // view, which is what onClick gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popRecharge = Utils.findRequiredViewAsType(source, R.id.popRecharge, "field 'popRecharge'", ImageView.class);
    target.popshare = Utils.findRequiredViewAsType(source, R.id.popshare, "field 'popshare'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", FontTextView.class);
    target.nameRL = Utils.findRequiredViewAsType(source, R.id.nameRL, "field 'nameRL'", RelativeLayout.class);
    target.showLiveIcon = Utils.findRequiredViewAsType(source, R.id.show_live_icon, "field 'showLiveIcon'", CircleImageView.class);
    target.stateStr = Utils.findRequiredViewAsType(source, R.id.state_str, "field 'stateStr'", FontTextView.class);
    target.plstate = Utils.findRequiredViewAsType(source, R.id.plstate, "field 'plstate'", RelativeLayout.class);
    target.headrl = Utils.findRequiredViewAsType(source, R.id.headrl, "field 'headrl'", RelativeLayout.class);
    target.curPlayer = Utils.findRequiredViewAsType(source, R.id.curPlayer, "field 'curPlayer'", RelativeLayout.class);
    target.timeBg = Utils.findRequiredViewAsType(source, R.id.time_bg, "field 'timeBg'", ImageView.class);
    target.timerl = Utils.findRequiredViewAsType(source, R.id.timerl, "field 'timerl'", RelativeLayout.class);
    target.chartRl = Utils.findRequiredViewAsType(source, R.id.chart_rl, "field 'chartRl'", RelativeLayout.class);
    target.waitTv = Utils.findRequiredViewAsType(source, R.id.wait_tv, "field 'waitTv'", TextView.class);
    target.mid = Utils.findRequiredViewAsType(source, R.id.mid, "field 'mid'", RelativeLayout.class);
    target.gamePlayTv = Utils.findRequiredViewAsType(source, R.id.game_play_tv, "field 'gamePlayTv'", ImageView.class);
    target.waitLivePrice = Utils.findRequiredViewAsType(source, R.id.wait_live_price, "field 'waitLivePrice'", TextView.class);
    target.waitLivePriceIcon = Utils.findRequiredViewAsType(source, R.id.wait_live_price_icon, "field 'waitLivePriceIcon'", ImageView.class);
    // wait_start_play has its own handler, onClickWaitStartPlay, apart from the general onClick
    // used by changebtn.
    view = Utils.findRequiredView(source, R.id.wait_start_play, "field 'waitStartPlay' and method 'onClickWaitStartPlay'");
    target.waitStartPlay = Utils.castView(view, R.id.wait_start_play, "field 'waitStartPlay'", RelativeLayout.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWaitStartPlay(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.inputbutton = Utils.findRequiredViewAsType(source, R.id.inputbutton, "field 'inputbutton'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.waitRl = Utils.findRequiredViewAsType(source, R.id.wait_rl, "field 'waitRl'", RelativeLayout.class);
    target.gameReady = Utils.findRequiredViewAsType(source, R.id.game_ready, "field 'gameReady'", RelativeLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightbtn, "field 'rightbtn' and method 'onTouch'");
    target.rightbtn = Utils.castView(view, R.id.rightbtn, "field 'rightbtn'", ImageView.class);
    view2131231179 = view;
    // The direction buttons get a plain touch listener instead of a click listener, so the
    // activity sees every down, move and up event. The boolean that onTouch returns decides
    // whether the event is consumed; if it is false, later events of the same gesture are not
    // delivered to this view.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // upbtn, downbtn and leftbtn use the same routing as rightbtn. All four arrows share one
    // onTouch, which can tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.upbtn, "field 'upbtn' and method 'onTouch'");
    target.upbtn = Utils.castView(view, R.id.upbtn, "field 'upbtn'", ImageView.class);
    view2131231337 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.downbtn, "field 'downbtn' and method 'onTouch'");
    target.downbtn = Utils.castView(view, R.id.downbtn, "field 'downbtn'", ImageView.class);
    view2131230882 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftbtn, "field 'leftbtn' and method 'onTouch'");
    target.leftbtn = Utils.castView(view, R.id.leftbtn, "field 'leftbtn'", ImageView.class);
    view2131230995 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.direction = Utils.findRequiredViewAsType(source, R.id.direction, "field 'direction'", RelativeLayout.class);
    // catchbtn1 is debounced like the other click targets, so one rapid double tap reaches onCatch
    // only once.
    view = Utils.findRequiredView(source, R.id.catchbtn1, "field 'catchbtn1' and method 'onCatch'");
    target.catchbtn1 = Utils.castView(view, R.id.catchbtn1, "field 'catchbtn1'", ImageView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatch(p0);
      }
    });
    target.myShao = Utils.findRequiredViewAsType(source, R.id.my_shao, "field 'myShao'", RelativeLayout.class);
    // The ids prop_time1 and prop_paw1 bind to fields named propTime and propPaw. A change to the
    // ids must be made here and in the layout, not just in the field names.
    view = Utils.findRequiredView(source, R.id.prop_time1, "field 'propTime' and method 'onPropTime'");
    target.propTime = Utils.castView(view, R.id.prop_time1, "field 'propTime'", ImageView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPropTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prop_paw1, "field 'propPaw' and method 'onPropPaw'");
    target.propPaw = Utils.castView(view, R.id.prop_paw1, "field 'propPaw'", ImageView.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPropPaw(p0);
      }
    });
    target.gamePlay = Utils.findRequiredViewAsType(source, R.id.game_play, "field 'gamePlay'", RelativeLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
    // winow is bound as a plain ViewGroup, so the activity can use it only through that type.
    target.winow = Utils.findRequiredViewAsType(source, R.id.winow, "field 'winow'", ViewGroup.class);
    target.propPawAdd = Utils.findRequiredViewAsType(source, R.id.prop_paw_add, "field 'propPawAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_info, "field 'goodsInfo' and method 'onClickGoodsInfo'");
    target.goodsInfo = Utils.castView(view, R.id.goods_info, "field 'goodsInfo'", ImageView.class);
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoodsInfo(p0);
      }
    });
    target.titleApp = Utils.findRequiredViewAsType(source, R.id.title_app, "field 'titleApp'", ImageView.class);
    target.catchbtnAnim = Utils.findRequiredViewAsType(source, R.id.catchbtn_anim, "field 'catchbtnAnim'", ImageView.class);
    target.propPawAnim = Utils.findRequiredViewAsType(source, R.id.prop_paw_anim, "field 'propPawAnim'", ImageView.class);
    target.propPawAnim2 = Utils.findRequiredViewAsType(source, R.id.prop_paw_anim2, "field 'propPawAnim2'", ImageView.class);
    // This view is bound only for its click handler, with no field assignment. The private
    // reference stored next is the only handle kept on it.
    view = Utils.findRequiredView(source, R.id.game_record, "method 'onClickGameResultImaTwo'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameResultImaTwo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the activity holds no view references after
    // unbind.
    target.relativeLayout3 = null;
    target.head = null;
    target.sv1 = null;
    target.sv2 = null;
    target.lodingIma = null;
    target.gameIma = null;
    target.gifIma1 = null;
    target.gifIma = null;
    target.lineUpRv = null;
    target.changebtn = null;
    target.popRecharge = null;
    target.popshare = null;
    target.name = null;
    target.nameRL = null;
    target.showLiveIcon = null;
    target.stateStr = null;
    target.plstate = null;
    target.headrl = null;
    target.curPlayer = null;
    target.timeBg = null;
    target.timerl = null;
    target.chartRl = null;
    target.waitTv = null;
    target.mid = null;
    target.gamePlayTv = null;
    target.waitLivePrice = null;
    target.waitLivePriceIcon = null;
    target.waitStartPlay = null;
    target.bottomRl = null;
    target.inputbutton = null;
    target.relativeLayout = null;
    target.waitRl = null;
    target.gameReady = null;
    target.space = null;
    target.rightbtn = null;
    target.upbtn = null;
    target.downbtn = null;
    target.leftbtn = null;
    target.direction = null;
    target.catchbtn1 = null;
    target.myShao = null;
    target.propTime = null;
    target.propPaw = null;
    target.gamePlay = null;
    target.bottom = null;
    target.winow = null;
    target.propPawAdd = null;
    target.goodsInfo = null;
    target.titleApp = null;
    target.catchbtnAnim = null;
    target.propPawAnim = null;
    target.propPawAnim2 = null;

    // Listeners are removed through the private references because the activity's fields are
    // already null. Each anonymous listener captures target, so leaving them attached would keep
    // the activity reachable from its views. Touch views are cleared with setOnTouchListener and
    // click views with setOnClickListener, matching how each was bound.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231179.setOnTouchListener(null);
    view2131231179 = null;
    view2131231337.setOnTouchListener(null);
    view2131231337 = null;
    view2131230882.setOnTouchListener(null);
    view2131230882 = null;
    view2131230995.setOnTouchListener(null);
    view2131230995 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;

    // Cleared last; after this, any further unbind call fails the check at the top.
    this.target = null;
  }
}
