package com.obdania.renttoy.com.wheelview;

/**
 * wheel 自己的数据提供器
 *
 */
public interface WheelAdapter 
{

	/**
	 * 获取一共多少条数据
	 * @return
	 */
	public int getItemsCount();
	
	/**
	 * 根据索引号 获取对应的数据
	 * @param index
	 * @return
	 */
	public String getItem(int index);
	
	/**
	 * 最大　的文字的长度
	 * @return
	 */
	public int getMaximumLength();
}
