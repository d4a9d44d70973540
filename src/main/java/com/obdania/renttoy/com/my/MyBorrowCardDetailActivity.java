/*
 * Shows one YearCardBean passed under "yearCardBean": its card name as the title, then its use
 * count, validity and the product it is currently used for. initData reads the bean and loadData
 * uses it, so initData must run first.
 */
package com.obdania.renttoy.com.my;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.YearCardBean;
import com.obdania.renttoy.com.utils.StringHelper;

public class MyBorrowCardDetailActivity extends BaseActivity {

	@BindView(R.id.title_name_text)
	TextView titleNameText;
	@BindView(R.id.use_count_text)
	TextView useCountText;
	@BindView(R.id.expiration_text)
	TextView expirationText;
	@BindView(R.id.curuse_product_name_text)
	TextView curuseProductNameText;

	private Context mContext;
	private YearCardBean mBean;

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initView() {
		mContext = this;
		setContentView(R.layout.activity_borrow_card_detail);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		mBean = (YearCardBean)getIntent().getSerializableExtra("yearCardBean");
		// The bean is required here; this line is not inside loadData's try block.
		titleNameText.setText(mBean.getCardName());
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void loadData() {
		// Any exception from the getters is caught and logged, and the views not yet set keep
		// their layout defaults.
		try{
			// Converted to a string so that setText receives text.
			useCountText.setText(String.valueOf(mBean.getUseCount()));
			expirationText.setText(mBean.getValidity());
			String productName = mBean.getCurUseProductName();
			// An empty or missing product name is replaced by the localized "no" string, so the
			// row is never blank.
			if(StringHelper.isEmpty(productName)){
				productName = getString(R.string.no_text);
			}

			curuseProductNameText.setText(productName);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
	}
}
