package com.bellelor.zhuawawa.callback;

/**
 * 公共监听类
 */
public interface OnItemListener {
    /**
     * 条目点击
     */
    public void onItemClick(int item);


}
