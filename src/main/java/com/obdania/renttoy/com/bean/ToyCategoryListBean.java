/*
 * Binds CommonBean to ToyCategoryBean and adds no members of its own.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class ToyCategoryListBean extends CommonBean<ToyCategoryBean> implements Serializable {

}
