/*
 * Shows the user's game records in a grid inside a scrollable view, fetching them from the server
 * one page at a time and appending each page to the adapter. onCreate wires up the title bar, grid
 * and scroll listener, then requests the first page. Reaching the bottom of the scroll view
 * requests the next page, but only once the previous request has succeeded. Tapping a record turns
 * it into JSON and opens ComplainActivity with it, and the static me field lets other code mark a
 * record as complained through setComplained.
 */
package com.bellelor.zhuawawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.adapter.GameRecoreAdapter;
import com.bellelor.common.fragment.MyTitleBarFragment;
import com.bellelor.common.manager.GameRecordEntity;
import com.bellelor.common.manager.GameRecordEntity.DataEntity;
import com.bellelor.common.manager.GameRecordEntity.DataEntity.UserGameRecordDto;
import com.bellelor.common.tools.MyStringCallBack;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.common.widget.ObservableScrollView;
import com.bellelor.common.widget.ScrollViewListener;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.zhy.http.okhttp.OkHttpUtils;

public class GameRecordActivity extends BaseAppCompatActivity implements ScrollViewListener {
    /**
     * Page size sent with every request.
     */
    private static final int DEFAULT_ITEM_SIZE = 11;
    private MyTitleBarFragment top;
    private MyGridView mListView;
    private GameRecoreAdapter adapter;
    private ObservableScrollView sv1;
    private ImageView back;
    /**
     * pageNum is the page requested most recently, tempPageNum is the last page that loaded
     * successfully, and pages is the total reported by the server. A new request is allowed only
     * while pageNum equals tempPageNum.
     */
    private int pageNum = 1, tempPageNum = 1, pages = 1;

    /**
     * Set to the newest instance in onCreate and cleared when it is destroyed; other code can
     * reach setComplained through it.
     */
    public static GameRecordActivity me;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_record_layout);
        top = (MyTitleBarFragment) getSupportFragmentManager().findFragmentById(R.id.top);
        top.addOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = findViewById(R.id.record_game_grid_view);
        me = this;
        sv1 = findViewById(R.id.sv1);
        sv1.setScrollViewListener(this);
        adapter = new GameRecoreAdapter(this);
        mListView.setAdapter(adapter);
        requestInfos();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's list directly, so the grid must show exactly that
                // list, in order.
                UserGameRecordDto gd = adapter.getList().get(position);
                Intent intent = new Intent(GameRecordActivity.this, ComplainActivity.class);
                Gson gson = new Gson();
                // The record is passed as a JSON string under the key pts, and the receiving
                // screen must parse it back into a UserGameRecordDto.
                String pts = gson.toJson(gd, UserGameRecordDto.class);
                intent.putExtra("pts", pts);
                startActivity(intent);
            }
        });
    }

    private void requestInfos() {
        OkHttpUtils.get().url(App.getUrl() + "/user/UserGameRecord.do?pageNum=" + pageNum + "&pageSize=" + DEFAULT_ITEM_SIZE).build().execute(new MyStringCallBack(this) {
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

                // A parse error leaves entity null, so a malformed response is logged and then
                // skipped, the same as a non-zero result.
                GameRecordEntity entity = null;
                try {
                    entity = gson.fromJson(response, GameRecordEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (entity != null && entity.getResult() == 0) {
                    DataEntity dto = entity.getData();
                    // The page is recorded only on success. If a response fails, pageNum goes back
                    // to tempPageNum, so the next overscroll asks for the page again.
                    tempPageNum = pageNum;
                    pages = dto.getPages();
                    // Pages are appended, not replaced, so the grid grows with each loaded page.
                    adapter.addList(dto.getDataList());
                    adapter.notifyDataSetChanged();

                } else {
                    pageNum = tempPageNum;
                }
            }
        });
    }

    /**
     * Marks the first record with the given id as complained; an id that is not in the list
     * changes nothing. The adapter is not notified, so the grid shows the new state only when it
     * next redraws.
     */
    public void setComplained(int recordId) {
        for (UserGameRecordDto dto : adapter.getList()) {
            if (dto.getId() == recordId) {
                dto.setComplainState(StaticType.ComplainState.DOING);
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (me == this) {
            me = null;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt) {

    }

    /**
     * Example: with pages 3, after page 1 loads both pageNum and tempPageNum are 1. Hitting the
     * bottom then sets pageNum to 2 and requests that page. Further overscrolls do nothing until
     * that response sets tempPageNum to 2. Once pageNum reaches 3, no more requests are made.
     */
    @Override
    public void onOverScrolled(ObservableScrollView who, int l, int t, boolean clampedX, boolean clampedY) {
        // Load the next page once the previous one has arrived and the bottom is reached
        if (clampedY && tempPageNum == pageNum)
            if (pageNum < pages) {
                pageNum++;
                requestInfos();
            }

    }
}
