/*
 * Shows up to five people in a room's waiting list in a RecyclerView. Queued users come first in
 * queue order, then room members not yet listed; the current player is never included. setEntity
 * rebuilds list (user ids in display order) and map (id to entry) from a MessageEntity. It also
 * records the local user's index and the number of queued entries, which onBindViewHolder then
 * reads. When the local user sits beyond the fifth place, slot 3 switches to the rl2 layout and
 * slot 4 shows the local user with their real place number.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.MessageEntity;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.R;

import de.hdodenhof.circleimageview.CircleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * User ids in display order; the queue part is taken as given, while room members are added
     * only if absent.
     */
    private List<Integer> list = new ArrayList<>();
    private MessageEntity entity;
    /**
     * Entry per user id, used to fetch each row's picture; every id in list is put here at the
     * same time.
     */
    private HashMap<Integer, MessageEntity.CurplayEntity> map = new HashMap<>();
    /**
     * Index of the local user in list, or -1.
     */
    private int mypos = -1;
    /** How many of list's first entries come from the queue. */
    private int queueNum;

    public WaitLiveAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Rebuilds the list from a new message; entity and its queue, room list and current player
     * must be non-null.
     */
    public void setEntity(MessageEntity entity) {
        this.entity = entity;
        list.clear();
        map.clear();
        List<MessageEntity.CurplayEntity> queue = entity.getQueue();
        mypos = -1;
        if (queue.size() > 0) {
            for (int i = 0; i < queue.size(); i++) {
                MessageEntity.CurplayEntity obj = queue.get(i);
                // Every queued user but the current player goes into list; the local user's place
                // in it is recorded.
                if (obj.getUserId() != entity.getCurPlayer().getUserId()) {
                    list.add(obj.getUserId());
                    map.put(obj.getUserId(), obj);
                    if (obj.getUserId() == UserDataManager.Instance().getUserInfoEntity()
                            .getUser().getUserId()) {
                        mypos = list.size() - 1;
                    }
                }
            }
        }
        // Taken before room members are appended, so it marks where the queue part of list ends.
        queueNum = list.size();
        List<MessageEntity.CurplayEntity> inentity = entity.getAllInRoom();
        if (inentity.size() > 0) {
            // Room members are appended from last to first, e.g. [A, B, C] with none queued gives
            // C, B, A.
            for (int i = inentity.size() - 1; i >= 0; i--) {
                MessageEntity.CurplayEntity obj = inentity.get(i);
                if (obj.getUserId() != entity.getCurPlayer().getUserId()) {
                    if (!list.contains(obj.getUserId())) {
                        list.add(obj.getUserId());
                        map.put(obj.getUserId(), obj);
                    }
                }
            }
        }
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_wait_layout, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ViewHolder holder = (ViewHolder) viewholder;
        // A recycled row first gets back the look of its layout: a place, queued, in white.
        holder.rl1.setVisibility(View.VISIBLE);
        holder.rl2.setVisibility(View.GONE);
        holder.nameBg.setVisibility(View.VISIBLE);
        holder.name.setText("排队中");
        holder.num.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Example: mypos 7 gives normal rows 0 to 2, rl2 in row 3, and row 4 labelled "8." with
        // the local user's picture.
        if (mypos > 4) {
            if (position == 3) {
                holder.rl1.setVisibility(View.GONE);
                holder.rl2.setVisibility(View.VISIBLE);
                return;
            } else if (position == 4) {
                // This slot shows the local user.
                int userid = list.get(mypos);
                holder.num.setText((mypos + 1) + ".");
                holder.num.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
                holder.name.setText("自己");
                Picasso.with(mContext).load(map.get(userid).getPic()).into(holder.itemWaitIcon);
                return;
            }
        }
        // Rows are numbered from 1 by position.
        int userid = list.get(position);
        holder.num.setText((position + 1) + ".");
        // Slots past the queued users belong to room members, so they are labelled as watching
        // and lose the name background.
        if (entity.getQueue().size() == 0 || position >= queueNum) {
            holder.name.setText("观看");
            holder.nameBg.setVisibility(View.INVISIBLE);

        }
        // Highlights the local user's row when they fall within the first five places.
        if (mypos == position) {
            holder.num.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
            holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.text_green));
            holder.name.setText("自己");
        }
        // map holds an entry for every id in list, so the lookup finds the picture for this row.
        Picasso.with(mContext).load(map.get(userid).getPic()).into(holder.itemWaitIcon);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at five; e.g. nine ids show five rows.
        if (list == null) {
            return 0;
        } else if (list.size() <= 5) {
            return list.size();
        }
        return 5;
    }

    /**
     * super(view) must run before bind so the holder wraps the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.item_wait_icon)
        CircleImageView itemWaitIcon;
        @BindView(R.id.num)
        StrokeTextView num;
        @BindView(R.id.name)
        StrokeTextView name;
        @BindView(R.id.rl1)
        RelativeLayout rl1;
        @BindView(R.id.rl2)
        RelativeLayout rl2;
        @BindView(R.id.name_bg)
        RelativeLayout nameBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
