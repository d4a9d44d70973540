/*
 * Shows the picture-book rules screen: a title from a string resource and a single image loaded
 * from a fixed web address into pictureBookRuleImg through CommonUtil.loadNetImage.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.utils.CommonUtil;

public class PictureBookRuleActivity extends BaseActivity
{
  private Context mContext;

  @BindView(R.id.picture_book_rule_img)
  ImageView pictureBookRuleImg;

  @BindView(R.id.title_name_text)
  TextView titleText;

  @Override
  @OnClick({})
  public void onClick(View view)
  {
    view.getId();
  }

  @Override
  protected void initData()
  {
    this.titleText.setText(getString(R.string.picture_book_rule));
  }

  @Override
  protected void initListener()
  {
  }

  @Override
  protected void initTitle()
  {
  }

  @Override
  protected void initView()
  {
    this.mContext = this;
    setContentView(R.layout.activity_picture_book_rule);
    // titleText and pictureBookRuleImg stay null until this bind, so initData and loadData depend
    // on initView having run first.
    ButterKnife.bind(this);
  }

  @Override
  protected void loadData()
  {
    CommonUtil.loadNetImage(this.mContext, this.pictureBookRuleImg, "https://m.bookrental.example/uploadFile/configPic/book/rule.png", true);
  }
}
