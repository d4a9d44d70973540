/*
 * Binds CommonBean to ShoppingCarBean and adds no fields or methods.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class ShoppingCarListBean extends CommonBean<ShoppingCarBean> implements Serializable {

}
