/*
 * Builds the screen that offers two paid options and hands the chosen one to
 * BuyBorrowCardPayActivity. loadData starts two requests on one ApiWrapperManager. getUserInfo
 * fills the account type and wallet balance, then isMember decides which panels and texts show.
 * getBorrowCardInfo fills the card bean and both prices. The two callbacks write separate fields,
 * so either may arrive first. onClick packs the wallet balance, a module code and the card bean
 * into the Intent for the pay screen.
 */
package com.obdania.renttoy.com.home.buymember;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.AccountBean;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;

public class BuyBorrowCardActivity extends BaseActivity {
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.member_reward_text)
    TextView memberRewardText;
    @BindView(R.id.member_price_text)
    TextView memberPriceText;
    @BindView(R.id.buy_member_rela)
    RelativeLayout buyMemberRela;
    @BindView(R.id.buy_borrow_rela)
    RelativeLayout buyBorrowRela;
    @BindView(R.id.borrow_price_text)
    TextView borrowPriceText;
    @BindView(R.id.buy_member_descri_text)
    TextView buyMemberDescText;
    @BindView(R.id.buy_borrow_descri_text)
    TextView buyBorrowDescText;
    @BindView(R.id.borrow_top_bg_img)
    ImageView borrowTopBgImg;

    private ApiWrapperManager wrapper;
    private Context mContext;
    private AccountBean mAccountBean;
    /**
     * Wallet balance is kept as text so it can go straight into the Intent; a null money value
     * from the account becomes "0".
     */
    private String mWalletMoney;
    private String mMemberType;
    private String mMemberFee, mBorrowCardFee;
    /**
     * Module code for the pay screen: "7" from the member image, "13" from the borrow image. The
     * pay screen prices "7" with the member service fee and any other code with the rent fee.
     */
    private String mModule;
    private YearCardBean mCardBean;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_buy_borrow_card);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleNameText.setText(getString(R.string.buy_borrow_card_activity));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // The wrapper must exist before getBorrowCardInfo runs, because that method uses this
        // field.
        wrapper = new ApiWrapperManager(mContext);
        wrapper.getUserInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                mAccountBean = (AccountBean) data;
                mMemberType = mAccountBean.getAccountType();
                mWalletMoney = mAccountBean.getMoney() == null ? "0" : mAccountBean.getMoney().toString();
                // Caches the fetched account type locally under "accounttype" before the panels
                // are updated.
                CommonStore.storeString(mContext, "accounttype", mMemberType);
                isMember();
            }
        });
        getBorrowCardInfo();
    }

    private void getBorrowCardInfo() {
        wrapper.getBorrowCardInfo(new ApiWrapperManager.OnGetSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                mCardBean = (YearCardBean) data;
                mMemberFee = mCardBean.getMemberServiceMoney().toString();
                mBorrowCardFee = mCardBean.getRentMoney().toString();
                showPriceDetail();
            }
        });
    }

    private void showPriceDetail() {
        // The reward line is formatted with the borrow card fee, not the member fee. Both prices
        // get a "￥" prefix, so a fee string "99" shows as "￥99".
        memberRewardText.setText(String.format(getString(R.string.borrow_card_reward), mBorrowCardFee));
        memberPriceText.setText("￥" + mMemberFee);
        borrowPriceText.setText("￥" + mBorrowCardFee);
    }

    private void isMember() {
        // Free borrow count from local storage. It fills whichever description is shown, and zero
        // selects the separate zero-count text instead.
        int freeCount = CommonStore.readInteger(mContext, "borrowFreeCount");

        // Sets the member panel's visibility from the account type alone; the "0" card-status
        // branch below forces it visible.
        buyMemberRela.setVisibility("1".equals(mMemberType) ? View.VISIBLE : View.GONE);


        // Card status comes from local storage, not from this response. "0" shows the member
        // description, banner image and both panels, and "1" shows only the borrow description and
        // panel. Any other value leaves the layout as it is, apart from the member panel set
        // above.
        String memberCardStatus=CommonStore.readString(mContext, "membercardstatus");
        if("0".equals(memberCardStatus)) {

            buyMemberDescText.setVisibility(View.VISIBLE);
            borrowTopBgImg.setVisibility(View.VISIBLE);
            buyMemberRela.setVisibility(View.VISIBLE);
            buyBorrowRela.setVisibility(View.VISIBLE);

            if (freeCount == 0) {
                buyMemberDescText.setText(getString(R.string.buy_member_card_zero_desc_text));
            } else {
                // The same count fills both placeholders, so a count of 3 passes "3" and "3".
                buyMemberDescText.setText(String.format(getString(R.string.buy_member_card_desc_text), String.valueOf(freeCount), String.valueOf(freeCount)));
            }
        }else if("1".equals(memberCardStatus)){
            buyBorrowDescText.setVisibility(View.VISIBLE);
            buyBorrowRela.setVisibility(View.VISIBLE);


            if (freeCount == 0) {
                buyBorrowDescText.setText(getString(R.string.buy_borrow_card_zero_desc_text));
            } else {
                buyBorrowDescText.setText(String.format(getString(R.string.buy_borrow_card_desc_text), String.valueOf(freeCount), String.valueOf(freeCount)));
            }
        }

    }

    /**
     * Both images open the same pay screen and differ only in the module code. mCardBean and
     * mWalletMoney carry whatever the two requests have set by the time of the click.
     */
    @OnClick({R.id.buy_member_img, R.id.buy_borrow_img})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.buy_member_img:
                mModule = "7";
                intent.setClass(mContext, BuyBorrowCardPayActivity.class);
                intent.putExtra("walletMoney", mWalletMoney);
                intent.putExtra("module", mModule);
                intent.putExtra("cardBean", mCardBean);
                startActivity(intent);
                break;
            case R.id.buy_borrow_img:
                mModule = "13";
                intent.setClass(mContext, BuyBorrowCardPayActivity.class);
                intent.putExtra("walletMoney", mWalletMoney);
                intent.putExtra("module", mModule);
                intent.putExtra("cardBean", mCardBean);
                startActivity(intent);
                break;
        }
    }
}
