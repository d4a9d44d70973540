/*
 * Binds CommonBean to YearCardBean and adds no fields or methods.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class YearCardListBean extends CommonBean<YearCardBean> implements Serializable {

}
