/*
 * Gets the device location with the AMap location client and saves it to the user's profile on the
 * server. The constructor starts location at once. On a fix with error code 0, the listener
 * records the coordinates and a composed address, stops the client and calls commitServer, which
 * sends them through updateUserInfo.
 */
package com.obdania.renttoy.com.manager;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.StringHelper;

public class LocationPositionManager {
	
	/**
	 * Static, so each new instance replaces the context held by all of them.
	 */
	private static Context mContext;   
    private String mLongitude="";   //经度
    private String mLatitude="";   //纬度
    private String mAddress="";   //地址
	private final String DIVIDE_SIGNAL="*";  //分割符
	private ApiWrapperManager mApiManager;
	public AMapLocationClient mLocationClient = null;
	 
	
    public LocationPositionManager(Context mContext,ApiWrapperManager mApiManager) {
		LocationPositionManager.mContext=mContext;
		this.mApiManager=mApiManager;
		getAddressbyLocation();
	}

	/**
	 * 高德地图定位服务
	 */
    private void getAddressbyLocation(){
    	mLocationClient = new AMapLocationClient(mContext);
    	mLocationClient.setLocationListener(locationListener);
    	mLocationClient.startLocation();
    }
    
    AMapLocationListener locationListener = new AMapLocationListener(){
		@Override
		public void onLocationChanged(AMapLocation location) {
			if(location!=null){
				// Fixes with a nonzero error code are ignored and do not stop the client. The
				// address joins full address, city, district and street with "*", as in "A*B*C*D".
				if(location.getErrorCode()==0){       //成功拿到定位
					// 获取定位信息
					mAddress= location.getAddress()+DIVIDE_SIGNAL+ location.getCity()+DIVIDE_SIGNAL+location.getDistrict()+DIVIDE_SIGNAL+location.getStreet();
					mLongitude=String.valueOf(location.getLongitude());
					mLatitude=String.valueOf(location.getLatitude());
					mLocationClient.stopLocation();
					commitServer();
				}
			}
		}
    };
    
    
   /**
	* 到服务器保存地址
	*/
    public void commitServer(){
    	Log.i("地址",mAddress);
    	if(!StringHelper.isEmpty(mAddress)){
    		// Only longitude, latitude and address are sent. The first four fields are passed as
    		// empty strings, and the success callback does nothing.
    		mApiManager.updateUserInfo("","","","",mLongitude,mLatitude,mAddress,new ApiWrapperManager.OnCallBackListener() {
				
				@Override
				public void onSuccess() {
					
				}
			});
    	}
    }
}
