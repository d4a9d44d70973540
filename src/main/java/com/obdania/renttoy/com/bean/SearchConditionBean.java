/*
 * Holds four lists of filter options: size types and ages as AgeBean lists, and categories and
 * brands as BrandCategoryBean lists. Each setter stores the given list reference and each getter
 * returns that same reference. A change made through either side is seen by the other. Every list
 * reads null until its setter is called.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends CommonBean with no type argument, unlike the list beans that bind it to an element type.
 */
public class SearchConditionBean extends CommonBean  implements Serializable{
	/**
	 * This is the same value used in RecycleAttributeListBean, SystemConfigBean and YearCardBean.
	 */
	private static final long serialVersionUID = -4322681358349383119L;
	/**
	 * Size types reuse the AgeBean element type, the same as the age list below.
	 */
	private ArrayList<AgeBean> sizeTypes;
    private ArrayList<AgeBean> age;
    private ArrayList<BrandCategoryBean> category;
    private ArrayList<BrandCategoryBean> brand;
	public ArrayList<AgeBean> getSizeTypes() {
		return sizeTypes;
	}
	public void setSizeTypes(ArrayList<AgeBean> sizeTypes) {
		this.sizeTypes = sizeTypes;
	}
	public ArrayList<AgeBean> getAge() {
		return age;
	}
	public void setAge(ArrayList<AgeBean> age) {
		this.age = age;
	}
	public ArrayList<BrandCategoryBean> getCategory() {
		return category;
	}
	public void setCategory(ArrayList<BrandCategoryBean> category) {
		this.category = category;
	}
	public ArrayList<BrandCategoryBean> getBrand() {
		return brand;
	}
	public void setBrand(ArrayList<BrandCategoryBean> brand) {
		this.brand = brand;
	}	


}
