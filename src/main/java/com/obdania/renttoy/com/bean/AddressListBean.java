/*
 * Binds CommonBean to SelectAddressBean and adds no fields or methods.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class AddressListBean extends CommonBean<SelectAddressBean> implements Serializable {

}
