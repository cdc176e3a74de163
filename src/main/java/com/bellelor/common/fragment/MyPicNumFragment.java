/*
 * Shows a whole number as a row of digit images. The number is turned into its decimal string, and
 * its last four characters are mapped right to left onto the ones, tens, hundreds and thousands
 * image views. Slots the number does not reach are hidden. The views are bound in onCreateView
 * before the first draw, and callers can redraw through freshMe while the view exists.
 */
package com.bellelor.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellelor.zhuawawa.R;

public class MyPicNumFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.thousand)
    ImageView thousand;
    @BindView(R.id.hundred)
    ImageView hundred;
    @BindView(R.id.ten)
    ImageView ten;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.unit_name)
    ImageView unitName;
    @BindView(R.id.father)
    LinearLayout father;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_pic_num, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because freshMe writes to the bound views; the first draw shows 0 in
        // the ones slot.
        freshMe(0, true);
        return view;
    }

    public void freshMe(int num, boolean isShow) {
        if (false && num == 0) {
            father.setVisibility(View.GONE);
        } else {
            // The container is made visible for every value, zero included.
            father.setVisibility(View.VISIBLE);
            String str = String.valueOf(num);
            // Example: 305 gives "305" with length 3, so one shows 5, ten shows 0, hundred shows 3
            // and thousand is hidden; for 12345 only 2345 has slots.
            int slen = str.length();
            if (slen > 0) {
                // The decimal string of an int has at least one character, so the ones slot is
                // always shown.
                one.setVisibility(View.VISIBLE);
                setNum(one, Character.getNumericValue(str.charAt(slen - 1)));
            }
            if (slen > 1) {
                ten.setVisibility(View.VISIBLE);
                setNum(ten, Character.getNumericValue(str.charAt(slen - 2)));
            } else {
                ten.setVisibility(View.GONE);
            }
            if (slen > 2) {
                hundred.setVisibility(View.VISIBLE);
                setNum(hundred, Character.getNumericValue(str.charAt(slen - 3)));
            } else {
                hundred.setVisibility(View.GONE);
            }
            if (slen > 3) {
                thousand.setVisibility(View.VISIBLE);
                setNum(thousand, Character.getNumericValue(str.charAt(slen - 4)));
            } else {
                thousand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a digit from 0 to 9 to its image; any other value leaves the view's current image
     * unchanged.
     */
    private void setNum(ImageView view, int num) {
        switch (num) {
            case 0:
                view.setImageResource(R.mipmap.num_0);
                break;
            case 1:
                view.setImageResource(R.mipmap.num_1);
                break;
            case 2:
                view.setImageResource(R.mipmap.num_2);
                break;
            case 3:
                view.setImageResource(R.mipmap.num_3);
                break;
            case 4:
                view.setImageResource(R.mipmap.num_4);
                break;
            case 5:
                view.setImageResource(R.mipmap.num_5);
                break;
            case 6:
                view.setImageResource(R.mipmap.num_6);
                break;
            case 7:
                view.setImageResource(R.mipmap.num_7);
                break;
            case 8:
                view.setImageResource(R.mipmap.num_8);
                break;
            case 9:
                view.setImageResource(R.mipmap.num_9);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so freshMe must not be called after the view is destroyed.
        unbinder.unbind();
    }
}
