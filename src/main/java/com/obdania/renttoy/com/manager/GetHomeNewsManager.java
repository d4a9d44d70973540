/*
 * Fetches the home page news headlines and rotates them in an AutoVerticalScrollTextView. When the
 * list arrives, the first title is shown and a background thread posts message 199 every five
 * seconds while the static isRunning flag stays true. On each message the Handler scrolls the view
 * and shows the next title. The shared counter number picks both the title on screen and the one a
 * click opens.
 */
package com.obdania.renttoy.com.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.obdania.renttoy.com.bean.CommonBean;
import com.obdania.renttoy.com.bean.HomeNewsBean;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.utils.StringHelper;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.views.AutoVerticalScrollTextView;

import java.util.ArrayList;

/**
 * 获取首页滚动新闻 管理
 * 
 */
public class GetHomeNewsManager {

	private ApiWrapperManager wrapper;
	private Context mContext;
	private ArrayList<HomeNewsBean> mNewList;
	private AutoVerticalScrollTextView mRollTextView;
	/**
	 * Static, so setting it false stops the rotation thread of every instance once its current
	 * sleep ends.
	 */
	public static boolean isRunning = true;
	private int number = 0;
	private final int INTERVAL_TIME = 5000;

	public void getHomeNewsList(Context mContext,AutoVerticalScrollTextView rollTextView) {
         this.mContext=mContext;
         this.mRollTextView=rollTextView;
         wrapper=new ApiWrapperManager(mContext);
		 getNewsList();
	}

	private void getNewsList() {
		wrapper.getHomeNewsList(new ApiWrapperManager.OnSuccessGetListener() {
			
			@Override
			public void onSuccess(ArrayList<? extends CommonBean> list) {
				mNewList=(ArrayList<HomeNewsBean>)list;
				showRollView();
			}
		});
	}

	/**
	 * 显示滚动内容
	 */
	private void showRollView() {
		if (!StringHelper.isListEmpty(mNewList)) {
			mRollTextView.setText(mNewList.get(0).getTitle());
			new Thread() {
				public void run() {
					while (isRunning) {
						SystemClock.sleep(INTERVAL_TIME);
						handler.sendEmptyMessage(199);
					}
				}
			}.start();
		}else {
			// An empty or missing list hides the view and starts no thread.
			mRollTextView.setVisibility(View.GONE);
		}
		mRollTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same index as the shown title, so with 3 items and number 4, item 1 is
				// opened; the link also appends the stored account_id as myId.
				int index = (number % mNewList.size());
				UtilOperation.toLinkActivity(mContext, mNewList.get(index).getTitle(),ApiWrapperManager.getBaseUrl()+mNewList.get(index).getNewsUrl()+"&myId="+CommonStore.readString(mContext,"account_id"));
			}
		});
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 199:
				mRollTextView.next();
				number++;
				mRollTextView.setText(mNewList.get((number) % mNewList.size())
						.getTitle());

				break;
			}
		};
	};

}
