/*
 * Backs one page of a main-page grid with up to eight of the given strings; getView inflates a row
 * holding the button image, or recycles one.
 */
package com.bellelor.zhuawawa.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelor.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

public class MainPageGridViewAdapter extends BaseAdapter {

    private List<String> mLists;
    private Activity activity;
    /**
     * Items per page; the constructor's start and end indices are multiples of it.
     */
    private static final int PAGESIZE = 8;

    public MainPageGridViewAdapter(Activity activity,String[] pStrs, int page) {
        super();
        this.activity = activity;
        mLists = new ArrayList<>();
        // Page p covers indices from p*8 up to but not including (p+1)*8, cut at the array's end:
        // with 10 strings, page 0 gets 8, page 1 gets 2 and page 2 gets none.
        int start = page*PAGESIZE;
        int end = (page+1)*PAGESIZE;
        for (int i = start; i < pStrs.length&&i < end; i++) {
            mLists.add(pStrs[i]);
        }

    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_main_page_grid, null);
            holder.btn = convertView.findViewById(R.id.btn);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Holder cached as the row's tag so a recycled row skips findViewById.
     */
    private static class Holder {
        ImageView btn;
        TextView tv;
    }

}
