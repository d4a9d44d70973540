/*
 * Turns app actions such as login, registration, profile edits, catalogue lookups and order
 * creation into server requests, and turns each response into a callback result, a stored
 * preference, a toast or a screen change. Apart from uploadPic, each request method fills a string
 * map, passes it through SignTools.initSignParams with the held context, then enqueues the service
 * call with a MyCallBack bound to that same context. Order-creating methods pass the returned
 * order id to analysisMoney. That method either opens a password dialog that leads to
 * createMultiTypePayOrder or starts one of two payment screens. The login paths share state
 * through CommonStore keys such as sessionId, user_name and account_id: saveUserInfo writes them
 * and clearUserInfo blanks three of them.
 */
package com.obdania.renttoy.com.task;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.AddressListBean;
import com.obdania.renttoy.com.bean.CarouselListBean;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.HomeNewsListBean;
import com.obdania.renttoy.com.bean.LoginBean;
import com.obdania.renttoy.com.bean.OrderBean;
import com.obdania.renttoy.com.bean.RechargeApplyBean;
import com.obdania.renttoy.com.bean.RecycleAttributeListBean;
import com.obdania.renttoy.com.bean.SearchConditionBean;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.bean.ShoppingCarListBean;
import com.obdania.renttoy.com.bean.SystemConfigBean;
import com.obdania.renttoy.com.bean.ToyBean;
import com.obdania.renttoy.com.bean.ToyCategoryListBean;
import com.obdania.renttoy.com.bean.UpdateBean;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.home.PayMultiTypeOrderActivity;
import com.obdania.renttoy.com.home.WalletPayOrderActivity;
import com.obdania.renttoy.com.loginregister.LoginActivity;
import com.obdania.renttoy.com.sign.SignTools;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * Wraps each service call: builds a parameter map, signs it with SignTools.initSignParams,
 * enqueues it, and routes the result to a callback, a toast, a stored value or a screen change.
 * Each instance keeps the context it was built with, so its callbacks act on that screen.
 */
public class ApiWrapperManager extends ApiServiceManager {

    /**
     * It is cast to Activity in several places, so the constructor argument must be an Activity
     * when those paths run.
     */
    private Context mContext;

    /**
     * The context is the instance's only state, and every callback below reads it. A non-Activity
     * context can serve the lookup methods, but not the ones that cast it to finish the screen.
     */
    public ApiWrapperManager(Context context) {
        mContext = context;
    }


