/*
 * Offers complaint reasons as a single-choice list in a MyGridView, plus a last free-text row
 * whose label comes from a pop-up edit box. The constructor copies the reasons, appends that row
 * and installs its own click listener on the grid. Clicking a reason moves the selection mark from
 * the previously clicked row, and clicking the last row opens ShowTools.popEditBox and stores the
 * answer. getSelectString returns the chosen reason and the free text, either one or both.
 */
package com.bellelor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.common.callback.DataCallBack;
import com.bellelor.common.dto.MasterComplainDto;
import com.bellelor.common.tools.ShowTools;
import com.bellelor.common.widget.MyGridView;
import com.bellelor.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainCommitAdapter2 extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Holds a copy of the caller's list, so appending the extra row leaves the caller's list
     * unchanged; the last element is always the free-text row.
     */
    private List<MasterComplainDto> mDatas = new ArrayList<>();
    private Context context;
    private MyGridView mLv;
    /**
     * Position of the chosen reason, or -1 before any choice; oldcouponVH is the holder of the
     * view that was clicked for it.
     */
    private int oldPos = -1;
    CouponVH oldcouponVH;
    private String selectedReason="";
    private String otherReason="";
    public ComplainCommitAdapter2(List<MasterComplainDto> entity, Context context, MyGridView listView) {
        mDatas.addAll(entity);
        MasterComplainDto dto = new MasterComplainDto();
        dto.setInfo("其他原因:");
        mDatas.add(dto);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLv = listView;
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // For the free-text row, an empty answer restores the fixed label and hides the
                // mark, while any other text becomes the label and shows the mark. A reason chosen
                // above stays chosen.
                if(position == mDatas.size()-1){
                    ShowTools.popEditBox(context, new DataCallBack() {
                        @Override
                        public void solve(String result) {
                            CouponVH curCouponVH =  (CouponVH) view.getTag();
                            otherReason = result;
                            // The row's data keeps the label, so a rebind shows it again.
                            mDatas.get(position).setInfo(result.equals("") ? "其他原因:" : result);
                            if(result.equals("")){
                                curCouponVH.tvCoupon.setText("其他原因:");
                                curCouponVH.ivSelect.setVisibility(View.GONE);
                            }else {
                                curCouponVH.tvCoupon.setText(result);
                                curCouponVH.ivSelect.setVisibility(View.VISIBLE);
                                curCouponVH.ivSelect.setSelected(true);
                            }
                        }
                    });
                }else if(oldPos != position){
                    // Clears the mark on the view remembered for the old choice before marking the
                    // new one.
                    if(oldPos != -1){
                        oldcouponVH.ivSelect.setSelected(false);
                    }
                    CouponVH curCouponVH =  (CouponVH) view.getTag();
                    curCouponVH.ivSelect.setSelected(true);
                    oldPos = position;
                    oldcouponVH = curCouponVH;
                    // The reason is read back from the row's text, which getView set from the
                    // dto's info.
                    selectedReason = curCouponVH.tvCoupon.getText().toString();
                }
            }
        });
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CouponVH couponVH;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_radio, viewGroup, false);
            couponVH = new CouponVH();
            couponVH.ivSelect = convertView.findViewById(R.id.ivSelect);
            couponVH.tvCoupon = convertView.findViewById(R.id.tv);
            couponVH.line = convertView.findViewById(R.id.line1);
            convertView.setTag(couponVH);
        } else {
            couponVH = (CouponVH) convertView.getTag();
        }
        // The last row never shows the divider; its mark shows once free text is entered.
        if(position == mDatas.size()-1) {
            // Whether the mark shows depends only on otherReason; e.g. after the user types
            // "late", it shows as selected.
            couponVH.ivSelect.setVisibility(otherReason.equals("") ? View.GONE : View.VISIBLE);
            couponVH.ivSelect.setSelected(true);
            couponVH.line.setVisibility(View.GONE);
        }else {
            // A recycled view of the last row gets its mark and divider back; the mark follows
            // the chosen position.
            couponVH.ivSelect.setVisibility(View.VISIBLE);
            couponVH.line.setVisibility(View.VISIBLE);
            couponVH.ivSelect.setSelected(position == oldPos);
        }
        couponVH.tvCoupon.setText(mDatas.get(position).getInfo());
        return convertView;
    }
    //3.获得选中的数据
    public List<String> getSelectString() {
        List<String> result = new ArrayList<String>();
        // The order is fixed: the chosen reason first, then the free text. An empty list means
        // nothing was picked or typed.
        if(!selectedReason.equals(""))
            result.add(selectedReason);
        if(!otherReason.equals(""))
            result.add(otherReason);

        return result;
    }
    public static class CouponVH {
        private ImageView ivSelect;
        private TextView tvCoupon;
        private View line;
    }



}
