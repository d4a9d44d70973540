/*
 * Binds CommonBean to ToyBean and adds no fields or methods.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class ToyListBean extends CommonBean<ToyBean> implements Serializable {

}
