/*
 * Renders the user's order records kept in the shared UserDataManager instance, reading that list
 * again on every getCount and getView call instead of holding a copy. Each row shows the goods
 * picture, name and creation time, plus a status icon picked from the order state. For state 1,
 * remaining storage days replace the name. They come from the creation time plus a day allowance
 * from the same instance, and the name background grades by how near that deadline is.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.UserOrderRecordDto;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

public class PersonalAdapter extends BaseAdapter {

    private Context context;

    public PersonalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // personalEntity and its data must already be loaded when the widget asks for a count.
        return UserDataManager.Instance().personalEntity.getData().getDataList().size();
    }

    @Override
    public Object getItem(int i) {
        // Gives no record for any position; the rows are only reachable through UserDataManager.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserOrderRecordDto dto = UserDataManager.Instance().personalEntity.getData().getDataList().get(i);
        viewHolder.itemRoomName.setText(dto.getGoodsName());
        String hisCreatTime = dto.getCreateDate();
        // Cuts the text at its last colon, e.g. a value ending in 10:30:45 keeps 10:30; with no
        // colon, lastIndexOf gives -1 and substring throws.
        viewHolder.itemRoomPrice.setText(hisCreatTime.substring(0,hisCreatTime.lastIndexOf(":")));
        // A fixed placeholder image is shown if the picture fails to load.
        Picasso.with(context).load(App.getImgUrl() + dto.getGoodsPic()).error(R.mipmap.publish_icon).into(viewHolder.itemLiveIcon);
        // States 1, 2 or 3, 4 or 5, and 6 each pick an icon; any other state sets none, so a
        // recycled row keeps its earlier icon.
        if (dto.getOrderState() == 1)
            viewHolder.stateIcon.setImageResource(R.mipmap.fahuo_four);
        if (dto.getOrderState() == 4 || dto.getOrderState() == 5)
            viewHolder.stateIcon.setImageResource(R.mipmap.fahuo_one);
        if (dto.getOrderState() == 6)
            viewHolder.stateIcon.setImageResource(R.mipmap.fahuo_three);
        if (dto.getOrderState() == 2 || dto.getOrderState() == 3)
            viewHolder.stateIcon.setImageResource(R.mipmap.fahuo_two);
        // Reset for every row because the state-1 branch hides it and rows are recycled.
        viewHolder.itemRoomPrice.setVisibility(View.VISIBLE);
        if (dto.getOrderState() == 1) {
            long oneDayTime = 24 * 60 * 60 * 1000;
            // Creation millis plus allowed days times one day, minus now: created 2 days ago with
            // 7 days allowed leaves 5 days. The division below truncates toward zero, so 5.9 days
            // shows 5.
            long leftTime = dto.getCreateTime() + UserDataManager.Instance().systemVariableDto.getOrderdays() * oneDayTime - System.currentTimeMillis();
            viewHolder.itemRoomName.setText("可寄存"+leftTime/oneDayTime + "天");
            // Checked from the tightest limit: under one day, including any time already past,
            // also replaces the text; under 1 and under 3 days share one background, under 6
            // another, anything longer a third.
            if (leftTime < 1 * oneDayTime) {
                viewHolder.itemRoomName.setText("即将到期");
                viewHolder.nameBg.setBackgroundResource(R.mipmap.main_09_3);

            } else if (leftTime < 3 * oneDayTime)
                viewHolder.nameBg.setBackgroundResource(R.mipmap.main_09_3);
            else if (leftTime < 6 * oneDayTime)
                viewHolder.nameBg.setBackgroundResource(R.mipmap.main_09_2);
            else
                viewHolder.nameBg.setBackgroundResource(R.mipmap.main_09_1);
            // The creation time is hidden for stored orders, since the days-left text takes the
            // row's focus.
            viewHolder.itemRoomPrice.setVisibility(View.INVISIBLE);
        } else
            viewHolder.nameBg.setBackgroundResource(R.mipmap.main_09_0);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.item_live_icon)
        ImageView itemLiveIcon;
        @BindView(R.id.item_room_name)
        StrokeTextView itemRoomName;
        @BindView(R.id.item_room_price)
        StrokeTextView itemRoomPrice;
        @BindView(R.id.state_icon)
        ImageView stateIcon;
        @BindView(R.id.name_bg)
        ImageView nameBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
