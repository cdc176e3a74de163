/*
 * Feeds a list view with one row per RoomGoodsDto from the list given at construction, recycling
 * row views through ViewHolder. Each call to getView sets a status icon and background from the
 * room's state, and a cost icon chosen by cost type, with the cost number beside it. It also sets
 * the name and loads a picture with Picasso from App.getImgUrl() plus the item's picture path. The
 * adapter keeps the caller's list reference and reads it on every call.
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

import com.bellelor.common.enumtype.StaticType;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.RoomGoodsDto;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class RoomListAdapter extends BaseAdapter {
    private Context context;
    private List<RoomGoodsDto> roomList;

    public RoomListAdapter(Context context, List<RoomGoodsDto> roomList) {
        this.context = context;
        this.roomList = roomList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows; the other methods are only called for positions below this
        // count.
        return roomList == null ? 0 : roomList.size();
    }

    @Override
    public Object getItem(int position) {
        return roomList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item's rgId serves as the row id instead of its position.
        return roomList.get(position).getRgId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Every view is set below on each call, so a recycled row never keeps the previous room's
        // status, cost or name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_room_list_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 状态
        if (roomList.get(position).getRoomDto().getDefaultState() == -1) {
            holder.stateIcon.setImageResource(R.mipmap.main_10_3);
            holder.stateBg.setBackgroundResource(R.mipmap.main_09_3);
        } else {
            int st = roomList.get(position).getRoomDto().getGameState();
            if (st == 0) {
                holder.stateIcon.setImageResource(R.mipmap.main_10_2);
                holder.stateBg.setBackgroundResource(R.mipmap.main_09_2);
            } else {
                holder.stateIcon.setImageResource(R.mipmap.main_10_1);
                holder.stateBg.setBackgroundResource(R.mipmap.main_09_1);
            }
        }

        // COUPON rooms get the coupon icon, and every other cost type gets the coin icon; the
        // number shown is the same in both branches.
        if (roomList.get(position).getCostType() == StaticType.RoomCostType.COUPON) {
            holder.costIcon.setImageResource(R.mipmap.icon_coupon);
            holder.costNum.setText(roomList.get(position).getCostNum() + "");
        } else {
            holder.costIcon.setImageResource(R.mipmap.icon_coin);
            holder.costNum.setText(roomList.get(position).getCostNum() + "");
        }

        holder.name.setText(roomList.get(position).getName());
        roomList.get(position).getRgId();
        UserDataManager.Instance().getUserInfoEntity().getData().getCurQueueRoomID();

        // The publish_icon mipmap is shown if the picture fails to load.
        Picasso.with(context).load(App.getImgUrl() + roomList.get(position).getPic()).error(R.mipmap.publish_icon).into(holder.roomIcon);
        return convertView;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.room_icon)
        ImageView roomIcon;
        @BindView(R.id.state_bg)
        ImageView stateBg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.cost_icon)
        ImageView costIcon;
        @BindView(R.id.cost_num)
        TextView costNum;
        @BindView(R.id.state_icon)
        ImageView stateIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
