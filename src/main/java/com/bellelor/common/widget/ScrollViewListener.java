/*
 * Callback contract through which an ObservableScrollView reports scroll changes and over-scrolls
 * to a listener.
 */
package com.bellelor.common.widget;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    void onOverScrolled(ObservableScrollView scrollView, int scrollX, int scrollY, boolean clampedX, boolean clampedY);
}
