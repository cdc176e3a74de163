/*
 * Shows one bargain entry from the cached user data and lets the user share it to WeChat, WeChat
 * Moments or QQ to lower its remaining cost. onCreate picks the entry by the "index" extra, draws
 * it with freshView and loads the list of users who got gifts free. update() refreshes the round
 * countdown, the per-platform cooldown dials, the expiry text and the auto-scroll of that list. A
 * completed share reaches shareListener, which posts the bargain to the server, animates the gain
 * and then swaps in the returned entry and redraws it.
 */
package com.bellelor.zhuawawa.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.bellelor.common.adapter.BargainSucessRecordAdapter;
import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.SimpleGoodsDto;
import com.bellelor.common.dto.UserBargainActivityDto;
import com.bellelor.common.entity.BargainSucessRecordsEntity;
import com.bellelor.common.entity.UserBargainEntity;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.tools.DateUtils;
import com.bellelor.common.tools.DensityUtil;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.SectorView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class BargainShareActivity extends BaseAppCompatActivity {
    @BindView(R.id.pic)
    Banner banner;
    @BindView(R.id.cost_tv)
    FontTextView costTv;
    @BindView(R.id.need_tv)
    FontTextView needTv;
    @BindView(R.id.name)
    FontTextView name;
    @BindView(R.id.left_time_tv)
    FontTextView leftTimeTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.share_common)
    FontTextView shareCommon;
    @BindView(R.id.common)
    FontTextView common;

    /**
     * Dial overlays over the three share buttons; update() sets each sweep in proportion to that
     * platform's remaining cooldown.
     */
    @BindView(R.id.qq_shade)
    SectorView qqShade;
    @BindView(R.id.weixin_circle_shade)
    SectorView weixinCircleShade;
    @BindView(R.id.weixin_shade)
    SectorView weixinShade;


    @BindView(R.id.weixin_time_str)
    FontTextView weixinTimeStr;
    @BindView(R.id.weixin_name_str)
    FontTextView weixinNameStr;
    @BindView(R.id.qq_time_str)
    FontTextView qqTimeStr;
    @BindView(R.id.qq_name_str)
    FontTextView qqNameStr;
    @BindView(R.id.weixin_circle_time_str)
    FontTextView weixinCircleTimeStr;
    @BindView(R.id.weixin_circle_name_str)
    FontTextView weixinCircleNameStr;
    /**
     * Count of platforms whose cooldown has run out, from 0 to 3.
     */
    @BindView(R.id.num)
    FontTextView num;
    @BindView(R.id.all_common)
    FontTextView allCommon;
    @BindView(R.id.listView)
    MyGridView listView;
    @BindView(R.id.share_panel)
    LinearLayout sharePanel;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Floating "+N" label that textMove lifts and fades after a successful bargain.
     */
    @BindView(R.id.add_anim)
    FontTextView addAnim;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.weixin_circle)
    ImageView weixinCircle;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.vertical_scroll_view)
    ScrollView verticalScrollView;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.help)
    ImageView help;

    /**
     * The entry being shown; it is replaced by the server's copy after each successful bargain,
     * and the cache is updated with it.
     */
    private UserBargainActivityDto userBargainActivityDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_share);
        ButterKnife.bind(this);
        sharePanel.setVisibility(View.GONE);
        int index = getIntent().getIntExtra("index", 0);
        // The index must be valid for the cached list; without an extra it falls back to the first
        // entry.
        userBargainActivityDto = UserDataManager.Instance().userBargainEntity.getData().get(index);
        startUpdate(1000);
        freshView();
        // Fetches up to 50 success records from page 0; the grid and the total line are filled
        // only when the result code is 0.
        OkHttpUtils.get()
                .url(App.getUrl() + "/bargain/sucessRecords.do")
                .addParams("pageNum", "0")
                .addParams("pageSize", "50")
                .build()
                .execute(new MyStringCallBack(this) {
                    @Override
                    public void myOnResponse(String response) {
                        BargainSucessRecordsEntity entity = JSONObject.parseObject(response, BargainSucessRecordsEntity.class);
                        if (entity.getResult() == 0) {
                            BargainSucessRecordAdapter adapter = new BargainSucessRecordAdapter(BargainShareActivity.this);
                            adapter.addList(entity.getData().getDataList());
                            listView.setAdapter(adapter);
                            allCommon.setText(ShowTools.fromHTml("已有" + entity.getData().getTotal() + "人免费领到了礼物！！"));
                        }
                    }
                });
    }

    /**
     * Redraws every field that depends on userBargainActivityDto, so it runs on open and again
     * after each bargain replaces the entry.
     */
    private void freshView() {
        String color = getString(R.string.yellow);

        String costHtmlStr = "邮费<font color='" + color + "'>" + userBargainActivityDto.getCost() + "</font>币";
        costTv.setText(ShowTools.fromHTml(costHtmlStr));


        // The shortfall is cost minus bargain, e.g. cost 80 and bargain 30 give "已砍30币,还差50币".
        String needHtmlStr = "已砍<font color='" + color + "'>" + userBargainActivityDto.getBargain() + "</font>币,还差<font color='" + color + "'>" + (userBargainActivityDto.getCost() - userBargainActivityDto.getBargain()) + "</font>币";
        needTv.setText(ShowTools.fromHTml(needHtmlStr));


        List<String> list = new ArrayList<>();
        // goodsPic holds comma-separated names, and each one is prefixed with the image base URL
        // to build the banner list.
        String[] pics = userBargainActivityDto.getGoodsPic().split(",");
        for (String pic : pics) {
            list.add(App.getImgUrl() + "/" + pic);
        }
        ShowTools.ShowBannerPic(this, banner, list);
        name.setText("" + userBargainActivityDto.getGoodsName());

        // Integer percentage, truncated: bargain 30 of cost 80 gives 3000 / 80 = 37.
        progressBar.setProgress(userBargainActivityDto.getBargain() * 100 / userBargainActivityDto.getCost());

        shareCommon.setText(userBargainActivityDto.getMasterBargainActivityDto().getCommon2());

        //砍价完成后前往发货界面
        if (userBargainActivityDto.getBargain() >= userBargainActivityDto.getCost()) {
            ShowTools.alertS(this, "恭喜您砍价成功,前往发货界面", new DataCallBack() {
                @Override
                public void solve(String result) {
                    // Opens the delivery screen only when it is not already in front, and closes
                    // this screen either way.
                    if (!ShowTools.isForeground(BargainShareActivity.this, "DeliverMoreGoodsActivity")) {
                        Intent intent = new Intent(BargainShareActivity.this, DeliverMoreGoodsActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            });
        }
    }


    /**
     * Milliseconds left in the current bargain round, written by update() and read by the share
     * button; it stays 0 until update() has run once.
     */
    long lefttime;

    @Override
    public void update() {
        int canShareNum = 0;
        Date startTime = DateUtils.stringToDate(userBargainActivityDto.getStartTime());
        // The round lasts onceTime hours from startTime. For example, onceTime 24 with a start 2
        // hours ago leaves 22 h = 79,200,000 ms; a past deadline is clamped to 0.
        lefttime = (long) userBargainActivityDto.getMasterBargainActivityDto().getOnceTime() * 60 * 60 * 1000 - (System.currentTimeMillis() - startTime.getTime());
        if (lefttime < 0) {
            lefttime = 0;
        }
        String color = getString(R.string.yellow);
        String htmlStr = "还剩<font color='" + color + "'>" + DateUtils.longToTime(lefttime, "HH:mm:ss") + "</font>结束,快来砍价吧!!";
        leftTimeTv.setText(ShowTools.fromHTml(htmlStr));
        // The remaining cooldown is read before the stored value is reduced, so this call shows
        // the value as it was. The 1000 ms step assumes one call per second.
        long weixinOverTime = userBargainActivityDto.getLeftSkillTimeWeixin();
        if (userBargainActivityDto.getLeftSkillTimeWeixin() > 0) {
            userBargainActivityDto.setLeftSkillTimeWeixin(userBargainActivityDto.getLeftSkillTimeWeixin() - 1000);
        }
        if (weixinOverTime > 0) {
            // Sweep = 360 × remaining / full cooldown, where skillTimeWeixin is in minutes. For
            // example, 15 minutes left of 30 gives 360 × 900000 / 1800000 = 180 degrees. 360 ×
            // weixinOverTime is computed in long because weixinOverTime is a long.
            weixinShade.setAngle(0, (int) ((360 * weixinOverTime) / (userBargainActivityDto.getMasterBargainActivityDto().getSkillTimeWeixin() * 60L * 1000L)));
            weixinTimeStr.setText("" + DateUtils.longToTime(weixinOverTime, "HH:mm:ss"));
            weixinNameStr.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        } else {
            // No cooldown left: the dial is cleared, the timer text is blanked, the label turns
            // white and this platform counts as shareable.
            canShareNum++;
            weixinShade.setAngle(0, 0);
            weixinTimeStr.setText("");
            weixinNameStr.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Same countdown as WeChat, using the Moments counter and its own full cooldown.
        long weixinCircleOverTime = userBargainActivityDto.getLeftSkillTimeWeixinCircle();
        if (userBargainActivityDto.getLeftSkillTimeWeixinCircle() > 0) {
            userBargainActivityDto.setLeftSkillTimeWeixinCircle(userBargainActivityDto.getLeftSkillTimeWeixinCircle() - 1000);
        }
        if (weixinCircleOverTime > 0) {
            weixinCircleShade.setAngle(0, (int) ((360 * weixinCircleOverTime) / (userBargainActivityDto.getMasterBargainActivityDto().getSkillTimeWeixinCircle() * 60L * 1000L)));
            weixinCircleTimeStr.setText("" + DateUtils.longToTime(weixinCircleOverTime, "HH:mm:ss"));
            weixinCircleNameStr.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        } else {
            canShareNum++;
            weixinCircleShade.setAngle(0, 0);
            weixinCircleTimeStr.setText("");
            weixinCircleNameStr.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Same countdown again for QQ.
        long qqOverTime = userBargainActivityDto.getLeftSkillTimeQq();
        if (userBargainActivityDto.getLeftSkillTimeQq() > 0) {
            userBargainActivityDto.setLeftSkillTimeQq(userBargainActivityDto.getLeftSkillTimeQq() - 1000);
        }
        if (qqOverTime > 0) {
            qqShade.setAngle(0, (int) ((360 * qqOverTime) / (userBargainActivityDto.getMasterBargainActivityDto().getSkillTimeQq() * 60L * 1000L)));
            qqTimeStr.setText("" + DateUtils.longToTime(qqOverTime, "HH:mm:ss"));
            qqNameStr.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        } else {
            canShareNum++;
            qqShade.setAngle(0, 0);
            qqTimeStr.setText("");
            qqNameStr.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        num.setText("" + canShareNum);
        long oneMinutes = 1000 * 60;
        long oneHour = 1000 * 60 * 60;
        long oneDay = 1000 * 60 * 60 * 24;
        Date createTime = DateUtils.stringToDate(userBargainActivityDto.getCreateTime());
        // The gift expires expireDay days after createTime. Whole hours are shown while more than
        // an hour remains, otherwise whole minutes; e.g. 90 minutes left shows 1 hour, and 59
        // minutes shows 59 minutes.
        long lefttime2 = (long) userBargainActivityDto.getMasterBargainActivityDto().getExpireDay() * oneDay - (System.currentTimeMillis() - createTime.getTime());
        if (lefttime2 > oneHour) {
            common.setText(ShowTools.fromHTml("您的礼物将在<font color='" + color + "'>" + lefttime2 / oneHour + "</font>小时后过期"));
        } else {
            htmlStr = "您的礼物将在<font color='" + color + "'>" + lefttime2 / oneMinutes + "</font>分钟后过期";
            common.setText(ShowTools.fromHTml(htmlStr));
        }
        // Each update() call also advances the records list by one step.
        autoScroll();
    }

    //-------------------轮播变量------------------------------
    int height;
    int measuredHeight;
    int perH;
    /**
     * Running scroll offset kept across calls so that each step continues from the last one.
     */
    int updateScrollH;
    //-------------------------------------------------------

    private void autoScroll() {
        //  mScrollView高度(是固定的)
        height = verticalScrollView.getHeight();
        // mLinearLayout高度(随着内容的多少而改变)
        measuredHeight = llLayout.getMeasuredHeight();
        // 每次要滚动的高度
        perH = DensityUtil.dip2px(this, 10);
        updateScrollH += perH;
        if (updateScrollH + height <= measuredHeight) {
            // void scrollTo(int x, int y)  方法，toX, toY 是要滚动到的位置，为绝对值
            // int scrollBy(int  x, int  y)  方法，x,y 是相对当前位置滚动的距离，为相对值
            verticalScrollView.smoothScrollTo(0, updateScrollH);
        } else {
            // Jumping to 0 without animation, together with the offset reset, restarts the cycle
            // from the top.
            verticalScrollView.scrollTo(0, 0);
            updateScrollH = 0;
            if (height > measuredHeight) {
                return;
            }
        }
    }

    /**
     * One handler serves the share buttons, the panel controls and help; it reads fields set by
     * onCreate and update().
     */
    @OnClick({R.id.btn_share, R.id.weixin, R.id.weixin_circle, R.id.qq, R.id.close, R.id.help, R.id.share_panel})
    public void onViewClicked(View view) {
        // A random goods item and one of its comma-separated detail pictures are chosen on every
        // click to form the share title and thumbnail. simpleGoods must not be empty, because
        // Random.nextInt(0) throws.
        List<SimpleGoodsDto> simpleGoods = userBargainActivityDto.getMasterBargainActivityDto().getSimpleGoods();
        Random random = new Random();
        int indedx = random.nextInt(simpleGoods.size());
        SimpleGoodsDto simpleGoodsDto = simpleGoods.get(indedx);

        String[] picStrings = simpleGoodsDto.getDetailPic().split(",");
        int indedx2 = random.nextInt(picStrings.length);
        String pic = picStrings[indedx2];
        MyLogTool.logDebug(App.getImgUrl() + pic);

        switch (view.getId()) {
            case R.id.qq:
                MyLogTool.logDebug("qq");
                // Sharing is allowed only once skillTimeQq minutes have passed since
                // startSkillTimeQq; otherwise the click does nothing. This uses the stored start
                // time, not the counter that update() decrements.
                if ((userBargainActivityDto.getMasterBargainActivityDto().getSkillTimeQq() * 60L * 1000L -
                        (System.currentTimeMillis() - userBargainActivityDto.getStartSkillTimeQq())) <= 0) {
                    UMImage image = new UMImage(BargainShareActivity.this, App.getImgUrl() + pic);
                    // shareUrl is a format string taking the user id and then a goods id; every
                    // branch passes the activity's goodsId.
                    String url = String.format(userBargainActivityDto.getMasterBargainActivityDto().getShareUrl(),
                            UserDataManager.Instance().getUserInfoEntity().getUser().getUserId(),
                            userBargainActivityDto.getGoodsId());
                    UMWeb web = new UMWeb(url);
                    // shareTitle is a format string that receives the randomly chosen goods name.
                    String title = String.format(userBargainActivityDto.getMasterBargainActivityDto().getShareTitle(), simpleGoodsDto.getName());
                    web.setTitle(title);
                    web.setDescription("" + userBargainActivityDto.getMasterBargainActivityDto().getShareContentQq());
                    web.setThumb(image);
                    // The outcome is reported to shareListener, which performs the bargain only on
                    // success.
                    new ShareAction(BargainShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
                break;
            case R.id.weixin:
                MyLogTool.logDebug("weixin");
                // Same cooldown rule, using the WeChat start time and duration.
                if ((userBargainActivityDto.getMasterBargainActivityDto().getSkillTimeWeixin() * 60L * 1000L -
                        (System.currentTimeMillis() - userBargainActivityDto.getStartSkillTimeWeixin())) <= 0) {
                    UMImage image = new UMImage(BargainShareActivity.this, App.getImgUrl() + pic);
                    String url = String.format(userBargainActivityDto.getMasterBargainActivityDto().getShareUrl(),
                            UserDataManager.Instance().getUserInfoEntity().getUser().getUserId(),
                            userBargainActivityDto.getGoodsId());
                    UMWeb web = new UMWeb(url);
                    String title = String.format(userBargainActivityDto.getMasterBargainActivityDto().getShareTitle(), simpleGoodsDto.getName());
                    web.setTitle(title);
                    web.setDescription("" + userBargainActivityDto.getMasterBargainActivityDto().getShareContentWeixin());
                    web.setThumb(image);
                    new ShareAction(BargainShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
                break;
            case R.id.weixin_circle:
                // Same cooldown rule for Moments.
                if ((userBargainActivityDto.getMasterBargainActivityDto().getSkillTimeWeixinCircle() * 60L * 1000L -
                        (System.currentTimeMillis() - userBargainActivityDto.getStartSkillTimeWeixinCircle())) <= 0) {
                    UMImage image = new UMImage(BargainShareActivity.this, App.getImgUrl() + pic);
                    String url = String.format(userBargainActivityDto.getMasterBargainActivityDto().getShareUrl(),
                            UserDataManager.Instance().getUserInfoEntity().getUser().getUserId(),
                            userBargainActivityDto.getGoodsId());
                    UMWeb web = new UMWeb(url);
                    String title = String.format(userBargainActivityDto.getMasterBargainActivityDto().getShareTitle(), simpleGoodsDto.getName());
                    web.setTitle(title);
                    web.setDescription("" + userBargainActivityDto.getMasterBargainActivityDto().getShareContentWeixinCircle());
                    web.setThumb(image);
                    new ShareAction(BargainShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(shareListener)
                            .share();
                }
                break;
            case R.id.btn_share:
                // An ended round, including one where update() has not yet set lefttime, shows an
                // alert and closes the screen instead of opening the panel.
                if (lefttime <= 0) {
                    ShowTools.alertS(this, "本次砍价结束请重新来一次", new DataCallBack() {
                        @Override
                        public void solve(String result) {
                            finish();
                        }
                    });

                } else {
                    sharePanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.close:
                finish();
                break;
            case R.id.help:
                ShowTools.tips(this, null, "" + userBargainActivityDto.getMasterBargainActivityDto().getCommon());
                break;
        }
    }

    @OnClick({R.id.bg})
    public void onBgClicked() {
        // Tapping the backdrop hides the share panel again.
        sharePanel.setVisibility(View.GONE);
    }

    //增加动画效果

    private void textMove(int duration, final DataCallBack callBack) {
        final ValueAnimator moveAnimator = ValueAnimator.ofFloat(0f, 14f);
        moveAnimator.setDuration(duration);
        moveAnimator.setInterpolator(new DecelerateInterpolator(0.5f));

        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                addAnim.setTranslationY(DensityUtil.dip2px(App.getmApplication(), -fraction));
                // Alpha reaches 0 at 12, before the animation's end value of 14, so the label is
                // already invisible when it is hidden.
                addAnim.setAlpha((12 - fraction) / 12);
                if (fraction >= 11.9f) {
                    addAnim.setVisibility(View.GONE);
                    // Cancelling stops further update frames, so the callback cannot fire a second
                    // time.
                    moveAnimator.cancel();
                    if (callBack != null) {
                        callBack.solve("");
                    }
                }
            }
        });
        moveAnimator.start();
    }

    /**
     * Steps the bar through each integer percentage from startBar to endBar over duration
     * milliseconds.
     */
    private void setProgressBarAnimation(final ProgressBar view, int startBar, int endBar, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(startBar, endBar).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setProgress((Integer) valueAnimator.getAnimatedValue());
            }
        });
        animator.start();
    }

    //友盟分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            MyLogTool.logDebug("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyLogTool.logDebug("onResult");
            // Platform codes sent as "way" are 1 for WeChat, 2 for Moments and 3 for QQ; any other
            // platform also sends 1.
            int way = 1;
            if (platform == SHARE_MEDIA.WEIXIN) {
                way = 1;
            } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                way = 2;
            } else if (platform == SHARE_MEDIA.QQ) {
                way = 3;
            }
            OkHttpUtils.get()
                    .url(App.getUrl() + "/user/bargain.do")
                    .addParams("way", "" + way)
                    .addParams("masterPddId", "" + userBargainActivityDto.getMasterPddId())
                    .build()
                    .execute(new MyStringCallBack(BargainShareActivity.this) {
                        @Override
                        public void myOnResponse(String response) {
                            MyLogTool.logDebug("---------------------------bargain.do  response");
                            final UserBargainEntity entity = JSONObject.parseObject(response, UserBargainEntity.class);
                            if (entity.getResult() == 0) {
                                // Progress animates from the old percentage to the new one before
                                // the cached value is replaced, so the start value is read before
                                // the new entry replaces userBargainActivityDto.
                                int start = userBargainActivityDto.getBargain() * 100 / userBargainActivityDto.getCost();
                                // Only the first entry of the returned list is used. For example,
                                // bargain 42 of cost 80 gives 52, so the bar moves from 37 to 52.
                                int end = entity.getData().get(0).getBargain() * 100 / entity.getData().get(0).getCost();
                                setProgressBarAnimation(progressBar, start, end, 1000);
                                // The gain shown is the new bargain minus the old one, e.g. 42 -
                                // 30 shows "+12"; the old entry is still in place at this point.
                                addAnim.setText("+"+(entity.getData().get(0).getBargain()-userBargainActivityDto.getBargain()));
                                addAnim.setVisibility(View.VISIBLE);

                                // The swap and redraw wait until the label animation ends;
                                // freshView then also runs the completion check and may open the
                                // delivery screen.
                                textMove(2000, new DataCallBack() {
                                    @Override
                                    public void solve(String result) {
                                        userBargainActivityDto = entity.getData().get(0);
                                        UserDataManager.Instance().userBargainEntity.setBargainDto(userBargainActivityDto);
                                        freshView();
                                    }
                                });
                            } else {
                                // On a non-zero result the entry, the cache and the progress bar
                                // stay unchanged, and the server message is shown instead.
                                ShowTools.toast(BargainShareActivity.this, "" + entity.getResultMessage());
                                MyLogTool.logDebug("---------------------------Result:" + entity.getResult());
                            }
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyLogTool.logException(t);
            Toast.makeText(BargainShareActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyLogTool.logDebug("onCancel");
            Toast.makeText(BargainShareActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so that platforms which return through
        // onActivityResult can report to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
