/*
 * Shows a share screen for an order. A tap on the share image opens a WeChat share of an invite
 * link that carries the stored account id. loadData reads the order id from the intent and four
 * reward amounts from CommonStore, and sets isTotalZero when all four count as zero. After a
 * successful share the reward text is built from those amounts. If any reward is non-zero the
 * share is reported to the server and, once that succeeds, the text is animated for three seconds
 * before the screen finishes; otherwise the screen finishes after 1.5 seconds.
 */
package com.obdania.renttoy.com.home.selltoy;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.manager.WeiXinShareManager;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.reward_money_text)
    TextView rewardMoneyText;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_content_img)
    ImageView shareCotnentImg;

    private Context mContext;
    private ApiWrapperManager manager;
    private String mOrderId;
    private WeiXinShareManager mShareManager;//第三方分享管理器
    private String mAccountId;
    private String mShareFriendAz;
    private String mShareFriendMoney;
    private String mShareMomentAz;
    private String mShareMomentMoney;
    /**
     * Stays false unless all four reward values count as zero; it decides whether a successful
     * share is reported to the server or the screen simply closes.
     */
    private boolean isTotalZero = false;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Depends on initView having bound titleText first; before binding this field is null.
        titleText.setText(getString(R.string.share));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        Intent mIntent = getIntent();
        // The order id is passed unchanged to the share notification, so a missing extra reaches
        // the server as null.
        mOrderId = mIntent.getStringExtra("orderId");
        manager = new ApiWrapperManager(mContext);
        mShareManager = new WeiXinShareManager();
        mAccountId = CommonStore.readString(mContext, "account_id");
        CommonUtil.loadNetImage(mContext,shareCotnentImg,"https://m.toyshare.example/uploadFile/configPic/share_reward.png",true);
        mShareFriendAz = CommonStore.readString(mContext, "shareFriendRewardAz");
        mShareFriendMoney = CommonStore.readString(mContext, "shareFriendRewardMoney");
        mShareMomentAz = CommonStore.readString(mContext, "shareMomentsRewardAz");
        mShareMomentMoney = CommonStore.readString(mContext, "shareMomentsRewardMoney");
        // Example: friend az "0" and friend money "0" but moments money "5" leaves isTotalZero
        // false, so a share is still reported.
        if (StringHelper.isEqualZero(mShareFriendAz) && StringHelper.isEqualZero(mShareFriendMoney) && StringHelper.isEqualZero(mShareMomentAz) && StringHelper.isEqualZero(mShareMomentMoney)) {
            isTotalZero = true;
        }
    }

    @Override
    @OnClick({R.id.share_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_img:
                // The stored account id is appended to the link as fromId. mListener is passed so
                // that a completed share reaches the reward logic below.
                mShareManager.shareDefault(mContext, null, R.drawable.icon_share_logo_img, getString(R.string.share_title), getString(R.string.share_content), "http://www.toyshare.example:8085/share?shareView&fromId=" + mAccountId, mListener);
                break;
        }
    }

    private WeiXinShareManager.OnShareSuccessListener mListener = new WeiXinShareManager.OnShareSuccessListener() {
        @Override
        public void OnSuccess(SHARE_MEDIA share_media) {
            // Disabling the image blocks a second share while the toast, reward text and server
            // call run.
            shareImg.setEnabled(false);
            String str = "";
            String shareType = "";
            // Matching is by enum constant name. WEIXIN is a chat share sent as type "0" and
            // WEIXIN_CIRCLE is a moments share sent as type "1". Any other platform leaves both
            // the toast text and shareType empty.
            if (share_media.name().equals("WEIXIN")) {
                str = mContext.getString(R.string.wechat_friend_success);
                // Joins the reward label, then the az amount with its unit only when it is
                // non-zero, then the money with its unit, or a plain reward word when the money is
                // zero. Example: az "10" and money "0" gives label + "10" + az unit + reward word.
                rewardMoneyText.setText(getString(R.string.reward_money_text) + (StringHelper.isEqualZero(mShareFriendAz) ? "" : mShareFriendAz + getString(R.string.azmoney_text)) + (StringHelper.isEqualZero(mShareFriendMoney)?"奖励":mShareFriendMoney+getString(R.string.money_reward_text)));
                shareType = "0";
            } else if (share_media.name().equals("WEIXIN_CIRCLE")) {
                str = mContext.getString(R.string.wechat_moment_success);
                rewardMoneyText.setText(getString(R.string.reward_money_text) + (StringHelper.isEqualZero(mShareMomentAz) ? "" : mShareMomentAz + getString(R.string.azmoney_text)) + (StringHelper.isEqualZero(mShareMomentMoney)?"奖励":mShareMomentMoney+getString(R.string.money_reward_text)));
                shareType = "1";
            }
            ToastUtil.makeShortText(mContext, str);
            // With a non-zero reward the screen stays open until the server confirms; with none it
            // closes after 1500 ms.
            if (!isTotalZero) {
                manager.shareSuccessNotify(shareType, mOrderId, notifyListener);
            } else {
                // The Handler posts to the calling thread's Looper, so finish runs there after the
                // delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        }
    };

    /**
     * Only success is handled, so the reward animation and closing depend on the server call
     * succeeding.
     */
    private ApiWrapperManager.OnCallBackListener notifyListener = new ApiWrapperManager.OnCallBackListener() {
        @Override
        public void onSuccess() {
            showRewardMoneyAnim();
        }
    };

    /**
     * Makes the text set in mListener visible, scales it in, then hides it after 3000 ms and
     * finishes the activity.
     */
    private void showRewardMoneyAnim() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_enter_anim);
        rewardMoneyText.setVisibility(View.VISIBLE);
        rewardMoneyText.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rewardMoneyText.setVisibility(View.GONE);
                finish();
            }
        }, 3000);
    }
}
