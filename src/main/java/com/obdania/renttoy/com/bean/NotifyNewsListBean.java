/*
 * Binds CommonBean to NotifyNewsBean and adds no fields or methods.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class NotifyNewsListBean extends CommonBean<NotifyNewsBean> implements Serializable {

}
