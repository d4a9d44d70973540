/*
 * Binds CommonBean to VoucherBean and adds no members of its own.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class VoucherListBean extends CommonBean<VoucherBean> implements Serializable {

}
