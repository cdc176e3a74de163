/*
 * Supplies rows for a list of recharge offers, reading every item straight from the
 * UserDataManager singleton's rechargeEntity instead of keeping a list of its own. When getView
 * inflates a row, it binds the row's views through ViewHolder. It then fills the coin count, bonus
 * items, extra coins, icon and price from the MasterRechargeDto at that position. Taps on the
 * row's recharge area go to the listener given to setOnItemClickListener, as the row's position.
 * Count and items follow whatever data the singleton holds at the moment the list asks.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellelor.common.callback.OnItemListener;
import com.bellelor.common.data.UserDataManager;
import com.bellelor.common.manager.RechargeEntity;
import com.bellelor.common.myfont.FontTextView;
import com.bellelor.common.widget.StrokeTextView;
import com.bellelor.zhuawawa.App;
import com.bellelor.zhuawawa.R;

import it.sephiroth.android.library.picasso.Picasso;

public class RechargeAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and as the Picasso context.
     */
    private Context context;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemListener mOnItemListener;

    public RechargeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Requires rechargeEntity and its data list to be non-null whenever the list asks for its
        // size.
        return UserDataManager.Instance().rechargeEntity.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return UserDataManager.Instance().rechargeEntity.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the singleton's data is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_layout, null);
            // The holder binds its fields in its constructor and is kept in the view's tag for
            // later reuse.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            final RechargeEntity.MasterRechargeDto dto = UserDataManager.Instance().rechargeEntity.getData().get(position);
            // Concatenating with an empty string turns the value into a String for setText.
            holder.coin.setText(dto.getShowCoin() + "");
            // A zero coin value hides both the header and the bonus row.
            if (dto.getCoin() == 0) {
                holder.headRl.setVisibility(View.GONE);
                holder.zengLl.setVisibility(View.GONE);
            }
            // Each bonus item shows its count only when positive; otherwise its container is GONE
            // so the bonus row closes up around it.
            if (dto.getPropTimeNum() > 0) {
                holder.timeTv.setText("" + dto.getPropTimeNum());
            } else {
                holder.timeRl.setVisibility(View.GONE);
            }
            if (dto.getPropPaw3Num() > 0) {
                holder.pawTv.setText(dto.getPropPaw3Num() + "");
            } else {
                holder.pawRl.setVisibility(View.GONE);
            }
            if (dto.getMailCard1() > 0) {
                holder.mailTv.setText(dto.getMailCard1() + "");
            } else {
                holder.mailRl.setVisibility(View.GONE);
            }

            // With no bonus items at all the whole bonus row is hidden, even when coin is
            // non-zero; for example time 0, paw 0 and mail 0 give zengLl GONE.
            if (dto.getPropTimeNum() <= 0 && dto.getPropPaw3Num() <= 0 && dto.getMailCard1() <= 0) {
                holder.zengLl.setVisibility(View.GONE);
            }
            // position is final so the click listener can report it later.
            holder.rechargeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(position);
                    }
                }
            });
            // The URL is App.getImgUrl() followed by the dto's image path; if loading fails, the
            // recharge_1 mipmap is shown instead.
            Picasso.with(context).load(App.getImgUrl() + dto.getImg()).error(R.mipmap.recharge_1).into(holder.rechargeIcon);
            // Compared as a string, so only exactly "0" hides the extra-coin area and a null value
            // would throw here.
            if (dto.getShowExtCoin().equals("0")) {
                holder.ext.setVisibility(View.GONE);
            } else {
                holder.extCoinTv.setText(dto.getShowExtCoin());
            }
            // Prices are divided by 100 before display; with a discount, both amounts and
            // discountLine are shown and rmb2 is hidden.
            if (dto.getDiscountRmb() > 0) {
                holder.discountLine.setVisibility(View.VISIBLE);
                holder.discountRmb.setVisibility(View.VISIBLE);
                holder.rmb.setText((dto.getRmb() / 100) + "元");
                holder.discountRmb.setText((dto.getDiscountRmb() / 100) + "元");
                holder.rmb2.setVisibility(View.GONE);
            } else {
                // discountLine turns INVISIBLE and so still takes up its space, while the other
                // price views are removed with GONE; the single price moves to rmb2.
                holder.discountLine.setVisibility(View.INVISIBLE);
                holder.discountRmb.setVisibility(View.GONE);
                holder.rmb2.setText((dto.getRmb() / 100) + "元");
                holder.rmb.setVisibility(View.GONE);
                holder.rmb1.setVisibility(View.GONE);
                holder.discountRmb1.setVisibility(View.GONE);
                holder.rmb2.setVisibility(View.VISIBLE);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setOnItemClickListener(OnItemListener l) {
        mOnItemListener = l;
    }

    /**
     * Fields are filled by ButterKnife.bind, which works through
     * RechargeAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.coin_icon)
        ImageView coinIcon;
        @BindView(R.id.coin)
        StrokeTextView coin;
        @BindView(R.id.zeng)
        ImageView zeng;
        @BindView(R.id.time_tv)
        StrokeTextView timeTv;
        @BindView(R.id.time_rl)
        RelativeLayout timeRl;
        @BindView(R.id.paw_tv)
        StrokeTextView pawTv;
        @BindView(R.id.paw_rl)
        RelativeLayout pawRl;
        @BindView(R.id.mail_tv)
        StrokeTextView mailTv;
        @BindView(R.id.mail_rl)
        RelativeLayout mailRl;
        @BindView(R.id.rmb)
        StrokeTextView rmb;
        @BindView(R.id.recharge_icon)
        ImageView rechargeIcon;
        @BindView(R.id.ext_coin_icon)
        ImageView extCoinIcon;
        @BindView(R.id.ext_coin_tv)
        FontTextView extCoinTv;
        @BindView(R.id.ext)
        RelativeLayout ext;
        @BindView(R.id.recharge_rl)
        RelativeLayout rechargeRl;
        @BindView(R.id.discount_line)
        ImageView discountLine;
        @BindView(R.id.discount_rmb)
        StrokeTextView discountRmb;
        @BindView(R.id.zeng_ll)
        LinearLayout zengLl;
        @BindView(R.id.rmb_1)
        StrokeTextView rmb1;
        @BindView(R.id.discount_rmb_1)
        StrokeTextView discountRmb1;
        @BindView(R.id.head_rl)
        ViewGroup headRl;
        @BindView(R.id.rmb_2)
        StrokeTextView rmb2;

        /**
         * Throws if the row lacks any of the bound ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
