/*
 * Binds CommonBean to CarouselBean and adds no fields or methods.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class CarouselListBean extends CommonBean<CarouselBean> implements Serializable {

}
