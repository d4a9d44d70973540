package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class CarouselBean extends CommonBean implements Serializable {

    private String pic;//轮播图片路径
    private String linkType;//点击后的去向类型
    private String linkUrl;//链接地址
    private String linkToPage;//跳转的 app 页面
    private String detail;//详情网页内容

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
