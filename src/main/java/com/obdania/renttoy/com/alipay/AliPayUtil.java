/*
 * Builds the order string and the RSA signature for an Alipay mobile payment. getOrderInfo joins
 * merchant constants and the caller's values into key="value" pairs separated by &. sign signs
 * that content with the merchant private key. getSignType returns the sign_type pair. The caller
 * combines the three pieces; sign returns an empty string instead of throwing.
 */
package com.obdania.renttoy.com.alipay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付的订单信息和签名
 */
public class AliPayUtil {

    // 商户的合作者身份ID、收款支付宝账号和RSA私钥（PKCS8、Base64），由商户向支付宝申请后填入；私钥为空时不签名
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";
    // 支付宝服务器异步通知的地址
    public static final String NOTIFY_URL = "http://www.toyshop.example:8085/pay/alipayNotify";

    /**
     * 创建订单信息
     *
     * @param subject    商品名称
     * @param body       商品详情
     * @param price      金额（元）
     * @param outTradeNo 商户订单号
     */
    public static String getOrderInfo(String subject, String body, String price, String outTradeNo) {
        // Each pair is written as key="value". With outTradeNo A1 and price 0.01, the string
        // contains &out_trade_no="A1" and &total_fee="0.01".
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&notify_url=" + "\"" + NOTIFY_URL + "\"";
        // The service, payment type, charset and it_b_pay pairs are appended unchanged for every
        // order, after the variable fields.
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        return orderInfo;
    }

    /**
     * 用商户私钥对订单信息做RSA签名（SHA1WithRSA，Base64），没有私钥或签名失败时返回空串
     */
    public static String sign(String content) {
        if (RSA_PRIVATE.length() == 0) {
            return "";
        }
        try {
            // The key text is Base64-decoded into PKCS8 bytes, and KeyFactory turns those bytes
            // into an RSA PrivateKey.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey);
            // The content is encoded as UTF-8, matching the _input_charset that getOrderInfo
            // declares.
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 signature on one line, without line breaks.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure in decoding, key parsing or signing ends here and gives an empty string
            // instead of an exception.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 签名方式
     */
    public static String getSignType() {
        // Returned as a ready key="value" pair, in the same form as the pairs from getOrderInfo.
        return "sign_type=\"RSA\"";
    }
}
