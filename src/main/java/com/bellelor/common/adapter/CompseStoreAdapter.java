/*
 * Lists compose-store entries from a MasterComposeStoreEntity supplied by the caller. Each row
 * loads the current goods' top picture from under the image base URL and shows the goods name. It
 * also shows completion as HTML text, with the current progress in yellow followed by "/max".
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.dto.MasterComposeStoreDto;
import com.bellelor.common.entity.MasterComposeStoreEntity;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

public class CompseStoreAdapter extends BaseAdapter {
    private Context context;
    private MasterComposeStoreEntity entity;
    public CompseStoreAdapter( Context context,MasterComposeStoreEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getCount() {
        // Only a null data list counts as empty here; the entity itself must be non-null, since it
        // is read without a check.
        if (entity.getData()==null)
            return 0;
        else
            return entity.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return entity.getData().get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compose_store_layout, null);
            viewHolder = new ViewHolder(convertView);
            // The tag keeps the holder, so recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MasterComposeStoreDto masterComposeStoreDto = entity.getData().get(position);
        // If the load fails, Picasso shows publish_icon instead.
        Picasso.with(context).load(App.getImgUrl()+ masterComposeStoreDto.getCurGoods().getTopPic()).error(R.mipmap.publish_icon).into(viewHolder.itemLiveIcon);

        viewHolder.itemRoomName.setText(masterComposeStoreDto.getCurGoods().getName());
        // Selecting the name view lets a marquee TextView scroll a long name.
        viewHolder.itemRoomName.setSelected(true);

        String yellow = context.getString(R.string.yellow);
        // E.g. a progress of 3 out of 5 renders the fixed prefix, then 3 in yellow, then "/5".
        String  htmlrogressStr = "完成度:<font color='" + yellow + "'>" +  masterComposeStoreDto.getNowProgress()+"</font>"+"/"+masterComposeStoreDto.getMaxProgress();

        viewHolder.progress.setText(ShowTools.fromHTml(htmlrogressStr));

        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.item_live_icon)
        ImageView itemLiveIcon;
        @BindView(R.id.name_bg)
        ImageView nameBg;
        @BindView(R.id.item_room_name)
        TextView itemRoomName;
        @BindView(R.id.progress)
        TextView progress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
