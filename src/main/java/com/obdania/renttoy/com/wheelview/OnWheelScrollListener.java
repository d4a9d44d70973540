package com.obdania.renttoy.com.wheelview;

/**
 * WheelView滚动（开始、结束）的监听
 *
 */
public interface OnWheelScrollListener 
{
	
	/**
	 * 当WheelView开始滚动的回调方法
	 * @param wheel
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 当WehelView 停止滚动的回调
	 * @param wheel
	 */
	void onScrollingFinished(WheelView wheel);
}
