/*
 * A search filter option assembled on the device rather than read from a response, so every field
 * has a setter. checked defaults to false, so a new option starts unselected until
 * setChecked(true) is called. categoryId places the option in a filter group.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 搜索页筛选项：本地由筛选条件拼出，checked 记录选中。
 */
public class SearchSetCategoryBean extends CommonBean implements Serializable {

    private int categoryId;//所属筛选分组
    private String categoryName;//分组名
    private String id;//筛选值
    private String value;//展示文字
    private boolean checked;//是否选中

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
