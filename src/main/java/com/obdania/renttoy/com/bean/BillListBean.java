/*
 * Binds CommonBean to BillBean and adds no members of its own.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class BillListBean extends CommonBean<BillBean> implements Serializable {

}
