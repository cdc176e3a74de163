/*
 * Shows the signed-in user's profile header and a paged grid of their order records, both fetched
 * from the server with OkHttp and parsed with Gson. initData loads the profile and the first
 * record page. requestInfos stores page 1 as the shared personalEntity in UserDataManager and
 * appends each later page to that same list, which the grid click handler also reads by position.
 * onOverScrolled drives paging: each vertical clamp requests the next page, but only once the
 * previous request has completed and while more pages remain. onResume resets paging and reloads
 * everything.
 */
package com.bellelor.zhuawawa.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.adapter.PersonalAdapter;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.UserOrderRecordDto;
import com.bellelor.common.fragment.MyMenuFragment;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.PersonalEntity;
import com.bellelor.common.manager.UserInfoEntity;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.common.widget.ScrollViewListener;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * Implements ScrollViewListener so sv1 reports over-scroll events, which are the only trigger for
 * loading further record pages.
 */
public class PersonalInfoActivity extends BaseAppCompatActivity implements ScrollViewListener {
    private MyTitleBarFragment top;
    @BindView(R.id.personal_lv)
    MyGridView personalLv;
    private PersonalAdapter adapter;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.show_live_icon)
    CircleImageView showLiveIcon;
    @BindView(R.id.name)
    StrokeTextView name;
    @BindView(R.id.id_str)
    StrokeTextView idStr;
    @BindView(R.id.sv1)
    ObservableScrollView sv1;
    @BindView(R.id.winow)
    LinearLayout winow;
    @BindView(R.id.headrl)
    RelativeLayout headrl;
    ObjectAnimator scaleX;
    ObjectAnimator scaleY;
    @BindView(R.id.compsebtn)
    ImageView compsebtn;
    @BindView(R.id.personal_num)
    TextView personalNum;
    /**
     * pageNum is the page last requested, tempPageNum the page whose successful response arrived
     * last, and pages the page count reported by the server. After pageNum++ the first two differ
     * until requestInfos succeeds and copies pageNum into tempPageNum; while they differ,
     * over-scrolling requests nothing, so one page is never fetched twice.
     */
    private int pageNum = 1;
    private int tempPageNum = 1;
    private int pages = 1;
    /**
     * Page size sent with every record request; page n covers items (n-1)*10 through n*10-1 of the
     * user's records.
     */
    private static final int DEFAULT_ITEM_SIZE = 10;
    private int coin;
    @BindView(R.id.curPlayer)
    RelativeLayout curPlayer;
    @BindView(R.id.nameRL)
    LinearLayout nameRL;
    private int sx, sy, sx1, sy1;
    @BindView(R.id.midbg)
    RelativeLayout midbg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_layout);
        ButterKnife.bind(PersonalInfoActivity.this);
        // Keeps the grid from taking focus, so the enclosing scroll view does not jump to it when
        // items are filled in.
        personalLv.setFocusable(false);
        // The adapter is created here but attached to the grid only when page 1 arrives in
        // requestInfos.
        adapter = new PersonalAdapter(PersonalInfoActivity.this);
        // Registered before any data loads, so over-scroll events reach onOverScrolled from the
        // start.
        sv1.setScrollViewListener(this);
        initData();
        ShowTools.ShowFirstPopInfo(PersonalInfoActivity.this,StaticType.FirstPopPos.MY);
        top = (MyTitleBarFragment) this.getSupportFragmentManager().findFragmentById(R.id.top);
        // The title bar's back action simply closes this screen.
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MyMenuFragment myMenuFragment = (MyMenuFragment) this.getSupportFragmentManager().findFragmentById(R.id.myMenu);
        myMenuFragment.setShowItem(false, false, false, false, false, true, true);
        // scaleX and scaleY share the same timing, so compsebtn shrinks uniformly from 1.0 to 0.9
        // and back. Each pass lasts 2000 ms and REVERSE mode alternates the direction. 100000
        // repeats at 2 s each is about 200000 s, so the pulse effectively runs for as long as the
        // screen is open.
        scaleX = ObjectAnimator.ofFloat(compsebtn, "scaleX", 1F, 0.9F);
        scaleX.setDuration(2000);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setRepeatCount(100000);
        scaleX.start();
        scaleY = ObjectAnimator.ofFloat(compsebtn, "scaleY", 1F, 0.9F);
        scaleY.setDuration(2000);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(100000);
        scaleY.start();
    }

    /**
     * Queues the profile request and then the record request without waiting between them, so the
     * two responses can arrive in either order. It also installs the grid's item listener. Because
     * onResume calls this again, the listener is replaced on each call.
     */
    private void initData() {
        OkHttpUtils.get().url(App.getUrl() + "/user/getUser.do").build().execute(new MyStringCallBack(PersonalInfoActivity.this) {
            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                UserInfoEntity userInfoEntity = gson.fromJson(response, UserInfoEntity.class);
                // Only a parsed response with result 0 is applied. The profile is stored in
                // UserDataManager first, and the avatar is then read back from there, so the
                // header always matches the stored entity.
                if (null != userInfoEntity && userInfoEntity.getResult() == 0) {
                    UserDataManager.Instance().setUserInfoEntity(userInfoEntity);
                    if (null != userInfoEntity) {
                        Picasso.with(PersonalInfoActivity.this).load(UserDataManager.Instance().getUserInfoEntity().getUser().getPic()).into(showLiveIcon);
                        name.setText("" + userInfoEntity.getUser().getNickname());
                        idStr.setText("ID:" + userInfoEntity.getUser().getUserId());
                    }
                }
            }
        });
        requestInfos();
        personalLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position is used directly as an index into the shared record list built by
                // requestInfos. That list holds every page loaded so far, in the order received.
                UserOrderRecordDto d = UserDataManager.Instance().personalEntity.getData().getDataList().get(position);
                int state = d.getOrderState();
                String tradeNo = d.getTradeNo();
                String goodsPic = d.getGoodsPic();
                int coinCount = d.getCoinCount();
                String goodsName = d.getGoodsName();
                int carriage = d.getCarriage();
                long id1 = d.getId();
                String expressNo = d.getExpressNo();
                String comment = d.getComment();
                int addressId = d.getAddressId();
                int carriageType=d.getCarriageType();
                // The destination depends on the order state. State 1 opens CaughtInActivity with
                // carriage, carriageType and coin extras. States 2 to 6 open CoinActivity with
                // expressNo, comment and addressId instead. Any other state opens nothing. The ifs
                // are separate but exclusive, since state holds one value.
                if (state == 1) {
                    intent.setClass(PersonalInfoActivity.this, CaughtInActivity.class);
                    intent.putExtra("orderState", state);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("goodsPic", goodsPic);
                    intent.putExtra("coinCount", coinCount);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("carriage", carriage);
                    intent.putExtra("carriageType",carriageType);
                    intent.putExtra("coin", coin);
                    intent.putExtra("id", id1);
                    startActivity(intent);
                }
                // The 2/3, 4/5 and 6 branches put the same keys and differ only in the order they
                // are added, so CoinActivity receives identical extras for all five states.
                if (state == 3 || state == 2) {
                    intent.setClass(PersonalInfoActivity.this, CoinActivity.class);
                    intent.putExtra("orderState", state);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("goodsPic", goodsPic);
                    intent.putExtra("coinCount", coinCount);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("expressNo", expressNo);
                    intent.putExtra("comment", comment);
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("id", id1);
                    startActivity(intent);
                }
                if (state == 4 || state == 5) {
                    intent.setClass(PersonalInfoActivity.this, CoinActivity.class);
                    intent.putExtra("orderState", state);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("goodsPic", goodsPic);
                    intent.putExtra("coinCount", coinCount);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("id", id1);
                    intent.putExtra("expressNo", expressNo);
                    intent.putExtra("comment", comment);
                    intent.putExtra("addressId", addressId);
                    startActivity(intent);
                }
                if (state == 6) {
                    intent.setClass(PersonalInfoActivity.this, CoinActivity.class);
                    intent.putExtra("orderState", state);
                    intent.putExtra("tradeNo", tradeNo);
                    intent.putExtra("goodsPic", goodsPic);
                    intent.putExtra("coinCount", coinCount);
                    intent.putExtra("goodsName", goodsName);
                    intent.putExtra("expressNo", expressNo);
                    intent.putExtra("comment", comment);
                    intent.putExtra("id", id1);
                    intent.putExtra("addressId", addressId);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Resetting all three paging fields before reloading makes the next response count as page 1.
     * It then replaces the shared entity rather than appending to a list that may be stale.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        tempPageNum = 1;
        pages = 1;
        initData();
    }

    /**
     * Fetches page pageNum. For example, with pages = 3 and page 1 shown, one over-scroll sets
     * pageNum to 2. This response then appends 10 more records, so the grid holds 20 and
     * tempPageNum becomes 2.
     */
    private void requestInfos() {
        final int page = pageNum;
        OkHttpUtils.get().url(App.getUrl() + "/user/UserOrderRecord.do").
                addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + DEFAULT_ITEM_SIZE)
                .build().execute(new MyStringCallBack(PersonalInfoActivity.this) {
            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // The page is asked for again on the next overscroll.
                if (page == pageNum) {
                    pageNum = tempPageNum;
                }
            }

            @Override
            public void myOnResponse(String response) {
                Gson gson = new Gson();
                PersonalEntity personalEntity = gson.fromJson(response, PersonalEntity.class);
                // A reply for a page other than the one asked for last is dropped: paging was
                // reset or moved on since.
                if (personalEntity.getResult() == 0 && page == pageNum) {
                    // Page 1 replaces the shared entity and sets the adapter anew. Later pages are
                    // appended to the existing list, and the adapter is notified so the new rows
                    // appear below the old ones.
                    if (pageNum == 1) {
                        UserDataManager.Instance().personalEntity = personalEntity;
                        personalLv.setAdapter(adapter);
                    } else {
                        UserDataManager.Instance().personalEntity.getData().getDataList().addAll(personalEntity.getData().getDataList());
                        adapter.notifyDataSetChanged();
                    }
                    // Marking this page as received is what lets onOverScrolled request the next
                    // one. After a failed or non-zero response pageNum goes back to tempPageNum,
                    // so the next overscroll asks for the page again.
                    tempPageNum = pageNum;
                    // The page count is refreshed from every response, so a change on the server
                    // moves the paging limit.
                    pages = personalEntity.getData().getPages();
                    // The label shows the server's total record count, not the number loaded so
                    // far. The count is coloured #e7e73a through HTML parsed by
                    // ShowTools.fromHTml.
                    String htmlStr = "抓中<font color='#e7e73a'>" + personalEntity.getData().getTotal() + "</font>次 ";
                    personalNum.setText(ShowTools.fromHTml(htmlStr));
                } else if (page == pageNum) {
                    pageNum = tempPageNum;
                }
            }
        });
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    /**
     * clampedY is set whenever the vertical scroll reaches a limit; the code does not check which
     * edge was hit. For example, with pages = 3, the first clamp requests page 2. Further clamps
     * are ignored until that response arrives, and nothing more is requested once pageNum reaches
     * 3.
     */
    @Override
    public void onOverScrolled(ObservableScrollView scrollView, int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (clampedY) {
            if (tempPageNum == pageNum) {
                //底部往上滚
                if (pageNum < pages) {
                    pageNum++;
                    requestInfos();
                }
            }
        }
    }

    /**
     * Opens ComposeStoreActivity and logs an analytics event only when the system variable
     * composestorestate is non-zero. When it is 0, only a toast is shown. The compsebtn handler
     * below opens the same screen without this check.
     */
    public void onComposeStore(View view) {
        if (UserDataManager.Instance().systemVariableDto.getComposestorestate() == 0) {
            ShowTools.toast(PersonalInfoActivity.this, "暂未开启！");
        } else {
            Intent intent=new Intent(PersonalInfoActivity.this,ComposeStoreActivity.class);
            startActivity(intent);
            MobclickAgent.onEvent(PersonalInfoActivity.this,"Exchange_fromMyGift");
        }
    }

    @OnClick(R.id.compsebtn)
    public void onClickCompsebtn(View v) {
        Intent intent = new Intent(PersonalInfoActivity.this, ComposeStoreActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.mail)
    public void onMailClick(View v) {
        Intent intent = new Intent(PersonalInfoActivity.this, DeliverMoreGoodsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.personal_num)
    public void onPersonalNum(View v) {
        Intent intent = new Intent(PersonalInfoActivity.this, GameRecordActivity.class);
        startActivity(intent);
    }
}
