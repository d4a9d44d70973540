/*
 * Shows a web page in a LinkView under a title bar, taking the address, the title and the back
 * behaviour from the launching intent. Views are bound in initView and must exist before initTitle
 * and loadData use them. Both back paths, the system key and the back image, end in interceptBack.
 */
package com.obdania.renttoy.com.views;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.activity.TabActivity;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.utils.UtilOperation;

public class LinkActivity extends BaseActivity {

  @BindView(R.id.title_name_text)
  TextView mTextTitle;
  @BindView(R.id.web)
  LinkView linkView;
  @BindView(R.id.btn_back_img)
  ImageView backImg;

  private String url;
  private String mTitle;
  private Context mContext;
  /**
   * When true, leaving this screen opens TabActivity instead of only finishing; it is false when
   * the extra is absent.
   */
  private boolean interceptBack;

  @Override
  protected void initView() {
    mContext = this;
    setContentView(R.layout.activity_link);
    ButterKnife.bind(this);

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListener() {
    mTextTitle = (TextView) findViewById(R.id.title_name_text);

  }

  @Override
  protected void initTitle() {
    backImg.setOnClickListener(this);
  }

  @Override
  protected void loadData() {
    // If a step throws, for example because getExtras() returns null when no extras were sent, the
    // exception is logged and the remaining steps are skipped.
    try {
      interceptBack = getIntent().getBooleanExtra("interceptBack",false);
      mTitle = getIntent().getStringExtra("title");
      url = getIntent().getExtras().getString("url");
      mTextTitle.setText(mTitle);
      linkView.load(url, true);
    } catch (Exception e) {
      Log.e("LinkActivity", "Failed to load link from intent extras", e);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    interceptBack();
  }

  /**
   * With the flag set it navigates to TabActivity through UtilOperation; otherwise it closes this
   * activity.
   */
  private void interceptBack() {
    if(interceptBack){
        UtilOperation.toNewActivity(mContext,TabActivity.class);
    }else{
      finish();
    }
  }

  /**
   * Only the back image is registered, so every click that reaches here means going back.
   */
  @Override
  @OnClick({R.id.btn_back_img})
  public void onClick(View v) {
    interceptBack();
  }
}
