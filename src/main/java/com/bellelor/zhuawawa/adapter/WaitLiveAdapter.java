/*
 * Shows avatars of the users waiting in a room, in a RecyclerView capped at five items. setEntity
 * rebuilds an ordered list of user ids and a map from id to entry. Queued users come first, in
 * queue order. Users in the room follow, taken from the end of that list backwards. The current
 * player is left out of both groups, and room users already listed are skipped. queueNum marks
 * where the queued part ends, and onBindViewHolder uses it to pick each item's background.
 * setEntity has to run before binding, because onBindViewHolder reads entity and the map.
 */
package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellelor.zhuawawa.R;
import com.bellelor.common.manager.MessageEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private MessageEntity entity;
    private LayoutInflater mInflater;
    /**
     * The order here is the display order; map gives the entry to draw for each id.
     */
    private List<Integer> list = new ArrayList<>();
    private HashMap<Integer, MessageEntity.CurplayEntity> map = new HashMap<>();
    /** How many of list's first entries come from the queue. */
    private int queueNum;

    public WaitLiveAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setEntity(MessageEntity entity) {
        this.entity = entity;
        list.clear();
        map.clear();
        if(entity.getQueue().size()>0){
            for(MessageEntity.CurplayEntity queueEntity:entity.getQueue()){
                if(queueEntity.getUserId() != entity.getCurPlayer().getUserId()) {
                    list.add(queueEntity.getUserId());
                    map.put(queueEntity.getUserId(),queueEntity);
                }
            }
        }
        // Taken before room users are appended, so it counts only the queued ids kept.
        queueNum = list.size();
        if(entity.getAllInRoom().size()>0){
            // Walks backwards. With queue [B], allInRoom [A, B, C] and current player X, the list
            // becomes [B, C, A] and queueNum is 1.
            for(int i=entity.getAllInRoom().size()-1;i>=0;i--){
                MessageEntity.CurplayEntity queueEntity = entity.getAllInRoom().get(i);
                if(queueEntity.getUserId() != entity.getCurPlayer().getUserId() && !list.contains(queueEntity.getUserId())) {
                    list.add(queueEntity.getUserId());
                    map.put(queueEntity.getUserId(),queueEntity);
                }
            }
        }
        // Asks for a full redraw, since any position may have changed.
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView bg;
        private CircleImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_wait_icon);
            bg=itemView.findViewById(R.id.bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_wait_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int userid=list.get(position);
        // Resets to the first background on every bind, since holders are reused across positions.
        viewHolder.bg.setImageResource(R.mipmap.wait_back_1);
        // Positions past the queued users belong to users added from the room list, so they get
        // the second background.
        if(entity.getQueue().size()==0 || position >= queueNum){
            viewHolder.bg.setImageResource(R.mipmap.wait_back_2);
        }
        // Every id in list was put into map in the same setEntity pass, so this lookup finds an
        // entry.
        Picasso.with(mContext).load(map.get(userid).getPic()).into(viewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // Caps the count: eight waiting users show as five items at positions 0 to 4.
        return list == null ? 0 : list.size()>5?5:list.size();
    }
}
