/*
 * Shows coin records from a list that callers fill through addList and empty through clearList.
 * Neither method notifies the list view, so the caller must call notifyDataSetChanged after
 * changing the list. Each row shows the record's info and creation time, with a background and a
 * time color picked by the sign of the coin value.
 */
package com.bellelor.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.dto.UserCoinRecordDto;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

public class CoinRecoreAdapter extends BaseAdapter {
    private Context context;
    private List<UserCoinRecordDto> dataList;

    public CoinRecoreAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }

    /**
     * Appends to the existing list, so earlier pages are kept; a null argument makes addAll throw.
     */
    public void addList(List<UserCoinRecordDto> tempDataList){
        dataList.addAll(tempDataList);
    }

    public void clearList(){
        dataList.clear();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_coin_result_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserCoinRecordDto userCoinRecordDto = dataList.get(position);
        viewHolder.itemName.setText(userCoinRecordDto.getInfo());
        // Selecting the name view is what lets a marquee TextView scroll its text; whether it
        // scrolls depends on the layout.
        viewHolder.itemName.setSelected(true);
        viewHolder.itemTime.setText(userCoinRecordDto.getCreateTime());

        // Zero and negative coin values get the main_19 background with blue time text, and
        // positive values get main_20 with brown text. Both branches set both values, so a
        // recycled row never keeps the other kind's look.
        if(userCoinRecordDto.getCoin()<=0){
            viewHolder.bg.setBackgroundResource(R.mipmap.main_19);
            viewHolder.itemTime.setTextColor(ContextCompat.getColor(context,R.color.text_blue));
        }else {
            viewHolder.bg.setBackgroundResource(R.mipmap.main_20);
            viewHolder.itemTime.setTextColor(ContextCompat.getColor(context,R.color.text_brown));
        }
        return convertView;

    }

    class ViewHolder {
        @BindView(R.id.item_name)
        StrokeTextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.rl_test)
        LinearLayout rlTest;
        @BindView(R.id.bg)
        RelativeLayout bg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
