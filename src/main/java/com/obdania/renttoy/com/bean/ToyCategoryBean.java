package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 玩具或绘本分类、热门回收品牌。
 */
public class ToyCategoryBean extends CommonBean implements Serializable {

    private int categoryId;
    private String categoryName;
    private String categoryPic;//分类图片路径

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryPic() {
        return categoryPic;
    }
}
