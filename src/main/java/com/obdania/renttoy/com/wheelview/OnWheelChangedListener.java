package com.obdania.renttoy.com.wheelview;

/**
 * 监听 WheelView改变  的接口
 *
 */
public interface OnWheelChangedListener 
{
	/**
	 * 当WheelView改变  的回调方法
	 * @param wheel
	 * @param oldValue 原来的值
	 * @param newValue 改变后的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
