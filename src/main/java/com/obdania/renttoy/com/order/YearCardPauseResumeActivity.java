/*
 * Collects a pause length in days for the year card handed over under "cardBean" and sends the
 * pause request. initData reads the bean and fills in the title and the limits text, loadData
 * takes the record id from the bean, and a click on the confirm text checks the days. After a
 * confirm dialog it calls ApiWrapperManager.operCard with operation "1". On success it sets result
 * code 17, which YearCardDetailActivity takes as its signal to close as well, and then finishes.
 */
package com.obdania.renttoy.com.order;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.widget.MyDialog;

public class YearCardPauseResumeActivity extends BaseActivity{
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.time_days_edit)
    EditText timeDaysEdit;
    @BindView(R.id.stop_desc_text)
    TextView stopDescText;
    @BindView(R.id.confirm_pause_card_text)
    TextView confirmPauseCardText;

    private YearCardBean mBean;
    private String operType;
    private String stopDays;
    private String mRecordId;
    private Context mContext;
    /**
     * operType is set to "1" here and never changes anywhere in this class.
     */
    public YearCardPauseResumeActivity(){
        operType="1";
    }
    @Override
    protected void initView() {
        mContext=this;
        setContentView(R.layout.activity_year_card_pause_resume);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBean= (YearCardBean) getIntent().getSerializableExtra("cardBean");
        titleNameText.setText(mBean.getCardName());
        // The stop_card_detail_text format receives stopCount first and stopTime second, both as
        // strings.
        String stopDetailText=String.format(getString(R.string.stop_card_detail_text),
                String.valueOf(mBean.getStopCount()),String.valueOf(mBean.getStopTime()));
        stopDescText.setText(stopDetailText);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void loadData() {
        // mRecordId must be set before a confirm click sends it.
        mRecordId=String.valueOf(mBean.getRecordId());
    }


    @Override
    @OnClick({R.id.confirm_pause_card_text})
    public void onClick(View view) {
        //检测数据完整性
        judgeIsNull();
    }

    /**
     * 检查输入数据是否为空
     */
    private void judgeIsNull() {
        // The raw text is kept in stopDays and sent exactly as typed, so "025" passes the range
        // check as 25 but goes to the server as "025".
        stopDays=timeDaysEdit.getText().toString();
        // Continues only when isShowNullToast returns false for this text.
        if(!StringHelper.isShowNullToast(mContext, stopDays,
                getString(R.string.input_stop_days_text))){
            // Text that parseInt rejects, such as an overflowing value, counts as 0 and is out of range.
            int intDays;
            try {
                intDays=Integer.parseInt(stopDays);
            } catch (NumberFormatException e) {
                intDays=0;
            }
            // Accepts 20 to 180 days inclusive: 20 and 180 pass, while 19, 181 and unparseable
            // text get the error toast.
            if(intDays<=180 && intDays>=20){
                MyDialog.confirmAndCancleCommonDialog(mContext,
                        mContext.getString(R.string.reform_text),
                        mContext.getString(R.string.pause_yearcard_confirm),
                        true, new MyDialog.CommitConfiListener() {
                            @Override
                            public void onClick() {
                                ApiWrapperManager wrapperManager=new ApiWrapperManager(mContext);
                                MyDialog.onCreateLoadingDialog(mContext);
                                // The request runs only after the user confirms the dialog.
                                wrapperManager.operCard(mRecordId,
                                        operType, stopDays, new ApiWrapperManager.OnGetSuccessListener() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                ToastUtil.makeShortText(mContext,getString(R.string.operate_success));
                                                // 17 makes YearCardDetailActivity finish too, since
                                                // its onActivityResult checks for that code.
                                                setResult(17);
                                                finish();
                                            }
                                        });
                            }
                        });
            }else{
                ToastUtil.makeShortText(mContext,getString(R.string.stop_card_days_error));
            }
        }
    }


}
