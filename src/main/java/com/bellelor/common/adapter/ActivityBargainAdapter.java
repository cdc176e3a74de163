/*
 * Feeds a list view with the user's bargain activities, read from the UserDataManager singleton
 * when the adapter is built. For each UserBargainActivityDto, getView fills a row with the first
 * goods picture, the goods name, a colored HTML "bargain/cost" count and a 0–100 progress bar. The
 * select mark shows only when the bargain count equals the cost, and then the bargain button is
 * hidden. After a caller flips a row's selectState, changeState refreshes only that row's select
 * mark, without rebinding the whole row.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.dto.UserBargainActivityDto;
import com.bellelor.common.entity.UserBargainEntity;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

public class ActivityBargainAdapter extends BaseAdapter {
    private Context context;
    private UserBargainEntity userBargainEntity;
    public ActivityBargainAdapter( Context context) {
        this.context = context;
        // The entity is read once here, so if the singleton's field is later replaced this adapter
        // keeps the old entity; changes to that entity's own data list are still seen.
        userBargainEntity = UserDataManager.Instance().userBargainEntity;
    }

    @Override
    public int getCount() {
        // A missing entity or data list counts as empty, so the list shows no rows instead of
        // failing.
        if(userBargainEntity==null||userBargainEntity.getData()==null){
            return 0;
        }
        return userBargainEntity.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return userBargainEntity.getData().get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_activity_bargain, null);
            viewHolder = new ViewHolder(convertView);
            // The holder rides on the view's tag, so recycled rows skip the view lookups;
            // changeState relies on this tag as well.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserBargainActivityDto userBargainActivityDto = userBargainEntity.getData().get(position);
        // goodsPic holds comma-separated paths, and only the first is appended to the image base
        // URL, e.g. "a.png" from "a.png,b.png".
        String url = userBargainActivityDto.getGoodsPic().split(",")[0];
        Picasso.with(context).load(App.getImgUrl()+ url).error(R.mipmap.publish_icon).into(viewHolder.itemLiveIcon);

        viewHolder.name2.setText(userBargainActivityDto.getGoodsName());

        String yellow = context.getString(R.string.yellow);
        String red = context.getString(R.string.red);
        String gray = context.getString(R.string.gray);
        String progressStr = "";
        // Both visibilities are reset before the branch because a recycled view may come from a
        // completed row, which hid the button.
        viewHolder.selectState.setVisibility(View.GONE);
        viewHolder.btnBargain.setVisibility(View.VISIBLE);
        // There are three cases. No bargains shows "0/cost" in gray, and a complete count shows
        // "bargain/cost" in yellow. A partial count shows the bargain in red and "/cost" in
        // yellow, e.g. 3 of 10 gives a red 3 and then a yellow /10.
        if(userBargainActivityDto.getBargain()==0) {
            progressStr = "<font color = '" +gray + "'>" + "0" + "/" + userBargainActivityDto.getCost() +"</font>";
        }else if(userBargainActivityDto.getBargain()==userBargainActivityDto.getCost()){
            progressStr = "<font color = '" + yellow + "'>" + userBargainActivityDto.getBargain() + "/" + userBargainActivityDto.getCost()+"</font>";
            viewHolder.selectState.setVisibility(View.VISIBLE);
            viewHolder.btnBargain.setVisibility(View.GONE);
        }else {
            progressStr = "<font color = '" + red + "'>" +userBargainActivityDto.getBargain() + "</font>"+ "<font color = '" + yellow + "'>" + "/" + userBargainActivityDto.getCost()+"</font>";
        }

        if(userBargainActivityDto.selectState){
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_yes);
        }else {
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_no);
        }

        viewHolder.mailCardNum.setText(ShowTools.fromHTml(progressStr));
        // Integer division truncates, so 3 bargains of a cost of 7 give 300/7 = 42.
        int progressNum = userBargainActivityDto.getBargain() * 100 / userBargainActivityDto.getCost();
        viewHolder.progressBar.setProgress(progressNum);

        return convertView;
    }

    /**
     * Expects a view returned by getView, because it reads the holder from the view's tag,
     * together with the same row's position; it only swaps the select mark's background.
     */
    public void changeState(int position, View convertView){
        ViewHolder viewHolder=(ViewHolder)convertView.getTag();
        UserBargainActivityDto userBargainActivityDto = userBargainEntity.getData().get(position);
        if(userBargainActivityDto.selectState){
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_yes);
        }else {
            viewHolder.selectState.setBackgroundResource(R.mipmap.menu_select_no);
        }
    }

    static class ViewHolder{

        @BindView(R.id.item_live_icon)
        ImageView itemLiveIcon;
        @BindView(R.id.margin_rl)
        RelativeLayout marginRl;
        @BindView(R.id.name2)
        StrokeTextView name2;
        @BindView(R.id.mail_card_num)
        StrokeTextView mailCardNum;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.select_state)
        ImageView selectState;
        @BindView(R.id.btn_bargain)
        ImageView btnBargain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
