/*
 * Builds the picture book home screen: a horizontal recommended list, a category grid and three
 * book grids. loadData asks for blocks hb01 to hb05 through getList, and when a non-empty list
 * arrives showListValue attaches an adapter for hb01, hb03, hb04 or hb05. Clicks open the cart,
 * rules, search, card purchase or book detail screens, or a more-list screen keyed by a block id.
 * onResume picks the cart icon by whether the stored cart map has entries.
 */
package com.obdania.renttoy.com.home.picturebook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.adapter.BookRecommendListAdapter;
import com.obdania.renttoy.com.adapter.PictureBookListAdapter;
import com.obdania.renttoy.com.adapter.RecycleCategoryListAdapter;
import com.obdania.renttoy.com.base.BaseActivity;
import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.ShoppingCarBean;
import com.obdania.renttoy.com.home.buymember.BuyBorrowCardActivity;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PictureBookActivity extends BaseActivity {

    @BindView(R.id.title_name_text)
    TextView titleText;
    @BindView(R.id.shopping_cart_img)
    ImageView shoppingCarImg;
    @BindView(R.id.ad_img)
    ImageView adImg;
    @BindView(R.id.beautiful_book_img)
    ImageView quickBookImg;
    @BindView(R.id.buy_borrow_card_img)
    ImageView buyBorrowCardImg;
    @BindView(R.id.category_gridview)
    MyGridView categoryGridview;
    @BindView(R.id.book_recommend_recycleview)
    RecyclerView bookRecycleView;
    @BindView(R.id.classical_gridview)
    GridView classicalGridView;
    @BindView(R.id.zero_two_book_gridview)
    GridView zeroTwoGridView;
    @BindView(R.id.three_six_book_gridview)
    GridView threeSixGridView;
    /**
     * Number of blocks requested in loadData.
     */
    private int mCount = 5;

    private Context mContext;
    private ApiWrapperManager wrapper;
    private BookRecommendListAdapter mRecommendAdapter;
    private RecycleCategoryListAdapter mCategoryAdapter;
    private PictureBookListAdapter mPictureBookAdapter;

    /**
     * Kept so the item click handler can look up the product id at the tapped position.
     */
    private List<ShoppingCarBean> mRecommendList;

    @Override
    protected void initView() {
        mContext = this;
        setContentView(R.layout.activity_picture_book);
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        titleText.setText(getString(R.string.picture_book));
    }

    @Override
    protected  void initTitle(){
    }

    @Override
    protected void initListener() {
        // Horizontal, so the recommended books scroll sideways in bookRecycleView.
        LinearLayoutManager manLayoutManager = new LinearLayoutManager(this);
        manLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bookRecycleView.setLayoutManager(manLayoutManager);
    }

    @Override
    protected void loadData() {
        wrapper = new ApiWrapperManager(mContext);
        // Builds ids by prefixing "hb0" to i; a count above 9 would give "hb010", not "hb10".
        for (int i = 1; i < mCount + 1; i++) {
            getList("hb0"+i); //hb01~hb05
        }//绘本频道分类
        // The adapter is given the grid itself, and getView is called here directly rather than by
        // the grid.
        mCategoryAdapter = new RecycleCategoryListAdapter(this, categoryGridview, "4", "1");
        mCategoryAdapter.getView();


        // Fixed remote images for the top banner, the middle banner and the card purchase picture,
        // loaded without cache.
        CommonUtil.loadNoServerImageNoCache(mContext, adImg, "https://m.company.example/uploadFile/configPic/book/banner.png");
        CommonUtil.loadNoServerImageNoCache(mContext, quickBookImg, "https://m.company.example/uploadFile/configPic/book/middle.png");
        CommonUtil.loadNoServerImageNoCache(mContext, buyBorrowCardImg, "https://m.company.example/uploadFile/configPic/borrow_02.jpg");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cart state is read again on every resume so the icon follows changes made in other
        // screens; a null or empty map shows the empty icon.
        Map<String, Integer> map = UtilOperation.getMapData(mContext);
        if (null != map && map.size() != 0) {
            shoppingCarImg.setImageResource(R.drawable.icon_shoppingcart_noempty_img);
        } else {
            shoppingCarImg.setImageResource(R.drawable.icon_shoppingcart_empty_img);
        }
    }

    private void getList(final String blockId) {
        // Blocks hb03 to hb05 ask for 6 books, all others for 10; hb01 asks for "10".
        String count = "10";
        if ("hb03".equals(blockId) || "hb04".equals(blockId) || "hb05".equals(blockId)) {
            count = "6";
        }
        // Each callback updates only the view for its own blockId, so the order in which answers
        // arrive does not matter.
        wrapper.getBookList(blockId, count, new ApiWrapperManager.OnSuccessGetListener() {
            @Override
            public void onSuccess(ArrayList<? extends CommonBean> mTopicList) {
                // An empty or missing list leaves that block's view without an adapter.
                if (!StringHelper.isListEmpty(mTopicList)) {
                    showListValue(blockId, mTopicList);
                }
            }
        });
    }


    /**
     * The parameter hides the field of the same name, so this.mRecommendList is used to store it.
     */
    private void showListValue(String blockId, ArrayList<? extends CommonBean> mRecommendList) {
        if ("hb01".equals(blockId)) {
            // Stored in the field so the click listener below can read it later.
            this.mRecommendList = (List<ShoppingCarBean>) mRecommendList;
            mRecommendAdapter = new BookRecommendListAdapter(mContext, this.mRecommendList);
            bookRecycleView.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickLitener(new BookRecommendListAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens PictureBookDetailActivity with the tapped book's id as the "productId"
                    // string extra.
                    UtilOperation.toNewActivityWithStringExtra(mContext, PictureBookDetailActivity.class, "productId", String.valueOf(PictureBookActivity.this.mRecommendList.get(position).getProductId()));
                }
            });
        } else if ("hb03".equals(blockId)) {
            // mPictureBookAdapter is replaced for each block, so it ends up holding whichever
            // grid's adapter was set last.
            mPictureBookAdapter = new PictureBookListAdapter(mContext, (List<ShoppingCarBean>) mRecommendList, classicalGridView);
            classicalGridView.setAdapter(mPictureBookAdapter);
        } else if ("hb04".equals(blockId)) {
            mPictureBookAdapter = new PictureBookListAdapter(mContext, (List<ShoppingCarBean>) mRecommendList, zeroTwoGridView);
            zeroTwoGridView.setAdapter(mPictureBookAdapter);
        } else if ("hb05".equals(blockId)) {
            mPictureBookAdapter = new PictureBookListAdapter(mContext, (List<ShoppingCarBean>) mRecommendList, threeSixGridView);
            threeSixGridView.setAdapter(mPictureBookAdapter);
        }
    }


    @Override
    @OnClick({R.id.shopping_cart_img, R.id.ad_img, R.id.search_img,R.id.beautiful_book_img, R.id.buy_borrow_card_img, R.id.recommend_book_rela,R.id.classical_rela, R.id.zero_two_book_rela, R.id.three_six_book_rela})
    public void onClick(View view) {
        // Most cases open a screen directly; the recommend, quality book, classical, 0–2 and 3–6
        // areas go through toNewActivity with block ids hb01 to hb05.
        switch (view.getId()) {
            case R.id.shopping_cart_img:
                UtilOperation.toNewActivity(mContext, ShoppingCarActivity.class);
                break;
            case R.id.ad_img://绘本借阅规则
                UtilOperation.toNewActivity(mContext, PictureBookRuleActivity.class);
                break;
            case R.id.search_img:
                UtilOperation.toNewActivity(mContext, PictureBookSearchActivity.class);
                break;
            case R.id.recommend_book_rela://编辑推荐
                toNewActivity("hb01");
                break;
            case R.id.beautiful_book_img:// 精品绘本
                toNewActivity("hb02");
                break;
            case R.id.buy_borrow_card_img:
                UtilOperation.toNewActivity(mContext, BuyBorrowCardActivity.class);
                break;
            case R.id.classical_rela: //经典绘本
                toNewActivity("hb03");
                break;
            case R.id.zero_two_book_rela://0~2岁
                toNewActivity("hb04");
                break;
            case R.id.three_six_book_rela: //3~6岁
                toNewActivity("hb05");
                break;
        }
    }

    /**
     * Opens PictureBookMoreListActivity with the block id under the "hbblock" extra.
     */
    private void toNewActivity(final String blockId) {
        UtilOperation.toNewActivityWithStringExtra(mContext, PictureBookMoreListActivity.class, "hbblock", blockId);
    }

}
