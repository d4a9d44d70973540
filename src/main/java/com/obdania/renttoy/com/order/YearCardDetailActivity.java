/*
 * Shows one year card passed in the intent as a serializable YearCardBean and lets the user pause
 * or resume it from the title bar's right text. initListener reads the bean and its status and
 * decides whether the right text appears; initData and loadData then fill the views from that
 * bean, so both depend on initListener having run first. A status of "3" resumes the card through
 * a confirm dialog and ApiWrapperManager.operCard. Otherwise a click opens
 * YearCardPauseResumeActivity with the bean, and a result code of 17 from it closes this screen.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.TimeUtil;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

public class YearCardDetailActivity extends BaseActivity{
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.title_right_opera_text)
    TextView rightText;
    @BindView(R.id.left_count_text)
    TextView leftCountText;
    @BindView(R.id.deposit_text)
    TextView depositText;
    @BindView(R.id.expiration_text)
    TextView expirationText;
    @BindView(R.id.curuse_product_name_text)
    TextView curuseProductNameText;

    /**
     * Copied from the bean in initListener; onClick reads it to choose between resuming and
     * pausing.
     */
    private String status;
    private YearCardBean mBean;
    /**
     * Kept so that the anonymous dialog and API listeners below can reach the activity as a
     * Context.
     */
    private Context mContext;
    @Override
    protected void initView() {
        mContext=this;
        setContentView(R.layout.activity_year_card_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // mBean is null until initListener runs, so this needs initListener to be called first.
        titleNameText.setText(mBean.getCardName());
    }

    @Override
    protected void initListener() {
        // getSerializableExtra returns null when the intent has no "yearCardBean" extra, and the
        // getStatus call below would then throw a NullPointerException.
        mBean= (YearCardBean) getIntent().getSerializableExtra("yearCardBean");
        status=mBean.getStatus();
        // Status "3" always offers resume, and status "0" offers pause only when canStopYearCard
        // allows it; for any other status this method leaves rightText as the layout sets it.
        if("3".equals(status)){
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getString(R.string.resume_card));
        }else if("0".equals(status)){
            //判断是否可以暂停年卡
            if(canStopYearCard()){
                rightText.setText(getString(R.string.pause_card));
                rightText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 判断是否可以暂停年卡
     */
    private boolean canStopYearCard() {
        String stopStatus=mBean.getStopStatus();
        int stopCount=mBean.getStopCount();
        int stoppedCount=mBean.getStoppedCount();
        int stopTime=mBean.getStopTime();
        String validity=mBean.getValidity();
        // All three must hold: stopStatus is "0", at least stopTime days lie between today and the
        // first ten characters of validity (substring throws if validity is shorter), and fewer
        // pauses have been used than allowed. Example: stopTime 20, 30 days, stoppedCount 1 and
        // stopCount 2 give true; with stoppedCount 2 the result is false.
        return "0".equals(stopStatus)
                && TimeUtil.getBetweenDays(TimeUtil.getDateYMDLine(),validity.substring(0,10))>=stopTime
                && stoppedCount<stopCount;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // String.valueOf makes setText show a numeric value as text instead of taking it as a
        // string resource id.
        leftCountText.setText(String.valueOf(mBean.getCountBalance()));
        depositText.setText(String.valueOf(mBean.getDepositMoney()));
        expirationText.setText(mBean.getValidity());
        String curUseProductName=mBean.getCurUseProductName();
        // An empty product name shows the no_text string instead of a blank.
        curUseProductName= StringHelper.isEmpty(curUseProductName)?getString(R.string.no_text):curUseProductName;
        curuseProductNameText.setText(curUseProductName);
    }


    @Override
    @OnClick({R.id.title_right_opera_text})
    public void onClick(View view) {
        switch (view.getId()){
            // Resume goes straight to the server after confirmation, while pause first needs a day
            // count, so it opens the pause screen with the bean under "cardBean", the key that
            // screen reads.
            case R.id.title_right_opera_text:
                //跳转到暂停/恢复页面
                if("3".equals(status)){//当前状态为暂停，恢复年卡
                    resumeYearCard();
                }else{//跳转暂停页面
                    UtilOperation.toNewActivityWithSerialBeanResult(mContext,
                            YearCardPauseResumeActivity.class,"cardBean",mBean);
                }
                break;
        }
    }

    /**
     * 恢复年卡
     */
    private void resumeYearCard() {
        // The API call runs only after the user confirms; it sends operation code "2" with an
        // empty day count, where the pause screen sends "1" and the number of days.
        MyDialog.confirmAndCancleCommonDialog(mContext,
                mContext.getString(R.string.reform_text),
                mContext.getString(R.string.resume_yearcard_confirm),
                true, new MyDialog.CommitConfiListener() {
                    @Override
                    public void onClick() {
                        ApiWrapperManager wrapperManager=new ApiWrapperManager(mContext);
                        MyDialog.onCreateLoadingDialog(mContext);
                        wrapperManager.operCard(String.valueOf(mBean.getRecordId()),
                                "2", "", new ApiWrapperManager.OnGetSuccessListener() {
                            @Override
                            public void onSuccess(Object o) {
                                ToastUtil.makeShortText(mContext,getString(R.string.operate_success));
                                finish();
                            }
                        });
                    }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the result code YearCardPauseResumeActivity sets after a successful pause; any
        // other result, including a cancelled one, keeps this screen open.
        if(17==resultCode){
            finish();
        }
    }


}
