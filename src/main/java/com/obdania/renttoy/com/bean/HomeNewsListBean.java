/*
 * Binds CommonBean to HomeNewsBean and adds no members of its own.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class HomeNewsListBean extends CommonBean<HomeNewsBean> implements Serializable {

}
