/*
 * One news item on the home page: its title and the relative path of its article page.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 首页滚动的新闻文章。
 */
public class HomeNewsBean extends CommonBean implements Serializable {

    private String title;
    private String newsUrl;//文章网页的相对路径

    public String getTitle() {
        return title;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
