/*
 * Shows complaint reasons as a single-choice list in a MyGridView, with a trailing "other" row
 * that opens an edit box for free text. The constructor copies the caller's reasons, appends that
 * extra row and installs the grid's item click listener. Clicks update oldPos, oldcouponVH and the
 * two reason strings, and getView reads oldPos and otherReason so rebound rows keep the same
 * marks. getSelectString returns the chosen reason and the typed text.
 */
package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.zhuawawa.R;
import com.bellelor.zhuawawa.callback.DataCallBack;
import com.bellelor.zhuawawa.dto.MasterComplainDto;
import com.bellelor.zhuawawa.manager.MyGridView;
import com.bellelor.zhuawawa.tools.ShowTools;

import java.util.ArrayList;
import java.util.List;

public class ComplainCommitAdapter2 extends BaseAdapter {


    private List<MasterComplainDto> mDatas;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Position of the chosen preset reason, or -1 while none is chosen; oldcouponVH is the holder
     * that was marked for it.
     */
    private int oldPos = -1;
    CouponVH oldcouponVH;
    /**
     * Both reasons start empty, and getSelectString leaves out any that is still empty.
     */
    private String selectedReason = "";
    private String otherReason = "";
    private MyGridView mLv;

    public ComplainCommitAdapter2(List<MasterComplainDto> entity, Context context, MyGridView listView) {
        // Copying keeps the caller's list unchanged when the extra "other" entry is added, so with
        // 4 reasons the grid has 5 rows and the last is at index 4.
        mDatas = new ArrayList<>();
        mDatas.addAll(entity);
        MasterComplainDto mc = new MasterComplainDto();
        mc.setInfo("其他原因:");
        mDatas.add(mc);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mLv = listView;
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position opens the edit box; the typed text becomes otherReason and the
                // row's label once solve is called.
                if (position == mDatas.size() - 1) {
                    ShowTools.popEditBox(context, new DataCallBack() {
                        @Override
                        public void solve(String s) {
                            CouponVH couponVH = (CouponVH) view.getTag();
                            otherReason = s;
                            // The row's data keeps the label, so a rebind shows it again.
                            mDatas.get(position).setInfo(s.equals("") ? "其他原因:" : s);
                            // Clearing the text brings back the default label and hides the mark;
                            // otherReason is set before the check, so empty input also clears the
                            // stored text.
                            if (s.equals("")) {
                                couponVH.tvCoupon.setText("其他原因:");
                                couponVH.ivSelect.setVisibility(View.GONE);
                            } else {
                                couponVH.tvCoupon.setText(s);
                                couponVH.ivSelect.setVisibility(View.VISIBLE);
                                couponVH.ivSelect.setSelected(true);
                            }
                        }
                    });

                } else {
                    // Clicking the row already chosen changes nothing, so a preset reason cannot
                    // be unchosen by clicking it again; a new choice unmarks the previous holder,
                    // marks this one and copies its label into selectedReason.
                    if (oldPos != position) {
                        if (oldPos != -1) {
                            oldcouponVH.ivSelect.setSelected(false);
                        }
                        CouponVH couponVH = (CouponVH) view.getTag();
                        couponVH.ivSelect.setSelected(true);
                        oldPos = position;
                        oldcouponVH = couponVH;
                        selectedReason = couponVH.tvCoupon.getText().toString();
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        return null != mDatas ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final CouponVH couponVH;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false lets the row take its layout
            // parameters from the grid without adding it to the grid here.
            convertView = mInflater.inflate(R.layout.item_radio, viewGroup, false);
            couponVH = new CouponVH();
            couponVH.ivSelect = convertView.findViewById(R.id.ivSelect);
            couponVH.tvCoupon = convertView.findViewById(R.id.tv);
            couponVH.line = convertView.findViewById(R.id.line1);
            convertView.setTag(couponVH);
        } else {
            couponVH = (CouponVH) convertView.getTag();
        }

        // The "other" row never shows the divider line; its mark shows once text is entered.
        if (position == mDatas.size() - 1) {
            couponVH.ivSelect.setVisibility(otherReason.equals("") ? View.GONE : View.VISIBLE);
            couponVH.ivSelect.setSelected(true);
            couponVH.line.setVisibility(View.GONE);
        } else {
            // A recycled view of the last row gets its mark and divider back; the mark follows
            // the chosen position.
            couponVH.ivSelect.setVisibility(View.VISIBLE);
            couponVH.line.setVisibility(View.VISIBLE);
            couponVH.ivSelect.setSelected(position == oldPos);
        }
        couponVH.tvCoupon.setText(mDatas.get(position).getInfo());
        return convertView;
    }


/**
 * Returns at most two strings: the chosen preset reason first, then the typed text; if nothing is
 * chosen or typed, the list is empty.
 */
public List<String> getSelectString(){
    List<String > selects = new ArrayList<>();
    if(!selectedReason.equals("")){
        selects.add(selectedReason);
    }
    if(!otherReason.equals("")){
        selects.add(otherReason);
    }
    return selects;
}

    /**
     * Holder for a row's mark, label and divider, stored as the row view's tag so both click
     * handling and recycling can reach them.
     */
    public static class CouponVH {
        private ImageView ivSelect;
        private TextView tvCoupon;
        private View line;
    }
}
