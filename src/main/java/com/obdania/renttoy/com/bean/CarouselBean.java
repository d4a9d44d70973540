package com.obdania.renttoy.com.bean;

import java.io.Serializable;

/**
 * 首页轮播图。
 */
public class CarouselBean extends CommonBean implements Serializable {

    private String pic;//轮播图片路径
    private String linkType;//"1" 打开 linkUrl 网页，"2" 打开 linkToPage 指定的页面
    private String linkUrl;//链接地址
    private String linkToPage;//"1" 租玩具，"2" 买玩具，"3" 借玩具，"4" 绘本，"5" 购买年卡
    private String detail;//详情，交给 MyWebView.load 显示

    public String getPic() {
        return pic;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkToPage() {
        return linkToPage;
    }

    public String getDetail() {
        return detail;
    }
}
