/*
 * Stand-in for com.hhl.headerfootergridview.HeaderGridView (not served here); not the vendor's
 * code. A GridView that keeps the header views given to it; a plain GridView has no place to show
 * them, so they are not shown.
 */
package com.hhl.headerfootergridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class HeaderGridView extends GridView {

    private final List<View> headers = new ArrayList<>();

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        headers.add(v);
    }
}
