/*
 * Shows the recharge packages held in the UserDataManager singleton's rechargeEntity. It stores no
 * data itself, so count and items are read from that entity on every call. Each row lists the
 * package info, the bonus item counts above zero and the price. A tap on the price button is
 * passed to the OnItemListener registered through setOnItemClickListener.
 */
package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.callback.OnItemListener;
import com.bellelor.zhuawawa.data.UserDataManager;
import com.bellelor.zhuawawa.manager.RechargeEntity;

public class RechargeAdapter extends BaseAdapter{
    private Context context;
    private OnItemListener mOnItemListener;

    public RechargeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return UserDataManager.Instance().rechargeEntity.getData().size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw element; getView casts it to RechargeEntity.MasterRechargeDto.
        return UserDataManager.Instance().rechargeEntity.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_recharge_layout,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // rows are bound only when first inflated
            RechargeEntity.MasterRechargeDto mDto = (RechargeEntity.MasterRechargeDto) UserDataManager.Instance().rechargeEntity.getData().get(i);
            holder.coin.setText(mDto.getInfo());
            // Each bonus count follows the same rule: a count above zero shows the number, and
            // zero or less hides both the count and its icon, so a paw count of 0 leaves neither
            // visible.
            if(mDto.getPropTimeNum()>0){
                holder.time.setText(mDto.getPropTimeNum()+"");
            }else{
                holder.time_icon.setVisibility(View.GONE);
                holder.time.setVisibility(View.GONE);
            }

            if(mDto.getPropPawNum()>0){
                holder.power1.setText(mDto.getPropPawNum()+"");
            }else{
                holder.power1_icon.setVisibility(View.GONE);
                holder.power1.setVisibility(View.GONE);
            }

            if(mDto.getPropPaw2Num()>0){
                holder.power2.setText(mDto.getPropPaw2Num()+"");
            }else{
                holder.power2_icon.setVisibility(View.GONE);
                holder.power2.setVisibility(View.GONE);
            }

            if(mDto.getPropPaw3Num()>0){
                holder.power3.setText(mDto.getPropPaw3Num()+"");
            }else{
                holder.power3_icon.setVisibility(View.GONE);
                holder.power3.setVisibility(View.GONE);
            }

            if(mDto.getMailCard1()>0){
                holder.mail_card.setText(mDto.getMailCard1()+"");
            }else{
                holder.mail_card_icon.setVisibility(View.GONE);
                holder.mail_card.setVisibility(View.GONE);
            }
            // The price text is the yen sign followed by getRmb() divided by 100.
            holder.rmb.setText("¥"+mDto.getRmb()/100);


            // The zeng label hides only when the time, first paw and mail card counts are all zero
            // or below; the second and third paw counts are not part of this check.
            if(mDto.getPropTimeNum()<=0&&mDto.getPropPawNum()<=0&&mDto.getMailCard1()<=0){
                holder.zeng.setVisibility(View.GONE);
            }

            // The listener carries the row position i; taps do nothing before
            // setOnItemClickListener is called, or after it is given null.
            holder.rmb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener!=null){
                        mOnItemListener.onItemClick(i);
                    }
                }
            });
        }else{
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }

    /**
     * Holder for each bonus count with its icon, the zeng label and the price button, cached as
     * the row's tag.
     */
    class ViewHolder{

        private TextView zeng;
        private TextView coin;
        private TextView power1;
        private TextView power2;
        private TextView power3;
        private TextView time;
        private TextView mail_card;

        private ImageView power1_icon;
        private ImageView power2_icon;
        private ImageView power3_icon;
        private ImageView time_icon;
        private ImageView mail_card_icon;

        private Button rmb;
        public ViewHolder(View convertView) {
            zeng = convertView.findViewById(R.id.zeng);
            coin = convertView.findViewById(R.id.coin);
            power1 = convertView.findViewById(R.id.power1);
            power2 = convertView.findViewById(R.id.power2);
            power3 = convertView.findViewById(R.id.power3);
            time = convertView.findViewById(R.id.time);
            mail_card = convertView.findViewById(R.id.mail_card);

            power1_icon = convertView.findViewById(R.id.power1_icon);
            power2_icon = convertView.findViewById(R.id.power2_icon);
            power3_icon = convertView.findViewById(R.id.power3_icon);
            time_icon = convertView.findViewById(R.id.time_icon);
            mail_card_icon = convertView.findViewById(R.id.mail_card_icon);

            rmb = convertView.findViewById(R.id.rmb);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setOnItemClickListener(OnItemListener mOnItemListener){
        this.mOnItemListener = mOnItemListener;
    }
}
