package com.bellelor.zhuawawa.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellelor.zhuawawa.R;

/**
 * The old main screen's banner pager: it pages on without end (the screen moves it on every three
 * seconds) and marks the dot of the current page gray and the others white. Each page shows the
 * app's picture placeholder.
 */
public class BannerAdapter extends PagerAdapter {
    private Context context;
    private ImageView[] point;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (point == null) {
                    return;
                }
                for (int i = 0; i < point.length; i++) {
                    point[i].setImageResource(i == position % point.length ? R.mipmap.gray : R.mipmap.white);
                }
            }
        });
    }

    public void setPoint(ImageView[] point) {
        this.point = point;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.publish_icon);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
