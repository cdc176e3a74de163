/*
 * Lists a user's game records: callers fill or empty the list through addList and clearList, and
 * getView shows each record's goods name, formatted creation time, outcome text and goods picture
 * fetched with Picasso.
 */
package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.manager.GameRecordEntity;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameRecoreAdapter extends BaseAdapter {
    private Context context;
    private List<GameRecordEntity.DataEntity.UserGameRecordDto> dataList;
    public GameRecoreAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Appends without notifying the view, so the caller must trigger the redraw.
     */
    public void addList(List<GameRecordEntity.DataEntity.UserGameRecordDto> tempDataList) {
        dataList.addAll(tempDataList);
    }

    public void clearList() {
        dataList.clear();
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes alter what the rows show.
     */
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
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_result_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(dataList.get(i).getGoodsName());
        // getCreateTime is turned into a Date as epoch milliseconds and printed as year-month-day
        // with 24-hour time in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        holder.tvTime.setText(sdf.format(new Date(dataList.get(i).getCreateTime())));
        // Results 1 and 2 each have a label; any other value sets no text, so the row keeps
        // whatever text its view already held.
        if(dataList.get(i).getResult()==1){
            holder.tvResult.setText("游戏成功");
        }else if(dataList.get(i).getResult()==2){
            holder.tvResult.setText("游戏失败");
        }
        Log.d("游戏记录头像",dataList.get(i).getGoodsPic());
        // The picture URL is the image base from App.getImgUrl() followed by the record's goods
        // path; Picasso loads it asynchronously into the icon.
        Picasso.with(context).load(App.getImgUrl()+dataList.get(i).getGoodsPic()).into(holder.icon);

        return convertView;
    }

    class ViewHolder{

        private TextView tvName;
        private TextView tvTime;
        private TextView tvResult;
        private ImageView icon;
        public ViewHolder(View convertView) {
            icon = convertView.findViewById(R.id.game_result_icon);
            tvName = convertView.findViewById(R.id.item_game_record_name);
            tvTime = convertView.findViewById(R.id.item_game_record_time);
            tvResult = convertView.findViewById(R.id.result);
        }
    }
}
