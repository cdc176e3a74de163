/*
 * Feeds a list widget with one row per order record, showing the goods picture, name, creation
 * time and a marker drawn from the record's selectState flag. getView reuses recycled rows through
 * a ViewHolder kept in the row's tag. After a caller flips a record's flag, changeState redraws
 * only that row's marker on an already shown view. freshMe swaps in another list and asks the
 * widget to redraw.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.dto.UserSimpleOrderRecordDto;
import com.bellelor.common.tools.DateUtils;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class DeliverMoreGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount and getItem treat null as an empty list.
     */
    private List<UserSimpleOrderRecordDto> list;
    public DeliverMoreGoodsAdapter(Context context, List<UserSimpleOrderRecordDto> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The record's own id, not the position, identifies the row.
        return list.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null){
            // Only a freshly inflated row builds a holder; storing it as the tag lets recycled
            // rows fetch it without looking their views up again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deliver_more_goods,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The picture URL is the app's image base with the record's picture path appended, with no
        // separator added here.
        Picasso.with(context).load(App.getImgUrl() + list.get(i).getGoodsPic()).into(viewHolder.itemLiveIcon);
        // Prefixing with "" turns the value into a string, so a null name is shown as the text
        // null.
        viewHolder.name2.setText(""+list.get(i).getGoodsName());
        // createTime is passed to Date as epoch milliseconds and formatted by DateUtils.
        viewHolder.time.setText(""+ DateUtils.dateToString(new Date(list.get(i).getCreateTime())));
        // Both branches set the background, so a recycled row never keeps the marker of the record
        // it showed before.
        if (list.get(i).selectState)
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_yes);
        else
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_no);
        return convertView;
    }

    /**
     * view must be a row that getView produced, since its tag is cast to ViewHolder; position
     * indexes the current list.
     */
    public void changeState(int position,View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (list.get(position).selectState)
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_yes);
        else
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_no);
    }
    /**
     * Keeps the given list reference as is and tells the widget to redraw its rows.
     */
    public void freshMe(List<UserSimpleOrderRecordDto> list){
        this.list = list;
        this.notifyDataSetChanged();
    }
    static class ViewHolder {
        @BindView(R.id.item_live_icon)
        ImageView itemLiveIcon;
        @BindView(R.id.name2)
        StrokeTextView name2;
        @BindView(R.id.time)
        StrokeTextView time;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.select_state)
        ImageView selectState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
