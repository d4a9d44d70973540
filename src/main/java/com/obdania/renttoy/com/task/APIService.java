package com.obdania.renttoy.com.task;

import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.AddressListBean;
import com.obdania.renttoy.com.bean.BillListBean;
import com.obdania.renttoy.com.bean.CarouselListBean;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.HomeNewsListBean;
import com.obdania.renttoy.com.bean.LoginBean;
import com.obdania.renttoy.com.bean.NotifyNewsListBean;
import com.obdania.renttoy.com.bean.OrderBean;
import com.obdania.renttoy.com.bean.OrderListBean;
import com.obdania.renttoy.com.bean.RechargeApplyBean;
import com.obdania.renttoy.com.bean.RecycleAttributeListBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ShoppingCarListBean;
import com.obdania.renttoy.com.bean.SystemConfigBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.ToyCategoryListBean;
import com.obdania.renttoy.com.bean.ToyListBean;
import com.obdania.renttoy.com.bean.UpdateBean;
import com.obdania.renttoy.com.bean.VoucherListBean;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.bean.YearCardListBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {
    //1===============account信息管理模块=================================
    /*
     * 获取我的信息
     * module=account&action=myInfo
     * SessionId
     */
    @POST("account?myInfo")
    Call<AccountBean> getUserInfo(@QueryMap Map<String, String> map);

    /*
     * 获取我的钱包账单列表
     * module=bill&action=bill
     * source(0app 安卓|1app ios|2pc端|3微商城|4WAP)
     * billType（1充值  2消费   3退款  4升级VIP )
     * startTime
     * endTime
     * page      页码
     * pageSize  每页几条数据
     */
    @POST("bill?bill")
    Call<BillListBean> getBillList(@QueryMap Map<String, String> map);

    /*
     * 修改我的信息
     * module=account&action=update
     * 头像URL
     * 昵称
     * 性别(0男1女2未知)
     * birthday 生日
     * 用户Id
     * sessionId
     */
    @POST("account?update")
    Call<CommonBean> updateInfo(@QueryMap Map<String, String> map);

    /*
     * 修改地址
     * module=account&action=updateAddress
     */
    @POST("account?updateAddress")
    Call<CommonBean> updateAddress(@QueryMap Map<String, String> map);

    /*
   * 绑定银行卡
   * module=account&action=bindBankCard
   * 用户Id
   *bankCard 银行卡号
   * sessionId
   */
    @POST("account?bindBankCard")
    Call<CommonBean> bindBankCard(@QueryMap Map<String, String> map);

    /**
     * 重置支付密码
     * <p/>
     * sessionId  会话编号
     * oldPayPassword 旧的支付密码(原始密码)
     * newPayPassword 新的支付密码(新密码)
     */
    @FormUrlEncoded
    @POST("sec?resetPayPassword")
    Call<CommonBean> resetPayPassword(@FieldMap Map<String, String> map);

    /**
     * 重置登录密码
     * module=sec&action=resetPassword
     */
    @FormUrlEncoded
    @POST("sec?resetPassword")
    Call<CommonBean> resetPassword(@FieldMap Map<String, String> map);

    //1===============account信息管理模块=================================

    /**
     * 2=====================================玩具模块===================================================
     * module=product&action=recoveryHots 热门品牌接口
     * categoryId   玩具分类(前端写 2)
     * cache        缓存失效分钟值
     */

    @POST("product?recoveryHots")
    Call<ToyCategoryListBean> getRecoveryHots(@QueryMap Map<String, String> map);

    /**
     * 回收分类属性列表
     * module=product&action=recoveryCategoryAttributeList
     */
    @POST("product?recoveryCategoryAttributeList")
    Call<RecycleAttributeListBean> getRecycleAttributeList(@QueryMap Map<String, String> map);

    //2===============================玩具模块=====================================================

    /**
     * 启动会话
     * SessionId
     */

    @GET("sec?applogin")
    Call<LoginBean> sessionloginIn(@QueryMap Map<String, String> map);

    /**
     * module=product&action=detail
     *
     * @param map dataType 0置空，1待租，2申请租，3付定金，4待送，5待领取，6已领取，6：申请还
     *            productId 商品（Id） id
     */
    @POST("product?detail")
    Call<ToyBean> getProductDetail(@QueryMap Map<String, String> map);

    /**
     * 预定商品详情
     * module=product&action=detail
     */
    @POST("product?detail")
    Call<ShoppingCarBean> getBookDetail(@QueryMap Map<String, String> map);

    /**
     * 预定商品列表
     * module=product&action=bookList
     */
    @POST("product?bookList")
    Call<ShoppingCarListBean> getBookList(@QueryMap Map<String, String> map);

    /**
     * 消息列表接口
     * module=msg&action=msgList
     */
    @POST("msg?msgList")
    Call<NotifyNewsListBean> getMsgList(@QueryMap Map<String, String> map);

    /**
     * 登陆绑定推送API
     *
     * @param map
     * @return
     */
    @POST("msg?bindGeXinCid")
    Call<CommonBean> bindGePushCid(@QueryMap Map<String, String> map);

    /**
     * 解绑个推cid
     *
     * @param map
     * @return
     */
    @POST("msg?removeGeXinCid")
    Call<CommonBean> unbindGePushCid(@QueryMap Map<String, String> map);

    /**
     * 热门商品接口
     *
     * @param map module=product&action=recommendList
     *            categoryId
     */
    @GET("product?recommendList")
    Call<ToyListBean> recommendList(@QueryMap Map<String, String> map);

    /**
     * 租赁推荐接口
     *
     * @param map module=product&action=borrowList
     *            sessionId
     */
    @GET("product?borrowList")
    Call<ToyListBean> borrowList(@QueryMap Map<String, String> map);

    /**
     * 收藏商品
     * 用户Id
     * module=product&action=collectList 商品收藏列表
     */
    @GET("product?collectList")
    Call<ToyListBean> collectList(@QueryMap Map<String, String> map);

    /**
     * 删除商品收藏接口
     * 用户Id
     * module=product&action=collectDelete
     */
    @GET("product?collectDelete")
    Call<CommonBean> collectDelete(@QueryMap Map<String, String> map);

    /**
     * 添加商品收藏接口
     * module=product&action=collectAdd
     *
     * @return CommonBean
     */
    @GET("product?collectAdd")
    Call<CommonBean> addCollect(@QueryMap Map<String, String> map);

    /**
     * 搜索商品接口
     * module=product&action=search
     * searchKey
     */
    @GET("product?search")
    Call<ToyListBean> searchProduct(@QueryMap Map<String, String> map);

    /**
     * 查询CityId
     *
     * @param map
     * @return
     */

    @POST("config?cityList")
    Call<AddressListBean> getCityList(@QueryMap Map<String, String> map);

    /**
     *  查询自提点列表
     * @param map
     * @return
     */
    @POST("config?spotList")
    Call<AddressListBean> getSpotList(@QueryMap Map<String, String> map);

    /**
     * 首页轮播图列表
     * module=config&action=carouselList
     */
    @POST("config?carouselList")
    Call<CarouselListBean> getCarouselList(@QueryMap Map<String, String> map);

    /**
     * 配置接口
     * module=config&action=config
     */
    @POST("config?config")
    Call<SystemConfigBean> getConfig(@QueryMap Map<String, String> map);

    /**
     * 购物车商品列表
     * sessionId 购物车所属用户会话编码
     * module=product&action=cartProductList
     */
    @GET("product?cartProductList")
    Call<ShoppingCarListBean> cartProductList(@QueryMap Map<String, String> map);

    /**
     * 商品分类接口
     *
     * @param map
     * @return
     */
    @POST("product?categorys")
    Call<ToyCategoryListBean> getToyTypeList(@QueryMap Map<String, String> map);

    /**
     * 租赁筛选条件
     * categoryid 分类id
     * module=product&action=searchCondition
     */
    @POST("product?searchCondition")
    Call<SearchConditionBean> searchCondition(@QueryMap Map<String, String> map);

    /**
     * 分会场接口，商品列表 0元秒杀会场
     * brandId 会场id
     *
     * @param map
     * @return
     */
    @GET("product?cheapSaleProducts")
    Call<ToyListBean> cheapBuyProducts(@QueryMap Map<String, String> map);

    /**
     * 分会场接口，商品列表 0元租赁会场
     * brandId 会场id
     * module=product&action=cheapRentProducts
     *
     * @param map
     * @return
     */
    @POST("product?cheapRentProducts")
    Call<ToyListBean> cheapRentProducts(@QueryMap Map<String, String> map);

    /**
     * 提交申请还信息
     * borrowProductId  申请还时购物车ID
     * settlementType【0租赁待定,1天,2周  ,3月】结算方式
     * totalPrice 应付价【从前端筛选中拿到】
     * module=order&action=rentRenew
     */

    @POST("order?rentRenew")
    Call<CommonBean> rentRenew(@QueryMap Map<String, String> map);


    /**
     * 获取首页新闻文章
     * index  页码
     * pageSize 每页大小
     */
    @POST("news?newsList")
    Call<HomeNewsListBean> getHomeNews(@QueryMap Map<String, String> map);

    @GET("sec?checkRegister")
    Call<LoginBean> checkRegister(@QueryMap Map<String, String> map);

    /**
     * 获取短信验证码
     * module=sms&action=sendValidateSms
     */
    @POST("sms?sendValidateSms")
    Call<CommonBean> getRegSms(@QueryMap Map<String, String> map);

    /**
     * APP端-注册
     */
    @FormUrlEncoded
    @POST("sec?register")
    Call<LoginBean> register(@FieldMap Map<String, String> map);

    /**
     * App端-密码登录（密码登录）
     * mobile
     * password
     */
    @FormUrlEncoded
    @POST("sec?applogin")
    Call<LoginBean> userLogin(@FieldMap Map<String, String> map);

    /**
     * 查询点卡列表
     * cardType 年卡类型（1租赁年卡，2保价服务费，3购买年卡）
     */
    @POST("coupon?yearCardList")
    Call<YearCardListBean> yearCardList(@QueryMap Map<String, String> map);

    /**
     * 系统点卡列表
     * module=coupon&action=sysYearCardList
     */
    @POST("coupon?sysYearCardList")
    Call<YearCardListBean> sysYearCardList(@QueryMap Map<String, String> map);

    /**
     * 借用卡信息
     * module=coupon&action=borrowCard
     */
    @POST("coupon?borrowCard")
    Call<YearCardBean> getBorrowCard(@QueryMap Map<String, String> map);

    /**
     * 玩具预定
     * priductId  玩具Id
     * bookDays：预定天数
     * startDate  预定开始'日期
     */

    @POST("order?bookOrderCreate")
    Call<CommonBean> bookOrderCreate(@QueryMap Map<String, String> map);

    /**
     * 租赁订单
     * module=order&action=borrowOrderCreate
     * productIds 购物车ids
     * source  0	APP   1WAP  2CMS  3	微商城
     * deliveryMode   提货方式 0门店自提 1快递配送)
     * agencyId   自提点ID
     * expressName  物流公司名称
     * expressCode  物流公司Code
     * phone  收货人电话
     * consignee  收货人姓名
     * address    配送地址
     * streetId  配送地址街道ID
     * cityId    配送地址市ID
     * provinceId   配送地址省ID
     * areaId  配送地址区县ID
     * SessionId 用户session
     */

    @POST("order?borrowOrderCreate")
    Call<CommonBean> borrowOrderCreate(@QueryMap Map<String, String> map);

    /**
     * 续租接口
     * orderId 主订单编号
     * rentDays 续租天数
     * productType (1玩具 2大玩具)
     * source    0APP 1WAP 2CMS 3	微商城
     * Session Id
     */
    @POST("order?orderCreate")
    Call<CommonBean> orderCreate(@QueryMap Map<String, String> map);

    /**
     * 退货提交
     * module=order&action=orderReturn
     * userId 用户id
     * orderId 订单id
     */
    @POST("order?orderReturn")
    Call<CommonBean> orderReturn(@QueryMap Map<String, String> map);

    /**
     * 订单列表
     * module=order&action=orderList
     */
    @POST("order?orderList")
    Call<OrderListBean> getOrderList(@QueryMap Map<String, String> map);

    /**
     * 订单详情
     * module=order&action=orderDetail
     */
    @POST("order?orderDetail")
    Call<OrderBean> getOrderDetail(@QueryMap Map<String, String> map);

    /**
     * 8===============================支付模块=====================================================
     * 支付创建订单业务
     * pay  账户支付
     * wx  微信
     * ali   支付宝支付
     * applyExchangeAmount  申请金额
     * rechargeType  支付类型
     * sourceAccountId 用户id
     */
    @FormUrlEncoded
    @POST("pay?createPayOrder")
    Call<RechargeApplyBean> createPayOrder(@FieldMap Map<String, String> map);

    /**
     * 支付宝/微信支付结果异步通知接口
     * module=pay&action=payNotify
     * rechargeType 支付类型
     * transactionId 微信订单号【微信支付异步通知对应信息】
     * money 充值金额
     * payStatus 0失败  1成功
     * type 支付渠道  1微信 2支付宝
     */
    @POST("pay?payNotify")
    Call<CommonBean> payNotify(@QueryMap Map<String, String> map);

    /**
     * 8===============================支付模块=====================================================
     * 设置优惠券
     * sessionId    用户Id
     * couponId     优惠券id
     * productTypeArryay 本优惠券，对应的购物车分类
     * module=coupon&action=operCard
     */
    @POST("coupon?operCard")
    Call<CommonBean> operCard(@QueryMap Map<String, String> map);

    /**
     * 优惠券列表接口
     * consumerCoupon 表示已被占用，不是用户可用的
     * available Coupon表示用户自己的可用优惠券
     * 用户id
     */
    @POST("coupon?couponList")
    Call<VoucherListBean> getCouponList(@QueryMap Map<String, String> map);

    /**
     * 系统优惠券列表
     * module=coupon&action=marketCouponList
     */
    @POST("coupon?marketCouponList")
    Call<VoucherListBean> getSystemCouponList(@QueryMap Map<String, String> map);

    /**
     * 售卖订单创建接口
     * module=order&action=saleOrderCreate
     * source    0APP 1WAP 2CMS 3	微商城
     * deliveryMode   提货方式 0门店自提 1快递配送)
     * agencyId   自提点ID
     * expressName  物流公司名称
     * expressCode  物流公司Code
     * phone  收货人电话
     * consignee  收货人姓名
     * address    配送地址
     * areaId
     * streetId  配送地址街道ID
     * cityId    配送地址市ID
     * provinceId   配送地址省ID
     * couponId  coupon Id
     * sessionId
     */
    @POST("order?saleOrderCreate")
    Call<CommonBean> saleOrderCreate(@QueryMap Map<String, String> map);

    /**
     * 优惠券兑换接口
     * id
     * module=coupon&action=receiveCoupon
     */
    @POST("coupon?receiveCoupon")
    Call<CommonBean> receiveCoupon(@QueryMap Map<String, String> map);

    /**
     * 售卖提货码确认接口
     * source
     * 提货码
     */
    @POST("order?saleOrderConfirm")
    Call<CommonBean> saleOrderConfirm(@QueryMap Map<String, String> map);

    /**
     * 申请提现
     * module=account&action=withdraw
     * 提款账户
     * 提款商号
     * 提款金额
     * 转出金额
     */
    @FormUrlEncoded
    @POST("account?withdraw")
    Call<CommonBean> withdraw(@FieldMap Map<String, String> map);

    /**
     * 上传头像
     * module 上传模块
     * module=upload&action=upload
     */
    @POST("upload?upload")
    Call<CommonBean> uploadHeadImg(@Query("module") String module, @Body MultipartBody body);

    /**
     * 检查版本更新
     * module=config&action=checkAppVersion
     */
    @GET("config?checkAppVersion")
    Call<UpdateBean> checkVersionUpdate(@QueryMap Map<String, String> map);

    /**
     * 提交文章分享信息
     *
     * @param map
     * @return
     */
    @POST("share?shareReward")
    Call<CommonBean> shareRewardNotify(@QueryMap Map<String, String> map);

    /**
     * 购买会员
     * module=order&action=buyMember
     */
    @POST("order?buyMember")
    Call<CommonBean> buyMember(@QueryMap Map<String, String> map);
}
