/*
 * One class carries both the category and the brand id-name pairs for rent filters. The ids are
 * primitive ints, so an absent one reads as 0.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 租赁筛选条件里的分类或品牌。
 */
public class BrandCategoryBean extends CommonBean implements Serializable {

    private int categoryId;
    private String categoryName;
    private int brandId;
    private String brandName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
