package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 绘本：列表条目、详情和购物车商品。
 */
public class ShoppingCarBean extends CommonBean implements Serializable {

    private int productId;
    private String productName;
    private String pic;
    private String bookAuthor;
    private String bookPublishingHouse;
    private String descriptions;
    private String detailUrl;//详情网页的相对路径
    private BigDecimal marketMoney;
    private int countBorrow;//已借次数
    private int store;//库存
    private ArrayList<ToyBean> recommendList;//推荐绘本

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookPublishingHouse() {
        return bookPublishingHouse;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public BigDecimal getMarketMoney() {
        return marketMoney;
    }

    public int getCountBorrow() {
        return countBorrow;
    }

    public int getStore() {
        return store;
    }

    public ArrayList<ToyBean> getRecommendList() {
        return recommendList;
    }
}
