/*
 * Lists the parts of one MasterComposeStoreDto, reading dto.getComposeGoods() on every call, so
 * row count and rows follow that list as it stands at the time. Each row shows the part's top
 * picture and name and an owned/needed fraction. The owned count is taken from the shared
 * UserDataManager singleton when the row is drawn, so that singleton's goodsCountEntity must be
 * loaded before the list shows.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.MasterComposeStore2GoodsDto;
import com.bellelor.common.dto.MasterComposeStoreDto;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

/**
 * The parts that a compose needs, one row each: the part's picture and name and how many the user
 * owns of how many it needs. Needs UserDataManager.goodsCountEntity.
 */
public class CompseProgressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as the reference passed in; later changes to its composeGoods list appear after
     * notifyDataSetChanged.
     */
    private MasterComposeStoreDto dto;

    public CompseProgressAdapter(Context context, MasterComposeStoreDto dto) {
        this.context = context;
        this.dto = dto;
    }

    @Override
    public int getCount() {
        // composeGoods must be non-null before the list asks for its count.
        return dto.getComposeGoods().size();
    }

    @Override
    public Object getItem(int position) {
        return dto.getComposeGoods().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compse_progress, parent, false);
        }
        MasterComposeStore2GoodsDto goods = dto.getComposeGoods().get(position);
        // topPic is a path that is appended to App.getImgUrl() to build the full image URL.
        Picasso.with(context).load(App.getImgUrl() + goods.getCurGoods2().getTopPic())
                .into((ImageView) convertView.findViewById(R.id.item_live_icon));
        ((TextView) convertView.findViewById(R.id.item_room_name)).setText(goods.getCurGoods2().getName());
        // Read afresh on each bind, so a redraw shows counts that changed since the row was last
        // drawn.
        int owned = UserDataManager.Instance().goodsCountEntity.getCountByGoodsId(goods.getGoodsId());
        ((TextView) convertView.findViewById(R.id.progress)).setText(ShowTools.fromHTml(
                "<font color='#e7e73a'>" + owned + "</font>/" + goods.getNum()));
        return convertView;
    }
}
