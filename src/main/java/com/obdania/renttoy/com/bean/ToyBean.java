package com.obdania.renttoy.com.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 玩具（商品）：列表条目、详情（product?detail）和推荐列表共用。金额为空时是 null。
 */
public class ToyBean extends CommonBean implements Serializable {

    private int productId;//商品id
    private String productName;
    private String pic;//主图，图片服务器上的相对路径
    private ArrayList<String> picList;//详情页轮播图路径
    private String productType;//"0" 普通商品，其它为特价商品（折扣率不同）
    private String saleType;//"0" 租赁，"1" 售卖，"2" 直接借
    private String brandName;
    private String babyAge;//适用年龄，填入 year_range 文字
    private String sex;//适用性别："0" 男，"1" 女，"2" 不限
    private String descriptions;//简介
    private String detailDesc;//直接借详情，交给 MyWebView.load 显示
    private String detailUrl;//详情网页的相对路径
    private String isCollect;//"0" 已收藏，"1" 未收藏
    private int store;//库存，0 为无库存
    private int countRent;//已租次数
    private int countSale;//已售数量
    private int countBorrow;//已借次数
    private int count;//绘本下单数量，只在本地设置
    private BigDecimal marketMoney;//市场价
    private BigDecimal saleMoney;//售价
    private BigDecimal rentMoney;//租金
    private BigDecimal rentMoneyExt;//列表和详情上展示的租金
    private BigDecimal depositMoney;//押金
    private BigDecimal psqMoney;//配送券金额
    private int azMoney;//可用阿租币抵扣的比率（百分比）
    private BigDecimal rentDay;//日租价
    private BigDecimal rentWeek;//周租价
    private BigDecimal rentMonth;//月租价
    private BigDecimal rentSeason;//季租价
    private BigDecimal rentHalfYear;//半年租价
    private BigDecimal rentYear;//年租价
    private ArrayList<ToyBean> recommendList;//推荐商品

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public String getProductType() {
        return productType;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBabyAge() {
        return babyAge;
    }

    public String getSex() {
        return sex;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public int getStore() {
        return store;
    }

    public int getCountRent() {
        return countRent;
    }

    public int getCountSale() {
        return countSale;
    }

    public int getCountBorrow() {
        return countBorrow;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BigDecimal getMarketMoney() {
        return marketMoney;
    }

    public BigDecimal getSaleMoney() {
        return saleMoney;
    }

    public BigDecimal getRentMoney() {
        return rentMoney;
    }

    public BigDecimal getRentMoneyExt() {
        return rentMoneyExt;
    }

    public BigDecimal getDepositMoney() {
        return depositMoney;
    }

    public BigDecimal getPsqMoney() {
        return psqMoney;
    }

    public int getAzMoney() {
        return azMoney;
    }

    public BigDecimal getRentDay() {
        return rentDay;
    }

    public BigDecimal getRentWeek() {
        return rentWeek;
    }

    public BigDecimal getRentMonth() {
        return rentMonth;
    }

    public BigDecimal getRentSeason() {
        return rentSeason;
    }

    public BigDecimal getRentHalfYear() {
        return rentHalfYear;
    }

    public BigDecimal getRentYear() {
        return rentYear;
    }

    public ArrayList<ToyBean> getRecommendList() {
        return recommendList;
    }
}
