package com.bellelor.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellelor.common.tools.ShowTools;
import com.bellelor.zhuawawa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of HTML lines: the chat lines of a room, or the rules of the share-for-hearts screen.
 */
public class StringLvAdapter extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * true shows each line whole, over as many rows as it takes (the share rules); false keeps
     * each line to one row, cut with an ellipsis (the chat panels).
     */
    private boolean wholeLine;

    public StringLvAdapter(Context context, List<String> list) {
        this(context, list, false);
    }

    public StringLvAdapter(Context context, List<String> list, boolean wholeLine) {
        this.context = context;
        this.wholeLine = wholeLine;
        freshMe(list);
    }

    /**
     * Shows the lines of the given list (a copy, so the caller may go on adding to its own).
     */
    public void freshMe(List<String> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_string_lv, parent, false);
            textView.setSingleLine(!wholeLine);
            if (!wholeLine) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        textView.setText(ShowTools.fromHTml(list.get(position)));
        return textView;
    }
}
