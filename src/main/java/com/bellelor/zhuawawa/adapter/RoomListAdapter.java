/*
 * Turns a list of RoomGoodsDto into rows for a list view, and reuses row views by keeping a
 * ViewHolder in each view's tag. For each row, getView picks the state icon and background from
 * the room's defaultState and gameState. It shows either the coupon or the cost figure, depending
 * on the cost type. It shows the myroom marker when the row's rgId equals the current queue room
 * id read from the UserDataManager singleton. The goods picture is loaded through Picasso from
 * App's image URL prefix plus the row's pic path.
 */
package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellelor.zhuawawa.enumtype.StaticType;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.data.UserDataManager;
import com.bellelor.zhuawawa.dto.RoomGoodsDto;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class RoomListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as passed in; a null list gives zero rows through getCount.
     */
    private List<RoomGoodsDto> roomList;
    public RoomListAdapter(Context context, List<RoomGoodsDto> roomList) {
        this.context = context;
        this.roomList = roomList;
    }
    @Override
    public int getCount() {
        return roomList==null?0:roomList.size();
    }
    @Override
    public Object getItem(int i) {
        return roomList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the rgId, the same value getView compares with the user's current queue
        // room id.
        return roomList.get(i).getRgId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; storing the holder in the
        // tag lets recycled rows skip the findViewById lookups.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_room_list_layout,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        // A defaultState of -1 overrides gameState: a room with defaultState -1 and gameState 0
        // still gets the maintain icon on the red background.
        if(roomList.get(i).getRoomDto().getDefaultState()==-1){//故障
            viewHolder.stateIcon.setImageResource(R.mipmap.maintain);
            viewHolder.iconBg.setBackgroundResource(R.mipmap.new_item_bg_red);
        }else{
            // Only gameState 0 gives the orange flag; every other value, negative ones included,
            // falls to the green branch.
            int state = roomList.get(i).getRoomDto().getGameState();
            if(state==0){//空闲
                viewHolder.stateIcon.setImageResource(R.mipmap.flag);
                viewHolder.iconBg.setBackgroundResource(R.mipmap.new_item_bg_orange);
            }else{//使用中
                viewHolder.stateIcon.setImageResource(R.mipmap.game_flag);
                viewHolder.iconBg.setBackgroundResource(R.mipmap.new_item_bg_green);
            }
        }
        // Both branches set bi and juan visibility explicitly, because a recycled row may still
        // carry the other branch's settings.
        if(roomList.get(i).getRoomDto().getCostType()==StaticType.RoomCostType.COUPON){
            //优惠券
            viewHolder.bi.setVisibility(View.GONE);
            viewHolder.juan.setVisibility(View.VISIBLE);
            viewHolder.price.setText(""+roomList.get(i).getRoomDto().getCoupon());
        }else{
            viewHolder.bi.setVisibility(View.VISIBLE);
            viewHolder.juan.setVisibility(View.GONE);
            viewHolder.price.setText(""+roomList.get(i).getRoomDto().getCost());
        }
        viewHolder.name.setText(roomList.get(i).getName());
        int roomGoodsId = roomList.get(i).getRgId();
        // Read from the singleton on every bind, so the user info entity must already be set
        // before any row is drawn.
        int curQueueRoomId = UserDataManager.Instance().getUserInfoEntity().getData().getCurQueueRoomID();
        // A queue room id of 0 hides the marker on every row; with id 12, only the row whose rgId
        // is 12 shows it. Each path sets the visibility, which clears a marker left on a recycled
        // row.
        if(curQueueRoomId==0){
            viewHolder.myroom.setVisibility(View.GONE);
        }else{
            if(roomGoodsId==curQueueRoomId) {
                viewHolder.myroom.setVisibility(View.VISIBLE);
            }else{
                viewHolder.myroom.setVisibility(View.GONE);
            }
        }
        // Shows publish_icon when the image load fails.
        Picasso.with(context).load(App.getImgUrl()+roomList.get(i).getPic()).error(R.mipmap.publish_icon).into(viewHolder.imaLiveIcon);
        return view;
    }

    /**
     * Looked up once per inflated row, so getView only sets values on cached child views.
     */
    class ViewHolder{
        private ImageView imaLiveIcon,stateIcon,iconBg,bi;
        private FrameLayout rlMargin;
        private TextView myroom;
        private TextView price,name;
        private LinearLayout layout;
        private ImageView juan;
        public ViewHolder(View view) {
            imaLiveIcon = view.findViewById(R.id.item_live_icon);
            rlMargin = view.findViewById(R.id.margin_rl);
            stateIcon = view.findViewById(R.id.ging);
            price = view.findViewById(R.id.item_room_price);
            name = view.findViewById(R.id.item_room_name);
            name.setSelected(true);
            layout = view.findViewById(R.id.ll);
            iconBg = view.findViewById(R.id.icon_bg);
            juan = view.findViewById(R.id.juan);
            bi = view.findViewById(R.id.bi);
            myroom = view.findViewById(R.id.myroom);
        }
    }

}
