/*
 * Feeds a ListView from a list that only grows: each addList call appends a page of records and
 * redraws, and getView fills one row from the record at that position. The row text joins the
 * nickname, a fixed phrase and the goods name, and the time line turns createTime (ms) into a Date
 * that DateUtils formats.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.common.entity.BargainSucessRecordsEntity.DataEntity.RecordDto;
import com.bellelor.common.tools.DateUtils;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The users who got a gift through bargaining, one row each: avatar, who got which goods, and
 * when.
 */
public class BargainSucessRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Records in display order; nothing here clears or replaces it, so a second page lands after
     * the first.
     */
    private List<RecordDto> list = new ArrayList<>();

    public BargainSucessRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null page adds nothing, but notifyDataSetChanged still runs, so the list redraws either
     * way.
     */
    public void addList(List<RecordDto> records) {
        if (records != null) {
            list.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle; a recycled row keeps its old
        // contents, which is why every view below is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bargain_sucess_record, parent, false);
        }
        RecordDto record = list.get(position);
        // pic goes to Picasso as it is, with no host prefix, unlike the compose adapter's
        // pictures.
        Picasso.with(context).load(record.getPic()).into((ImageView) convertView.findViewById(R.id.item_live_icon));
        ((TextView) convertView.findViewById(R.id.name)).setText(record.getNickname() + "免费领到了" + record.getGoodsName());
        ((TextView) convertView.findViewById(R.id.time)).setText(DateUtils.dateToString(new Date(record.getCreateTime())));
        return convertView;
    }
}
