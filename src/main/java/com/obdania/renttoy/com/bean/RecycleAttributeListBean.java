/*
 * Binds CommonBean to RecycleAttributeBean and adds only a fixed serialVersionUID.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class RecycleAttributeListBean extends CommonBean<RecycleAttributeBean> implements Serializable {

	private static final long serialVersionUID = -4322681358349383119L;

}
