/*
 * Shows a screen that lists share texts and lets the user share a web link to one of two
 * platforms, then reports a successful share to the server. The share data is fetched once from
 * getMasterShareInfo.do and kept on the UserDataManager singleton, so later visits skip the
 * request. init copies that data into the list adapter and into the url, title, content and goods
 * fields. Each share click builds a UMWeb from those fields, and the shared shareListener handles
 * the outcome. A single interstitial ad instance is held in iad, replaced by getIAD and released
 * by closeAd when the screen is destroyed.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.bellelor.common.adapter.StringLvAdapter;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.HeartShareInfosDto;
import com.bellelor.common.entity.HeartShareInfoEntity;
import com.bellelor.common.gdt.GdtConstants;
import com.bellelor.common.gdt.GdtUtil;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.common.tools.MyLogTool;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Random;

public class AddHeartActivity extends BaseActivity{
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.share_qqzone)
    ImageView shareQqzone;
    @BindView(R.id.share_wx_circle)
    ImageView shareWxCircle;
    /**
     * url and title are used as format strings given one string argument each: url takes the user
     * id and title takes a goods name. All four fields are null until init runs.
     */
    private String url = null;
    private String title = null;
    private String content = null;
    private String goods = null;
    /**
     * Created in init, so it is only set once the share info has loaded.
     */
    private StringLvAdapter stringLvAdapter = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_heart_layout);
        ButterKnife.bind(this);
        MobclickAgent.onEvent(this,"GetMoreHeart");

        // The cached entity is reused for the rest of the process, so the request runs only while
        // the singleton field is still null.
        if(UserDataManager.Instance().heartShareInfoEntity == null) {
            OkHttpUtils.get().url(App.getUrl() + "/master/getMasterShareInfo.do").build().execute(new MyStringCallBack(this) {
                @Override
                public void myOnResponse(String response) {
                    Gson gson = new Gson();
                    HeartShareInfoEntity heartShareInfoEntity = gson.fromJson(response, HeartShareInfoEntity.class);
                    // On a nonzero result nothing is cached and init never runs, so url, title,
                    // content and goods stay null and a share click does nothing.
                    if (heartShareInfoEntity.getResult() == 0) {
                        UserDataManager.Instance().heartShareInfoEntity = heartShareInfoEntity;
                        init();
                    }
                }
            });
        }
        else {
            init();
        }
    }

    /**
     * Needs UserDataManager.Instance().heartShareInfoEntity to be non-null; it is called only
     * after that field is set or already present. It fills the list with getShareInfoContents()
     * and copies the four share fields.
     */
    private void init(){
        HeartShareInfosDto heartShareInfosDto =  UserDataManager.Instance().heartShareInfoEntity.getData();
        stringLvAdapter = new StringLvAdapter(this,heartShareInfosDto.getShareInfoContents(),true);
        listView.setAdapter(stringLvAdapter);
        this.url = heartShareInfosDto.getUrl();
        this.title = heartShareInfosDto.getTitle();
        this.content = heartShareInfosDto.getContent();
        this.goods = heartShareInfosDto.getGoods();
    }

    /**
     * Takes a View so it matches a click-handler signature; it only finishes the activity.
     */
    public void close(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Tears down any interstitial so its popup and ad object do not outlive the activity.
        closeAd();
    }

    @OnClick(R.id.share_qqzone)
    public void onClickhareQqzone(View v) {
        // goods is a JSON array of "name,imagePath" strings; an empty array makes nextInt throw,
        // and an entry without a comma makes goodsInfo[1] throw. Until the share info has loaded
        // there is nothing to share.
        if (goods == null) {
            return;
        }
        // Example: with goods ["Bear,/p/a.png","Cat,/p/b.png"], if nextInt(2) returns 1, goodsInfo
        // is ["Cat","/p/b.png"], the title template gets "Cat", and the thumbnail URL is
        // App.getImgUrl() + "/p/b.png".
        List<String> arry = JSONObject.parseArray(goods,String.class);
        Random random=new Random();
        String[] goodsInfo = arry.get(random.nextInt(arry.size())).split(",");
        // The user id is turned into a string with ""+ so it fills a %s slot in the url template.
        // The user info entity and its user must already be loaded.
        String webUrl = String.format(url, ""+UserDataManager.Instance().getUserInfoEntity().getUser().getUserId());
        String webTitle = String.format(title, ""+goodsInfo[0]);
        UMImage image = new UMImage(this, App.getImgUrl()+goodsInfo[1]);
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);
        web.setDescription(content);
        web.setThumb(image);
        // The outcome is reported to shareListener, which is shared with the other share button.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * Follows the same steps as onClickhareQqzone but targets SHARE_MEDIA.WEIXIN_CIRCLE, so a
     * change to how the share is built has to be made in both methods.
     */
    @OnClick(R.id.share_wx_circle)
    public void shareWxCircle(View v) {
        if (goods == null) {
            return;
        }
        List<String> arry = JSONObject.parseArray(goods,String.class);
        Random random=new Random();
        String[] goodsInfo = arry.get(random.nextInt(arry.size())).split(",");
        String webUrl = String.format(url, ""+UserDataManager.Instance().getUserInfoEntity().getUser().getUserId());
        String webTitle = String.format(title, ""+goodsInfo[0]);
        UMImage image = new UMImage(this, App.getImgUrl()+goodsInfo[1]);
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(webTitle);
        web.setDescription(content);
        web.setThumb(image);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                .setCallback(shareListener).share();
    }

    /**
     * Shared by both share buttons. Only a successful result talks to the server; an error or a
     * cancel just shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports the share to couponShareSucess.do. On result 0 the returned user info
            // replaces the cached one and the screen closes. On any other result the screen stays
            // open and nothing is updated.
            OkHttpUtils.get().url(App.getUrl() + "/user/couponShareSucess.do").build().execute(new MyStringCallBack(AddHeartActivity.this) {
                @Override
                public void myOnResponse(String response) {
                    Gson gson = new Gson();
                    UserInfoEntity userInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                    if (userInfoEntity.getResult() == 0) {
                        //已发送

                        UserDataManager.Instance().setUserInfoEntity(userInfoEntity);
                        AddHeartActivity.this.finish();
                    }
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Shows the failure text together with the throwable's message.
            Toast.makeText(AddHeartActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(AddHeartActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result on to UMShareAPI so the share SDK sees what the platform app
        // returned, which it needs before it can call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds at most one ad. getIAD replaces it and closeAd clears it.
     */
    private InterstitialAD iad = null;

    /**
     * Closes and destroys any previous ad before creating a new one with the app and position ids
     * from GdtConstants.Normal, so two ads never exist at once.
     */
    private InterstitialAD getIAD() {
        if (iad != null) {
            iad.closePopupWindow();
            iad.destroy();
            iad = null;
        }

        iad = new InterstitialAD(this, GdtConstants.Normal.getAppId(), GdtConstants.Normal.getInterteristalPosID());
        return iad;
    }

    /**
     * Loads a new interstitial. When it arrives, the listener shows it and calls gdtHint.do, and
     * on result 0 the returned user info is cached. A load failure is only logged.
     */
    private void showAD(){

        getIAD().setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                MyLogTool.logErro(String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s", error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                // Reads the iad field when the callback runs, so it shows whichever instance the
                // field holds at that moment.
                iad.show();
                OkHttpUtils.get().url(App.getUrl() + "/user/gdtHint.do").build().execute(new MyStringCallBack(AddHeartActivity.this) {
                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        UserInfoEntity userInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                        if (userInfoEntity.getResult() == 0) {
                            UserDataManager.Instance().setUserInfoEntity(userInfoEntity);
                        }
                    }
                });
            }
        });
        // Called after the listener is attached so that the receive and no-ad callbacks are in
        // place before loading starts.
        iad.loadAD();

        GdtUtil.hideSoftInput(this);
    }
    /**
     * After this runs iad is null, so a second call, or a call when no ad was ever created, does
     * nothing.
     */
    private void closeAd(){
        if (iad != null) {
            iad.closePopupWindow();
            iad.destroy();
            iad = null;
        }
    }
}
