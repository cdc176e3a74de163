/*
 * Callback contract that reports the int position of a clicked item.
 */
package com.bellelor.common.callback;

public interface OnItemListener {
	void onItemClick(int position);
}
