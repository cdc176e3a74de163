/*
 * Lists the user's coin records page by page, in a grid inside a scroll view. onCreate registers
 * the activity as the scroll listener, sets an empty adapter and requests page 1. Each successful
 * response appends that page's entries to the adapter. Overscrolling asks for the next page.
 * pageNum, tempPageNum and pages are shared between the scroll callback and the response callback
 * so that only one page request runs at a time and paging stops at the last page.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bellelor.common.adapter.CoinRecoreAdapter;
import com.bellelor.common.entity.CoinRecordEntity;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.common.widget.ScrollViewListener;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class CoinRecordActivity extends BaseAppCompatActivity implements ScrollViewListener {

    @BindView(R.id.record_game_grid_view)
    MyGridView recordGameGridView;
    @BindView(R.id.sv1)
    ObservableScrollView sv1;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.winow)
    LinearLayout winow;
    /**
     * Page size sent with every request, so each page asks for at most 11 records.
     */
    private static final int DEFAULT_ITEM_SIZE = 11;
    /**
     * The page most recently requested. It is raised just before each next request.
     */
    private int pageNum = 1;
    /**
     * The last page whose response was applied. While it differs from pageNum a request is
     * pending, and overscrolls are ignored.
     */
    private int tempPageNum = 1;
    private CoinRecoreAdapter adapter;
    /**
     * Total page count from the latest response. Starting at 1 means no second page is asked for
     * before page 1 arrives.
     */
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_record_layout);
        ButterKnife.bind(this);
        sv1.setScrollViewListener(this);
        adapter = new CoinRecoreAdapter( this);
        recordGameGridView.setAdapter(adapter);
        // The adapter is created before the first request, so the response callback always has a
        // list to append to.
        requestInfos();
        //返回按钮的设置
        MyTitleBarFragment myTitleBarFragment = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        myTitleBarFragment.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoinRecordActivity.this.finish();
            }
        });
    }

    private void requestInfos() {
        // The query is built from the current pageNum, so pageNum 2 sends pageNum=2&pageSize=11.
        String requestUrl = App.getUrl() + "/user/getCoinRecord.do?pageNum=" + pageNum + "&pageSize=" + DEFAULT_ITEM_SIZE;
        OkHttpUtils.get()
                .url(requestUrl)
                .build()
                .execute(new MyStringCallBack(this) {
                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        // The page is asked for again on the next overscroll.
                        pageNum = tempPageNum;
                    }

                    @Override
                    public void myOnResponse(String response) {
                        Gson gson = new Gson();
                        Log.d("response", response);
                        CoinRecordEntity coinRecordEntity = null;
                        // A parse failure is caught and leaves the entity null. The check below
                        // then skips it, just as it skips a non-zero result, and the page is
                        // asked for again on the next overscroll.
                        try {
                            coinRecordEntity = gson.fromJson(response, CoinRecordEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (coinRecordEntity != null && coinRecordEntity.getResult() == 0) {
                            CoinRecordEntity.PageDataEntity dto = coinRecordEntity.getData();
                            // Recording this page as applied re-enables paging on overscroll.
                            tempPageNum = pageNum;
                            pages = dto.getPages();
                            // Entries are appended rather than replaced, so earlier pages stay in
                            // the grid.
                            adapter.addList(dto.getDataList());
                            adapter.notifyDataSetChanged();
                        } else {
                            pageNum = tempPageNum;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    @Override
    public void onOverScrolled(ObservableScrollView scrollView, int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Example with pages 3: once page 1 arrives, an overscroll raises pageNum to 2 and
        // requests it. Further overscrolls are ignored until the response sets tempPageNum to 2.
        // The next overscroll raises pageNum to 3, and after that 3 < 3 fails, so no more requests
        // go out.
        if (tempPageNum == pageNum) {
            if (pageNum < pages) {
                pageNum++;
                requestInfos();
            }
        }
    }
}
