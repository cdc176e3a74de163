/*
 * Lists the user's order records held by the UserDataManager singleton. It keeps no list of its
 * own, so getCount and getView read personalEntity on each call and the rows follow whatever that
 * entity currently holds. Each row shows the goods picture, name, trimmed creation date and a
 * delivery-state icon; orders in state 1 show the storage days left instead, coloured by how close
 * the deadline is.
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

import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.data.UserDataManager;
import com.bellelor.zhuawawa.dto.UserOrderRecordDto;

import it.sephiroth.android.library.picasso.Picasso;

public class PersonalAdapter extends BaseAdapter {

    private Context context;

    public PersonalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return UserDataManager.Instance().personalEntity.getData().getDataList().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder ;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The list element is cast to UserOrderRecordDto, so each entry must be of that type.
        UserOrderRecordDto dto = (UserOrderRecordDto) UserDataManager.Instance().personalEntity.getData().getDataList().get(i);
        holder.name.setText(dto.getGoodsName());
        String hisCreatTime = dto.getCreateDate();
        // Cuts the date string before its last colon, dropping the final field, so text "a:b:c"
        // keeps "a:b".
        holder.price.setText(hisCreatTime.substring(0,hisCreatTime.lastIndexOf(":")));
        // If the picture fails to load, publish_icon is shown instead.
        Picasso.with(context).load(App.getImgUrl()+dto.getGoodsPic()).error(R.mipmap.publish_icon).into(holder.imaLiveIcon);


        // States map to icons: 1 to fahuo_four, 2 and 3 to fahuo_two, 4 and 5 to fahuo_one, and 6
        // to fahuo_three; the checks do not overlap, so their order does not matter.
        if(dto.getOrderState() ==1){
            holder.sendState.setImageResource(R.mipmap.fahuo_four);
        }
        if(dto.getOrderState() ==4||dto.getOrderState() ==5){
            holder.sendState.setImageResource(R.mipmap.fahuo_one);
        }
        if(dto.getOrderState() ==6) {
            holder.sendState.setImageResource(R.mipmap.fahuo_three);
        }
        if(dto.getOrderState() ==2||dto.getOrderState() ==3){
            holder.sendState.setImageResource(R.mipmap.fahuo_two);
        }
        // Background, name colour and date visibility are reset on each bind, so a recycled row
        // that last showed a state-1 order loses the countdown styling.
        holder.rlMargin.setBackgroundResource(R.mipmap.item_bg);
        holder.name.setTextColor(context.getResources().getColor(R.color.black));
        holder.price.setVisibility(View.VISIBLE);
        //设置颜色
        if(dto.getOrderState()==1){
            // One day is 86,400,000 ms; lastTime is the creation time plus orderdays days, minus
            // now, which is the storage time left.
            long dayMiils  = 24*60*60*1000;
            long lastTime = (dto.getCreateTime()+UserDataManager.Instance().systemVariableDto.getOrderdays()*dayMiils)-System.currentTimeMillis();

            // Days left are counted as whole days by integer division: with orderdays 7 and an
            // order made 2.5 days ago, lastTime is 4.5 days, so the label shows 4, the background
            // turns orange and the name yellow.
            holder.name.setText("可寄存"+lastTime/dayMiils+"天");
            // Thresholds are checked from the smallest: under 1 day replaces the label and goes
            // red, under 3 days goes red, under 6 days orange, and anything else green; a passed
            // deadline gives a negative lastTime and falls into the first case.
            if(lastTime<1*dayMiils) {
                holder.rlMargin.setBackgroundResource(R.mipmap.new_item_bg_red);
                holder.name.setText("即将到期");
                holder.name.setTextColor(context.getResources().getColor(R.color.text_red));
            }else if(lastTime<3*dayMiils){
                holder.rlMargin.setBackgroundResource(R.mipmap.new_item_bg_red);
                holder.name.setTextColor(context.getResources().getColor(R.color.text_red));
            }else if(lastTime<6*dayMiils){
                holder.rlMargin.setBackgroundResource(R.mipmap.new_item_bg_orange);
                holder.name.setTextColor(context.getResources().getColor(R.color.text_yellow));
            }else{
                holder.rlMargin.setBackgroundResource(R.mipmap.new_item_bg_green);
                holder.name.setTextColor(context.getResources().getColor(R.color.text_green));
            }
            holder.price.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder{

        private ImageView imaLiveIcon;
        private FrameLayout rlMargin;
        private ImageView frameLayout;
        private TextView price;
        private TextView name;
        private LinearLayout linearLayout;
        private ImageView sendState;

        public ViewHolder(View convertView) {

            imaLiveIcon = convertView.findViewById(R.id.item_live_icon);
            rlMargin = convertView.findViewById(R.id.margin_rl);
            frameLayout = convertView.findViewById(R.id.ging);
            price = convertView.findViewById(R.id.item_room_price);
            name = convertView.findViewById(R.id.item_room_name);
            linearLayout = convertView.findViewById(R.id.ll);
            sendState = convertView.findViewById(R.id.send_state);
        }
    }
}
