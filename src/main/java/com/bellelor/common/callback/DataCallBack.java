/*
 * Callback contract that passes one string result back to whoever supplied it.
 */
package com.bellelor.common.callback;

public interface DataCallBack {
	public void solve(String info);
}
