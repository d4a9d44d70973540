/*
 * Feeds a ViewPager with banner pages that scroll practically without end. getCount reports
 * Integer.MAX_VALUE, and each page position is wrapped by modulo onto the real list. There are two
 * data modes: a CarouselBean list, whose taps navigate by link type, or a plain URL list
 * (isPicOnly), whose taps open a picture preview. Each page is inflated, given the height mHeight,
 * loaded through PicassoLoadImage, and given a listener that holds the wrapped index.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.CarouselBean;
import com.obdania.renttoy.com.home.buyyearcard.BuyYearCardActivity;
import com.obdania.renttoy.com.home.freeborrow.BorrowSearchToyActivity;
import com.obdania.renttoy.com.home.picturebook.PictureBookActivity;
import com.obdania.renttoy.com.home.searchtoy.HomeSearchToyActivity;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.PicassoLoadImage;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.ToastUtil;
import com.obdania.renttoy.com.utils.UtilOperation;

import java.util.ArrayList;

public class MyCarouselImageAdapter extends PagerAdapter {
    /**
     * Read when isPicOnly is false, and also checked in clickToDetail to choose the tap path.
     */
    private ArrayList<CarouselBean> imageList;
    private ArrayList<String> imgUrlList;
    /**
     * Only the four-argument constructor sets this to true, which makes instantiateItem read
     * imgUrlList.
     */
    private boolean isPicOnly;
    private Context mContext;
    /**
     * The two-argument constructor leaves this at 0, and the value is used as the banner height
     * unchanged.
     */
    private int mHeight;

    public MyCarouselImageAdapter(Context context,
                                  ArrayList<CarouselBean> listBeans) {
        imageList = listBeans;
        mContext = context;
    }

    public MyCarouselImageAdapter(Context context,
                                  ArrayList<CarouselBean> listBeans, int height) {
        imageList = listBeans;
        mContext = context;
        mHeight = height;
    }

    public MyCarouselImageAdapter(Context context,
                                  ArrayList<String> listBeans, boolean isPicOnly, int height) {
        imgUrlList = listBeans;
        mContext = context;
        this.isPicOnly = isPicOnly;
        mHeight = height;
    }

    @Override
    public int getCount() {
        // The real item is picked by modulo in instantiateItem. An empty list makes that modulo
        // divide by zero and throw ArithmeticException.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page object is the inflated view itself, because instantiateItem returns that view.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {

        container.removeView((View) obj);

    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  int position) {
        int index;

        View view;
        view = View.inflate(mContext, R.layout.item_carouselimage, null);

        // The view is added to the container before it is returned, because the pager expects the
        // item to be in the container already.
        container.addView(view);

        ImageView banner = (ImageView) view
                .findViewById(R.id.iv_carousel_image);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        banner.setLayoutParams(layoutParams);
        String url;
        if (isPicOnly) {
            // The position is wrapped onto the list: for example 3 URLs and position 7 give index
            // 1.
            index = position % imgUrlList.size();
            url = imgUrlList.get(index);
        } else {
            index = position % imageList.size();
            url = imageList.get(index).getPic();
        }

        // The listener stores the wrapped index, not the raw pager position, so it can index the
        // lists directly.
        banner.setOnClickListener(new OnClickListener(index));
        new PicassoLoadImage(mContext).loadImg(url, banner);
        return view;
    }

    private void clickToDetail(int index) {
        try {
            // The preview path runs only when imageList is empty or null (as with the
            // four-argument constructor) and isPicOnly is set. Otherwise the CarouselBean link
            // data is used.
            if (StringHelper.isListEmpty(imageList) && isPicOnly) {
                UtilOperation.toPreviewPicActivity(mContext, index, imgUrlList);
            } else {
                String linkType = imageList.get(index).getLinkType();
                // linkType "1" opens a link page titled "详情" when the URL is non-empty. linkType
                // "2" picks a screen by linkToPage. Other types do nothing.
                if ("1".equals(linkType)) {
                    String url = imageList.get(index).getLinkUrl();
                    if (!StringHelper.isEmpty(url)) {
                        UtilOperation.toLinkActivity(mContext, "详情", url);
                    }
                } else if ("2".equals(linkType)) {
                    String linkToPage = imageList.get(index).getLinkToPage();
                    // A null linkToPage makes the switch throw, which the catch logs, so
                    // the tap does nothing; unknown values also do nothing.
                    switch (linkToPage) {
                        case "1"://跳到0租的玩具界面
                            UtilOperation.toNewActivityWithTwoStringExtra(mContext, HomeSearchToyActivity.class,
                                    "saleType", "0", "babyAge", "");
                            break;
                        case "2"://跳到售卖的玩具界面
                            UtilOperation.toNewActivityWithStringExtra(mContext, HomeSearchToyActivity.class,
                                    "saleType", "1");
                            break;
                        case "3"://跳到借玩具的玩具界面
                            // The borrow screen opens only when the stored "borrowStatus" is "0".
                            // Any other value, including none stored, shows a wait-for-update
                            // toast.
                            if ("0".equals(CommonStore.readString(mContext, "borrowStatus"))) {
                                UtilOperation.toNewActivity(mContext, BorrowSearchToyActivity.class);
                            } else {
                                ToastUtil.makeShortText(mContext, mContext.getString(R.string.wait_for_update));
                            }
                            break;
                        case "4"://跳到绘本的界面
                            UtilOperation.toNewActivity(mContext, PictureBookActivity.class);
                            break;
                        case "5"://跳到购买年卡界面
                            UtilOperation.toNewActivity(mContext, BuyYearCardActivity.class);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, such as an index error or a null value, is logged so that a
            // banner tap cannot crash the app.
            Log.e("MyCarouselImageAdapter", "Banner click navigation failed", e);
        }
    }

    /**
     * This private class shares its simple name with View.OnClickListener, so inside this adapter
     * the name means this class.
     */
    private class OnClickListener implements View.OnClickListener {
        int position;

        public OnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            clickToDetail(position);
        }
    }

}
