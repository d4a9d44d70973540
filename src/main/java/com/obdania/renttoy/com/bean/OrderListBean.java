/*
 * Binds CommonBean to OrderBean and adds no members of its own.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class OrderListBean extends CommonBean<OrderBean> implements Serializable {

}
