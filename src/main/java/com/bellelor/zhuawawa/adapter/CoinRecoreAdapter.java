/*
 * Lists a user's coin records in a ListView: callers append pages with addList or empty the list
 * with clearList, and getView binds each UserCoinRecordDto's info, time and signed coin amount
 * onto a row whose views are cached in a ViewHolder tag.
 */
package com.bellelor.zhuawawa.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellelor.zhuawawa.R;
import com.bellelor.common.dto.UserCoinRecordDto;
import com.bellelor.common.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class CoinRecoreAdapter extends BaseAdapter {
    private Context context;
    private List<UserCoinRecordDto> dataList;

    public CoinRecoreAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Appends after the existing entries without notifying the view, so the caller must call
     * notifyDataSetChanged afterwards for the list to redraw.
     */
    public void addList(List<UserCoinRecordDto> tempDataList) {
        dataList.addAll(tempDataList);
    }

    public void clearList() {
        dataList.clear();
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag; otherwise the tag from the earlier inflation is reused.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coin_record_result_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        UserCoinRecordDto mDto = dataList.get(i);
        holder.tvName.setText(mDto.getInfo());
        holder.tvTime.setText(mDto.getCreateTime());
        // Gains show in green with a plus sign, so 5 becomes "+5"; zero and losses show in red as
        // the bare number, so 0 shows "0" and -3 shows "-3".
        if(mDto.getCoin()>0){
            holder.tvResult.setTextColor(Color.parseColor("#71f46d"));
            holder.tvResult.setText("+"+mDto.getCoin());
        }else{
            holder.tvResult.setTextColor(Color.parseColor("#f46e6e"));
            holder.tvResult.setText(mDto.getCoin()+"");
        }
        return convertView;
    }

    class ViewHolder{

        private TextView tvName;
        private TextView tvTime;
        private StrokeTextView tvResult;
        public ViewHolder(View convertView) {
            tvName = convertView.findViewById(R.id.item_name);
            tvTime = convertView.findViewById(R.id.item_time);
            tvResult = convertView.findViewById(R.id.coin_result);
        }
    }
}