    /**
     * Phone and password go in as plain map entries, and any signing is done by SignTools. On
     * success the login result is stored and the tab screen replaces the current one. On failure
     * only a toast is shown and the caller stays where it is.
     */
    public void userLogin(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", password);
        Map dataParams = SignTools.initSignParams(mContext, params);


        getService().userLogin(dataParams).enqueue(new MyCallBack<LoginBean>(mContext) {
            @Override
            public void onSuc(Response<LoginBean> response) {
                // saveUserInfo runs before enterMainHome, so the store calls and the push-binding
                // request are issued before the current screen is finished.
                saveUserInfo(response.body());
                enterMainHome();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * No fields of its own are added, so anything identifying the user in this request must come
     * from what initSignParams puts into the map.
     */
    public void sessionLogin() {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().sessionloginIn(dataParams).enqueue(new MyCallBack<LoginBean>(mContext) {
            @Override
            public void onSuc(Response<LoginBean> response) {
                saveUserInfo(response.body());
                enterMainHome();
            }

            @Override
            public void onFail(String msg) {
                // On failure the login keys are blanked before LoginActivity is opened, so the
                // login screen does not start with the old session id. The cast then finishes the
                // calling screen, so this must be called from an Activity.
                clearUserInfo();
                UtilOperation.toNewActivity(mContext, LoginActivity.class);
                ((Activity) mContext).finish();
            }
        });

    }

    /**
     * Sends the app's current version name. The UpdateBean is handed to the caller unread, so
     * deciding whether to offer an update is left to the caller.
     */
    public void checkVersionUpdate(final OnGetSuccessListener callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", UtilOperation.getVersionName(mContext));
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().checkVersionUpdate(dataParams).enqueue(new MyCallBack<UpdateBean>(mContext) {
            @Override
            public void onSuc(Response<UpdateBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * The LoginBean reaches the caller as an Object and must be cast there. On failure only a
     * toast is shown and the callback is never called, so a caller waiting on it gets no signal.
     */
    public void checkIsRegister(String phone, final OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        Map dataParams = SignTools.initSignParams(mContext, params);


        getService().checkRegister(dataParams).enqueue(new MyCallBack<LoginBean>(mContext) {
            @Override
            public void onSuc(Response<LoginBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Success shows a fixed resource string rather than any text from the server; failure shows
     * the message MyCallBack passes in.
     */
    public void getVerifyCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        Map dataParams = SignTools.initSignParams(mContext, params);


        getService().getRegSms(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.send_code_success));
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }


    /**
     * inviteCode is put even when inviteId is null or empty, because HashMap accepts both. On
     * success only the session id is stored. Unlike the login paths, no other user fields are
     * written and bindCid is not called.
     */
    public void register(String phone, String code, String pwd, String inviteId, final OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", pwd);
        params.put("smsCode", code);
        params.put("inviteCode", inviteId);
        Map dataParams = SignTools.initSignParams(mContext, params);


        getService().register(dataParams).enqueue(new MyCallBack<LoginBean>(mContext) {
            @Override
            public void onSuc(Response<LoginBean> response) {
                CommonStore.storeString(mContext, "sessionId", response.body().getSessionId());
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });

    }

    /**
     * Sends the same three fields as resetPayPassword but calls the resetPassword endpoint.
     * Success closes the calling screen after the toast, so the context must be an Activity.
     */
    public void resetLoginPwd(String phone, String pwd, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", pwd);
        params.put("smsCode", code);
        Map dataParams = SignTools.initSignParams(mContext, params);


        getService().resetPassword(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.set_success));
                ((Activity) mContext).finish();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Its map shape and success handling match resetLoginPwd; only the service method differs.
     */
    public void resetPayPassword(String phone, String pwd, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", pwd);
        params.put("smsCode", code);
        Map dataParams = SignTools.initSignParams(mContext, params);


        getService().resetPayPassword(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.set_success));
                ((Activity) mContext).finish();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Before handing the AccountBean on, stores the city name and address joined with no separator
     * under "address". For example, city "Town" and address "5 Road" are stored as "Town5 Road".
     */
    public void getUserInfo(final OnGetSuccessListener callback) {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getUserInfo(dataParams).enqueue(new MyCallBack<AccountBean>(mContext) {
            @Override
            public void onSuc(Response<AccountBean> response) {
                AccountBean bean = response.body();
                CommonStore.storeString(mContext, "address", bean.getCityName() + bean.getAddress());
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });

    }

    /**
     * productIds is sent as one string, so any joining of several ids happens in the caller. Only
     * the list inside the response reaches the callback, not the wrapper bean.
     */
    public void getProductList(String productIds, String type, final OnSuccessGetListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productIds", productIds);
        params.put("cartType", type);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().cartProductList(dataParams).enqueue(new MyCallBack<ShoppingCarListBean>(mContext) {
            @Override
            public void onSuc(Response<ShoppingCarListBean> response) {
                ShoppingCarListBean jsonParseBean = response.body();
                callback.onSuccess(jsonParseBean.getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends an empty map and passes the YearCardBean up whole, for the caller to cast.
     */
    public void getBorrowCardInfo(final OnGetSuccessListener callback) {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getBorrowCard(dataParams).enqueue(new MyCallBack<YearCardBean>(mContext) {
            @Override
            public void onSuc(Response<YearCardBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * All three fields are put unconditionally, so a null stopDays is still put into the map as a
     * null entry rather than being left out.
     */
    public void operCard(String recordId, String operType, String stopDays, final OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        params.put("operType", operType);
        params.put("stopDays", stopDays);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().operCard(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends an empty map; the SystemConfigBean is passed through without being read here.
     */
    public void getSystemConfig(final OnGetSuccessListener callback) {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getConfig(dataParams).enqueue(new MyCallBack<SystemConfigBean>(mContext) {
            @Override
            public void onSuc(Response<SystemConfigBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * The ToyBean result reaches the caller as an Object.
     */
    public void getProductDetail(String productId, final OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getProductDetail(dataParams).enqueue(new MyCallBack<ToyBean>(mContext) {
            @Override
            public void onSuc(Response<ToyBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Uses the same productId key as getProductDetail but a different endpoint, and the result
     * arrives as a ShoppingCarBean rather than a ToyBean.
     */
    public void getBookDetail(String bookId, final OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", bookId);
        Map dataParams = SignTools.initSignParams(mContext, params);

        getService().getBookDetail(dataParams).enqueue(new MyCallBack<ShoppingCarBean>(mContext) {
            @Override
            public void onSuc(Response<ShoppingCarBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }


    /**
     * The OrderBean is passed up unread, and a failure only shows a toast.
     */
    public void getOrderDetail(String orderId, final OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getOrderDetail(dataParams).enqueue(new MyCallBack<OrderBean>(mContext) {
            @Override
            public void onSuc(Response<OrderBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * type is sent under saleOrderConfirmStatus. The callback carries no data, so the caller
     * learns only that the call succeeded.
     */
    public void saleOrderConfirm(String orderId, String type, final ApiWrapperManager.OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("saleOrderConfirmStatus", type);
        params.put("orderId", orderId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().saleOrderConfirm(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends only the order id to the orderReturn endpoint; the caller is told of success with no
     * data.
     */
    public void rebackToyBefore(String orderId, final ApiWrapperManager.OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().orderReturn(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * The four profile fields are added only when non-empty. Passing an empty name, for instance,
     * leaves the babyName key out of the request instead of sending a blank value.
     */
    public void updateUserInfo(String name, String avatar, String birthday, String sex, String longitude, String latitude, String locationAddress, final ApiWrapperManager.OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        if (!StringHelper.isEmpty(name)) {
            params.put("babyName", name);
        }

        if (!StringHelper.isEmpty(avatar)) {
            params.put("headPic", avatar);
        }
        if (!StringHelper.isEmpty(birthday)) {
            params.put("babyBirthday", birthday);
        }

        if (!StringHelper.isEmpty(sex)) {
            params.put("babySex", sex);
        }

        // The three location values are put unconditionally, so null or empty coordinates are
        // still placed under their keys.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("locationAddress", locationAddress);

        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().updateInfo(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * All three address fields are sent as given. The "address" preference that getUserInfo writes
     * is not touched here, so it changes only after the next getUserInfo call.
     */
    public void updateAddress(String cityName, String cityCode, String address, final ApiWrapperManager.OnCallBackListener callback) {

        Map<String, String> params = new HashMap<>();
        params.put("cityName", cityName);
        params.put("cityCode", cityCode);
        params.put("address", address);

        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().updateAddress(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });

    }

    /**
     * The arguments are renamed for the server: name goes to cardUserName, no to cardNO and
     * bankName to cardBankAddress.
     */
    public void updateBankInfo(String name, String no, String bankName, final ApiWrapperManager.OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cardUserName", name);
        params.put("cardNO", no);
        params.put("cardBankAddress", bankName);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().bindBankCard(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Maps the sell form onto server keys: toyName becomes productName, content becomes
     * descriptions, saleOrderSysMoney becomes recoveryOrgMoney and saleOrderUserMoney becomes
     * recoveryHopeMoney. pics is sent as a single string.
     */
    public void commitSellToy(String toyName, String descAttribute, String categoryId, String content, String pics, String linkAddress, String linkTelephone, String saleOrderSysMoney, String saleOrderUserMoney, final ApiWrapperManager.OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productName", toyName);
        params.put("descAttribute", descAttribute);
        params.put("categoryId", categoryId);
        params.put("descriptions", content);
        params.put("pics", pics);
        params.put("linkAddress", linkAddress);
        params.put("linkTelephone", linkTelephone);
        params.put("recoveryOrgMoney", saleOrderSysMoney);
        params.put("recoveryHopeMoney", saleOrderUserMoney);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().saleOrderCreate(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends only the coupon id; success is reported with no data and failure only shows a toast.
     */
    public void receiveCoupon(String couponId, final ApiWrapperManager.OnCallBackListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().receiveCoupon(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * paraentId is sent under the isDefault key, not as a parent id, so callers must pass the
     * value that isDefault expects.
     */
    public void recoveryCategoryAttributeList(String paraentId, String
            categoryId, final ApiWrapperManager.OnSuccessGetListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("isDefault", paraentId);
        params.put("categoryId", categoryId);
        Map dataParams = SignTools.initSignParams(mContext, params);

        getService().getRecycleAttributeList(dataParams).enqueue(new MyCallBack<RecycleAttributeListBean>(mContext) {
            @Override
            public void onSuc(Response<RecycleAttributeListBean> response) {
                callback.onSuccess(response.body().getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends an empty map and returns only the list from the ToyCategoryListBean.
     */
    public void getHotRecycleList(final ApiWrapperManager.OnSuccessGetListener callback) {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getRecoveryHots(dataParams).enqueue(new MyCallBack<ToyCategoryListBean>(mContext) {
            @Override
            public void onSuc(Response<ToyCategoryListBean> response) {
                callback.onSuccess(response.body().getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * hbBlock and pageSize go through as strings with no checks; the callback gets the list from
     * the response, not the wrapper.
     */
    public void getBookList(String hbBlock, String pageSize, final ApiWrapperManager.OnSuccessGetListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("hbBlock", hbBlock);
        params.put("pageSize", pageSize);
        Map dataParams = SignTools.initSignParams(mContext, params);

        getService().getBookList(dataParams).enqueue(new MyCallBack<ShoppingCarListBean>(mContext) {
            @Override
            public void onSuc(Response<ShoppingCarListBean> response) {
                ShoppingCarListBean jsonParseBean = response.body();
                callback.onSuccess(jsonParseBean.getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * categroyId is sent under type and first under isAll. Both go through unchanged, so the
     * caller picks their values.
     */
    public void getBookCategoryList(String categroyId, String first, final ApiWrapperManager.OnSuccessGetListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", categroyId);
        params.put("isAll", first);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getToyTypeList(dataParams).enqueue(new MyCallBack<ToyCategoryListBean>(mContext) {
            @Override
            public void onSuc(Response<ToyCategoryListBean> response) {
                callback.onSuccess(response.body().getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Each amount is added only when it is non-empty and not zero by StringHelper.isEqualZero. For
     * example, AZ "0", account "20", cash "" and total "20" send only payMoneyAccount and money.
     */
    public void buyMember(String payMoneyAZ, String payMoneyAccount, String payMoneyCash, String totalMoney, String tabtoy) {
        Map<String, String> params = new HashMap<>();
        if (!StringHelper.isEmpty(payMoneyAZ) && !StringHelper.isEqualZero(payMoneyAZ)) {
            params.put("payMoneyAZ", payMoneyAZ);//安租币抵用
        }
        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);//账户余额抵用
        }
        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }
        if (!StringHelper.isEmpty(totalMoney) && !StringHelper.isEqualZero(totalMoney)) {
            params.put("money", totalMoney);
        }
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().buyMember(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // The success path passes the original strings, not the filtered map, so
                // analysisMoney still receives empty or zero amounts. payMoneyAZ and totalMoney
                // must be numeric there, because analysisMoney parses them.
                analysisMoney(response.body().getOrderId(), "7", tabtoy, totalMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, "");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends no request. It routes an existing orderId straight to payment with AZ fixed at "0" and
     * tabtoy "0". With AZ "0", the password dialog is chosen only when totalMoney is zero, or when
     * account and cash are both zero.
     */
    public void buyBorrowCard(String payMoneyAccount, String payMoneyCash, String totalMoney, String module, String orderId) {
        analysisMoney(orderId, module, "0", totalMoney, "0", payMoneyAccount, payMoneyCash, "");
    }

    /**
     * Failure is ignored entirely: no toast and no callback, so the caller hears only about
     * success.
     */
    public void shareSuccessNotify(String shareType, String orderId, final ApiWrapperManager.OnCallBackListener callback) {

        Map<String, String> params = new HashMap<>();
        params.put("shareType", shareType);
        params.put("orderId", orderId);

        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().shareRewardNotify(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
            }
        });

    }

    /**
     * 包月卡下单
     */
    public void yearCardRentOrderCreate(String orderType, String deliverType, String spotId, String productId, String linkAddress, String linkTelephone, final String cardId, String payType, String djqAlipayPaySuccess, String orderRemark) {
        // Every field is put unconditionally, so null values are placed in the map as they are. On
        // success something happens only when cardId is non-empty: a toast, then rentBuyJump with
        // "0" and 3. With an empty cardId the success shows nothing.
        Map<String, String> params = new HashMap<>();

        params.put("orderType", orderType);
        params.put("deliverType", deliverType);//配送方式
        params.put("spotId", spotId);//自提时使用
        params.put("productId", productId);
        params.put("linkAddress", linkAddress);
        params.put("linkTelephone", linkTelephone);
        params.put("cardId", cardId);
        params.put("payType", payType);
        params.put("orderRemark", orderRemark);

        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().orderCreate(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                if (!StringHelper.isEmpty(cardId)) {
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.rent_success));
                    UtilOperation.rentBuyJump(mContext, "0", 3);
                }

            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * 下单免费借玩具
     */
    public void freeBorrowOrderCreate(String orderType, String deliverType, String productId, String spotId, String linkAddress, final String linkTelephone, String payMoneyAccount, String payMoneyCash, final String totalMoney, String cardId, String orderRemark) {
        // The account and cash amounts use the same non-empty, non-zero filter as the other order
        // methods. money is always put, zero included, and its value decides the success branch.
        Map<String, String> params = new HashMap<>();

        params.put("orderType", orderType);
        params.put("deliverType", deliverType);//配送方式
        params.put("spotId", spotId);//自提时使用
        params.put("productId", productId);
        params.put("linkAddress", linkAddress);
        params.put("linkTelephone", linkTelephone);
        params.put("cardId", cardId);
        params.put("orderRemark", orderRemark);

        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);
        }
        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }
        params.put("money", totalMoney);

        Map dataParams = SignTools.initSignParams(mContext, params);

        getService().borrowOrderCreate(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // A zero total means nothing is left to pay, so the flow shows a toast and jumps
                // with "2" and 3. Otherwise payment runs with module "11" and AZ "0". For example,
                // total "15", account "15" and cash "0" fail the dialog test and open
                // WalletPayOrderActivity.
                if (StringHelper.isEqualZero(totalMoney)) {
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.borrow_success));
                    UtilOperation.rentBuyJump(mContext, "2", 3);
                } else {
                    analysisMoney(response.body().getOrderId(), "11", "0", totalMoney, "0", payMoneyAccount, payMoneyCash, "");
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * 免费借绘本
     */
    public void pictureBookOrderCreate(String orderType, String deliverType, String productId, String spotId, String linkAddress, final String linkTelephone, String payMoneyAccount, String payMoneyCash, final String totalMoney, String cardId, final String fromCart, String orderRemark) {
        // Unlike freeBorrowOrderCreate, the ids go under productIds, so several books can be
        // ordered at once. fromCart decides whether the local cart entries are cleared.
        Map<String, String> params = new HashMap<>();

        params.put("orderType", orderType);
        params.put("deliverType", deliverType);//配送方式
        params.put("spotId", spotId);//自提时使用
        params.put("productIds", productId);
        params.put("linkAddress", linkAddress);
        params.put("linkTelephone", linkTelephone);
        params.put("orderRemark", orderRemark);
        params.put("cardId", cardId);
        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);
        }
        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }
        params.put("money", totalMoney);

        Map dataParams = SignTools.initSignParams(mContext, params);

        final String productIds = productId;
        getService().bookOrderCreate(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // When fromCart is "0", the ordered ids are removed from local storage first,
                // before the zero-total check and before any payment step begins.
                if ("0".equals(fromCart)) {
                    UtilOperation.removeAllFromDB(mContext, productIds);
                }

                if (StringHelper.isEqualZero(totalMoney)) {
                    ToastUtil.makeShortText(mContext, mContext.getString(R.string.borrow_success));
                    UtilOperation.rentBuyJump(mContext, "2", 3);
                } else {
                    // Uses module "14", which analysisMoney passes on to the payment screens and
                    // to paySuccessAction.
                    analysisMoney(response.body().getOrderId(), "14", "0", totalMoney, "0", payMoneyAccount, payMoneyCash, "");
                }

            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });

    }

    /**
     * 玩具租赁
     */
    public void rentOrderCreate(String orderType, String deliverType, String spotId, String productId, String linkAddress, String linkTelephone, String choosedWallet, String ChoosePayType, String ChooseRentTimeType, String walletMoney, String ChooseDeliverMoney, String rentMoney, String coinMoney, String depositMoney, String payMoneyAZ, String payMoneyAccount, String payMoneyCash, String isUsePsq, String tabtoy, String orderRemark) {
        // Several arguments are renamed for the server: choosedWallet becomes djqId, ChoosePayType
        // becomes payType and ChooseRentTimeType becomes rentType. Those three, along with
        // isUsePsq and orderRemark, are put even when null.
        Map<String, String> params = new HashMap<>();

        params.put("orderType", orderType);
        params.put("deliverType", deliverType);//配送方式
        params.put("spotId", spotId);//自提时使用
        params.put("productId", productId);
        params.put("linkAddress", linkAddress);
        params.put("linkTelephone", linkTelephone);
        params.put("djqId", choosedWallet);
        params.put("payType", ChoosePayType);
        params.put("rentType", ChooseRentTimeType);
        params.put("isUsePsq", isUsePsq);
        params.put("orderRemark", orderRemark);
        if (!StringHelper.isEmpty(payMoneyAZ) && !StringHelper.isEqualZero(payMoneyAZ)) {
            params.put("payMoneyAZ", payMoneyAZ);//安租币抵用
        }
        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);//账户余额抵用
        }
        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }

        // djqMoney is sent whenever it is non-empty, zero included, unlike the three pay amounts
        // above, which drop zeros.
        if (!StringHelper.isEmpty(walletMoney)) {
            params.put("djqMoney", walletMoney);//使用优惠券之后的价格

        }

        // psqMoney is sent only when deliverType is "0" and a value was chosen. For any other
        // delivery type a supplied value is dropped.
        if ("0".equals(deliverType) && !StringHelper.isEmpty(ChooseDeliverMoney)) {
            params.put("psqMoney", ChooseDeliverMoney);
        }

        if (!StringHelper.isEmpty(depositMoney)) {
            params.put("depositMoney", depositMoney);
        }


        if (!StringHelper.isEmpty(rentMoney) && !StringHelper.isEqualZero(rentMoney)) {
            params.put("rentMoney", rentMoney);//總租金
        }
        // coinMoney is always sent as money. It is also the total that analysisMoney compares
        // against payMoneyAZ when choosing the payment path.
        params.put("money", coinMoney);//此单使用优惠券之后所有需要支付的钱，单位是元

        Map dataParams = SignTools.initSignParams(mContext, params);

        getService().orderCreate(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // Uses module "0". For example, coinMoney "30" with payMoneyAZ "30" matches as
                // strings and opens the password dialog. AZ "10", account "20" and cash "0" open
                // WalletPayOrderActivity.
                analysisMoney(response.body().getOrderId(), "0", tabtoy, coinMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, "");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });

    }


    /**
     * 玩具续租
     */
    public void rentRenewOrderCreate(String orderType, String orderId, String productId, String WalletId, String ChoosePayType, String ChooseRentTimeType, String walletMoney, String rentMoney, String coinMoney, String payMoneyAZ, String payMoneyAccount, String payMoneyCash, String tabtoy, String orderRemark, String module) {
        // Renewal reuses the existing orderId and sends no delivery or contact fields. The payment
        // module comes from the caller instead of a fixed value.
        Map<String, String> params = new HashMap<>();

        params.put("orderType", orderType);
        params.put("productId", productId);
        params.put("orderId", orderId);
        params.put("djqId", WalletId);
        params.put("payType", ChoosePayType);
        params.put("rentType", ChooseRentTimeType);
        params.put("orderRemark", orderRemark);
        if (!StringHelper.isEmpty(payMoneyAZ) && !StringHelper.isEqualZero(payMoneyAZ)) {
            params.put("payMoneyAZ", payMoneyAZ);//安租币抵用
        }
        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);//账户余额抵用
        }
        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }

        if (!StringHelper.isEmpty(walletMoney)) {
            params.put("djqMoney", walletMoney);//使用优惠券之后的钱
        }


        if (!StringHelper.isEmpty(rentMoney) && !StringHelper.isEqualZero(rentMoney)) {
            params.put("rentMoney", rentMoney);//總租金
        }
        params.put("money", coinMoney);//此单使用优惠券之后所有需要支付的钱，单位是元

        Map dataParams = SignTools.initSignParams(mContext, params);

        getService().rentRenew(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // The order id for payment is read from the response, not the orderId argument, so
                // payment follows whatever id the server returns for the renewal.
                analysisMoney(response.body().getOrderId(), module, tabtoy, coinMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, "");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Builds a purchase order. Its coupon and delivery rules match rentOrderCreate, but it also
     * sends saleMoney and an extra account amount.
     */
    public void buyOrderCreate(String orderType, String deliverType, String spotId, String productId, String linkAddress, String linkTelephone, String chooseRentWalletId, String chooseWalletMoney, String chooseDeliverMoney, String productPrice, String coinMoney, String payMoneyAZ, String payMoneyAccount, String payMoneyAccountExt, String payMoneyCash, String isUsePsq, String tabtoy, String orderRemark) {
        Map<String, String> params = new HashMap<>();

        params.put("orderType", orderType);
        params.put("deliverType", deliverType);//配送方式
        params.put("spotId", spotId);//自提时使用
        params.put("productId", productId);
        params.put("linkAddress", linkAddress);
        params.put("linkTelephone", linkTelephone);
        params.put("djqId", chooseRentWalletId);
        params.put("orderRemark", orderRemark);
        if (!StringHelper.isEmpty(chooseWalletMoney)) {
            params.put("djqMoney", chooseWalletMoney);//使用优惠券之后的钱
        }
        // As in rentOrderCreate, psqMoney is kept only for deliverType "0", so a value supplied
        // with any other delivery type is not sent.
        if ("0".equals(deliverType) && !StringHelper.isEmpty(chooseDeliverMoney)) {
            params.put("psqMoney", chooseDeliverMoney);
        }

        if (!StringHelper.isEmpty(payMoneyAZ) && !StringHelper.isEqualZero(payMoneyAZ)) {
            params.put("payMoneyAZ", payMoneyAZ);//安租币抵用
        }
        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);//账户余额抵用
        }
        // payMoneyAccountExt is added when non-empty even if it is zero, unlike payMoneyAccount.
        // It is not passed to analysisMoney, so it plays no part in choosing the payment path.
        if (!StringHelper.isEmpty(payMoneyAccountExt)) {
            params.put("payMoneyAccountExt", payMoneyAccountExt);//保证金现金额
        }

        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }
        // The product price is always sent as saleMoney, apart from money, which holds the total
        // after coupons.
        params.put("saleMoney", productPrice);
        params.put("money", coinMoney);//此单使用优惠券之后所有需要支付的钱，单位是元
        params.put("isUsePsq", isUsePsq);

        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().orderCreate(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // Uses module "1"; coinMoney is the total that analysisMoney compares against the
                // AZ amount.
                analysisMoney(response.body().getOrderId(), "1", tabtoy, coinMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, "");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }


    /**
     * Entry point for all order types. The module values passed from this class are "0"
     * (rent), "1" (buy), "7" (member), "11" (toy borrow) and "14" (picture book), and the caller
     * may also supply its own value. Both screens receive the same eight extras.
     */
    public void analysisMoney(String orderId, String module, String tabtoy, String coinMoney, String payMoneyAZ, String payMoneyAccount, String payMoneyCash, String giveType) {
        // payMoneyAZ and coinMoney must be non-null numeric strings: equals is called on
        // payMoneyAZ, and both go through Double.parseDouble, which throws NumberFormatException
        // on other text. Identical strings skip the parse; the parse matches "10" with "10.00".
        // The third test also picks the dialog when account and cash are both zero, whatever the
        // AZ amount.
        if (payMoneyAZ.equals(coinMoney) || Double.parseDouble(payMoneyAZ) == Double.parseDouble(coinMoney) || (StringHelper.isEqualZero(payMoneyAccount) && StringHelper.isEqualZero(payMoneyCash))) {//Q币足够
            onlyAzMoneyPay(orderId, module, tabtoy, coinMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, giveType);
        } else {//Q币与钱包都要
            // Once the dialog path is ruled out, a zero cash amount opens WalletPayOrderActivity
            // and a non-zero one opens PayMultiTypeOrderActivity. For example, AZ "5", total "20",
            // account "15", cash "0" opens the wallet screen, while account "0", cash "15" opens
            // the multi-type screen.
            if (StringHelper.isEqualZero(payMoneyCash)) {//有钱包无支付
                UtilOperation.toNewActivityWithEightStringExtra(mContext, WalletPayOrderActivity.class,
                        "dataId", orderId, "module", module, "payMoneyAZ", payMoneyAZ, "payMoneyCash", payMoneyCash, "tabtoy", tabtoy,
                        "payMoneyAccount", payMoneyAccount, "totalMoney", coinMoney, "giveType", giveType);
            } else {
                UtilOperation.toNewActivityWithEightStringExtra(mContext, PayMultiTypeOrderActivity.class,
                        "dataId", orderId, "module", module, "payMoneyAZ", payMoneyAZ, "payMoneyCash", payMoneyCash, "tabtoy", tabtoy,
                        "payMoneyAccount", payMoneyAccount, "totalMoney", coinMoney, "giveType", giveType);
            }
        }

    }


    /**
     * This path has no external payment step. The user enters a pay password in a dialog, and a
     * pay order is created with resource "3" and the amounts given to analysisMoney.
     */
    private void onlyAzMoneyPay(final String dataId, final String module, final String tabtoy, final String coinMoney, final String payMoneyAZ, final String payMoneyAccount, final String payMoneyCash, final String giveType) {
        MyDialog.payCommonDialog(mContext, "", true, new MyDialog.CommitPayListener() {
            @Override
            public void onClik(String password) {
                // A fresh instance on the same context behaves like this one, because the context
                // is its only state.
                ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
                // The loading dialog opens before the request is enqueued, so it is showing while
                // the pay order is created.
                MyDialog.onCreateLoadingDialog(mContext);
                apiWrapperManager.createMultiTypePayOrder(password, dataId, module, "3", coinMoney, payMoneyAZ, payMoneyAccount, payMoneyCash, giveType,
                        new OnGetSuccessListener() {
                            @Override
                            public void onSuccess(Object data) {

                                // Only the confirm button goes further: it calls paySuccessAction
                                // with the module and tabtoy given to analysisMoney, so what
                                // follows depends on which order type started the flow. A failed
                                // pay order only shows createMultiTypePayOrder's toast.
                                MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text), mContext.getString(R.string.pay_success_text), false,
                                        new MyDialog.CommitConfiListener() {
                                            @Override
                                            public void onClick() {
                                                UtilOperation.paySuccessAction(mContext, module, tabtoy, true);
                                            }
                                        });

                            }
                        });

            }
        });
    }

    /**
     * 押金提现
     */
    public void returnDeposit(String encryptCode, final ApiWrapperManager.OnCallBackListener callback) {
        // encryptCode is sent under payPassword. On success the toast is shown before the callback
        // runs, and on failure the callback is never called.
        Map<String, String> params = new HashMap<>();
        params.put("payPassword", encryptCode);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().withdraw(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                ToastUtil.makeShortText(mContext, mContext.getString(R.string.commit_success));
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    // 支付结果通知
    public void payNotify(String orderId, String tradeStatus) {
        // The request is sent without waiting on its outcome: both handlers are empty, so the
        // caller gets no result and failures are not shown.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("trade_status", tradeStatus);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().payNotify(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }


    /**
     * The shared pay-order request, called here from onlyAzMoneyPay. resource and giveType are
     * always put, even when empty. money and the three amounts are added only when they are
     * non-empty and not zero.
     */
    public void createMultiTypePayOrder(String encryptCode, String dataId, String module, String resource, String money, String payMoneyAZ, String payMoneyAccount, String payMoneyCash, String giveType, final ApiWrapperManager.OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("payPassword", encryptCode);
        params.put("dataId", dataId);
        params.put("module", module);
        // Only module "6" gets the extra bindType "2"; every other module sends the map without
        // it.
        if ("6".equals(module)) {//用户绑定
            params.put("bindType", "2");
        }
        params.put("resource", resource);
        params.put("giveType", giveType);//赠送类型

        if (!StringHelper.isEmpty(money) && !StringHelper.isEqualZero(money)) {
            params.put("money", money);
        }
        if (!StringHelper.isEmpty(payMoneyAccount) && !StringHelper.isEqualZero(payMoneyAccount)) {
            params.put("payMoneyAccount", payMoneyAccount);//账户余额抵用
        }
        if (!StringHelper.isEmpty(payMoneyCash) && !StringHelper.isEqualZero(payMoneyCash)) {
            params.put("payMoneyCash", payMoneyCash);
        }
        if (!StringHelper.isEmpty(payMoneyAZ) && !StringHelper.isEqualZero(payMoneyAZ)) {
            params.put("payMoneyAZ", payMoneyAZ);
        }
        Map dataParams = SignTools.initSignParams(mContext, params);
        // The RechargeApplyBean goes up as an Object, and a failure only shows a toast, never
        // reaching the callback.
        getService().createPayOrder(dataParams).enqueue(new MyCallBack<RechargeApplyBean>(mContext) {
            @Override
            public void onSuc(Response<RechargeApplyBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });

    }

    /**
     * parentCode is sent under pCode, and only the list inside the AddressListBean reaches the
     * callback.
     */
    public void getCityList(String parentCode, final ApiWrapperManager.OnSuccessGetListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("pCode", parentCode);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getCityList(dataParams).enqueue(new MyCallBack<AddressListBean>(mContext) {
            @Override
            public void onSuc(Response<AddressListBean> response) {
                callback.onSuccess(response.body().getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends an empty map and passes up only the carousel list.
     */
    public void getCarouselList(final ApiWrapperManager.OnSuccessGetListener callback) {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getCarouselList(dataParams).enqueue(new MyCallBack<CarouselListBean>(mContext) {
            @Override
            public void onSuc(Response<CarouselListBean> response) {
                callback.onSuccess(response.body().getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * Sends an empty map and passes up only the news list.
     */
    public void getHomeNewsList(final ApiWrapperManager.OnSuccessGetListener callback) {
        HashMap<String, String> params = new HashMap<>();
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().getHomeNews(dataParams).enqueue(new MyCallBack<HomeNewsListBean>(mContext) {
            @Override
            public void onSuc(Response<HomeNewsListBean> response) {
                callback.onSuccess(response.body().getDatas());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * dataType is sent under type, and the SearchConditionBean is passed up whole.
     */
    public void getSearchCondition(String dataType, final ApiWrapperManager.OnGetSuccessListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", dataType);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().searchCondition(dataParams).enqueue(new MyCallBack<SearchConditionBean>(mContext) {
            @Override
            public void onSuc(Response<SearchConditionBean> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /**
     * The one request here that is not signed: img and the multipart body go straight to
     * uploadHeadImg. Success returns the stored file name; failure calls onFail with no message
     * and shows no toast.
     */
    public void uploadPic(String img, MultipartBody body, final ApiWrapperManager.OnListener callback) {
        getService().uploadHeadImg(img, body).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                String path = response.body().getFileName();
                callback.onSuccess(path);
            }

            @Override
            public void onFail(String msg) {
                callback.onFail();
            }
        });
    }

    /*
    添加收藏
     */
    public void addCollect(String productId, final ApiWrapperManager.OnCallBackListener callback) {
        // Sends the product id to addCollect, reports success with no data and shows a toast on
        // failure.
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().addCollect(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }

    /*
    取消收藏
     */
    public void cancelCollect(String productId, final ApiWrapperManager.OnCallBackListener callback) {
        // Mirrors addCollect but calls the collectDelete endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().collectDelete(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                callback.onSuccess();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.makeShortText(mContext, msg);
            }
        });
    }


    /**
     * Writes empty strings rather than removing keys, and only for user_name, account_id and
     * sessionId. telephone, head_pic, accounttype, membercardstatus and gepush_clientid keep their
     * values.
     */
    public void clearUserInfo() {
        CommonStore.storeString(mContext, "user_name", "");
        CommonStore.storeString(mContext, "account_id", "");
        CommonStore.storeString(mContext, "sessionId", "");
    }

    /**
     * Writes seven keys from the LoginBean; the account id is turned into text with
     * String.valueOf, so 42 is stored as "42". bindCid runs last, after sessionId has been stored.
     */
    private void saveUserInfo(LoginBean bean) {
        CommonStore.storeString(mContext, "telephone", bean.getTelephone());
        CommonStore.storeString(mContext, "sessionId", bean.getSessionId());
        CommonStore.storeString(mContext, "user_name", bean.getBabyName());
        CommonStore.storeString(mContext, "account_id", String.valueOf(bean.getAccountId()));
        CommonStore.storeString(mContext, "head_pic", bean.getHeadPic());
        CommonStore.storeString(mContext, "accounttype", bean.getAccountType());
        CommonStore.storeString(mContext, "membercardstatus", bean.getMemberCardStatus());

        bindCid();
    }

    // 绑定个推
    public void bindCid() {
        // The cached client id is used first. Only when it is empty is the push SDK's PushManager
        // asked and its answer cached. An empty answer is cached as empty, so the next call asks
        // again.
        String gepushClientid = CommonStore.readString(mContext, "gepush_clientid");
        if (StringHelper.isEmpty(gepushClientid)) {
            gepushClientid = PushManager.getInstance().getClientid(mContext);
            CommonStore.storeString(mContext, "gepush_clientid", gepushClientid);
        }

        Map<String, String> params = new HashMap<>();
        params.put("CID", gepushClientid);

        Map dataParams = SignTools.initSignParams(mContext, params);
        getService().bindGePushCid(dataParams).enqueue(new MyCallBack<CommonBean>(mContext) {
            @Override
            public void onSuc(Response<CommonBean> response) {
                // Success is only logged and failure is ignored, so login never waits on or
                // reports the push binding.
                Log.i("renttoy", "绑定个推成功");
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }


    /**
     * Starts TabActivity, then finishes the current screen through the cast, so both login paths
     * need an Activity context.
     */
    private void enterMainHome() {
        UtilOperation.toNewActivity(mContext, TabActivity.class);
        ((Activity) mContext).finish();
    }


    /*
    通用接口，但参数是不确定的
     */
    public interface OnGetInfoListener {
        /**
         * Contract for calls that can return either a result of any type or an error text; the
         * implementer must cast result.
         */
        void onSuccess(Object result);

        void onFail(String errorStr);
    }

    /*
  通用接口，但参数是不确定的
   */
    public interface OnGetSuccessListener {
        /**
         * Receives whichever bean the method names, as an Object: an UpdateBean from
         * checkVersionUpdate, an AccountBean from getUserInfo. The implementer must cast to the
         * matching type.
         */
        void onSuccess(Object result);
    }

    public interface OnSuccessGetListener {
        /**
         * Receives a list of CommonBean subclasses. Because of the wildcard, implementers can read
         * items as CommonBean but cannot add to the list.
         */
        void onSuccess(ArrayList<? extends CommonBean> list);
    }

    /**
     * Signals success only; failures of the methods that take this listener are shown as toasts
     * and never reach it.
     */
    public interface OnCallBackListener {
        void onSuccess();
    }

    public interface OnListener {
        /**
         * path is the file name from the upload response. onFail carries no detail, so the caller
         * must supply its own message.
         */
        void onSuccess(String path);

        void onFail();
    }

}
