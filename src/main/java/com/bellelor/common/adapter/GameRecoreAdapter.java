/*
 * Shows game-result rows from a list that callers fill with addList and empty with clearList.
 * Neither call notifies the widget, so a redraw waits on the caller. Each row shows the goods
 * name, the creation time to the second, a result label and a picture. The label, text colors and
 * background switch on whether the record's result equals the success value.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.manager.GameRecordEntity;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameRecoreAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty and is never replaced, so getList hands out the live backing list and changes
     * made through it show up in the rows.
     */
    private List<GameRecordEntity.DataEntity.UserGameRecordDto> dataList = new ArrayList<>();

    public GameRecoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends in order and keeps duplicates.
     */
    public void addList(List<GameRecordEntity.DataEntity.UserGameRecordDto> tempDataList) {
        this.dataList.addAll(tempDataList);
    }

    public void clearList() {
        dataList.clear();
    }

    public List<GameRecordEntity.DataEntity.UserGameRecordDto> getList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a different record once the list is
        // cleared or refilled.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_game_result_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.itemName.setText(dataList.get(i).getGoodsName());
        // Built anew for each row; the pattern gives year-month-day and 24-hour time to the second
        // in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.itemTime.setText(sdf.format(new Date(dataList.get(i).getCreateTime())));
        // Each branch sets the same six properties, so a recycled row never keeps colors or a
        // background from an earlier result.
        if (dataList.get(i).getResult()==StaticType.GameRecordResult.SUCESS)
        {
            viewHolder.coinResult .setText("游戏成功");
            viewHolder.coinResult.setTextColor(ContextCompat.getColor(context,R.color.text_red));
            viewHolder.coinResult.setOutLineColor(ContextCompat.getColor(context,R.color.white));
            viewHolder.rbg.setBackgroundResource(R.mipmap.main_20);
            viewHolder.itemTime.setTextColor(ContextCompat.getColor(context,R.color.text_brown));
            viewHolder.itemName.setOutLineColor(ContextCompat.getColor(context,R.color.text_brown));
        }
        else
        {
            viewHolder.coinResult .setText("游戏失败");
            viewHolder.coinResult.setTextColor(ContextCompat.getColor(context,R.color.text_gray));
            viewHolder.coinResult.setOutLineColor(ContextCompat.getColor(context,R.color.black));
            viewHolder.rbg.setBackgroundResource(R.mipmap.main_19);
            viewHolder.itemTime.setTextColor(ContextCompat.getColor(context,R.color.text_blue));
            viewHolder.itemName.setOutLineColor(ContextCompat.getColor(context,R.color.black));
        }

        // Logs the picture path of every row as it is bound.
        Log.d("游戏记录头像",dataList.get(i).getGoodsPic());
        // The picture URL is the app's image base joined directly to the record's picture path.
        Picasso.with(context).load(App.getImgUrl() + dataList.get(i).getGoodsPic()).into(viewHolder.headImage);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.headImage)
        ImageView headImage;
        @BindView(R.id.item_name)
        StrokeTextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.rl_test)
        LinearLayout rlTest;
        @BindView(R.id.coin_result)
        StrokeTextView coinResult;
        @BindView(R.id.rbg)
        RelativeLayout rbg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
