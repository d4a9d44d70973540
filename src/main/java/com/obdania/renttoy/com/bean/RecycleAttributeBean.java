/*
 * One attribute of a recycle category and the choices offered for it. getAttributeList returns the
 * bean's own list, not a copy.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 回收分类的一个属性及其可选项。
 */
public class RecycleAttributeBean extends CommonBean implements Serializable {

    private String attributeName;
    private ArrayList<String> attributeList;//属性的可选项

    public String getAttributeName() {
        return attributeName;
    }

    public ArrayList<String> getAttributeList() {
        return attributeList;
    }
}
