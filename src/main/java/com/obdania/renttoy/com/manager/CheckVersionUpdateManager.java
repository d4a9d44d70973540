/*
 * Checks the server for a newer app version and, when the reply reports one, saves its download
 * path and asks the user to update. checkVersion hands a callback to ApiWrapperManager. That
 * callback stores the path in CommonStore under the key downloadUrl, then opens a confirm dialog
 * whose button constructs UpdateSoft with only the context.
 */
package com.obdania.renttoy.com.manager;

import android.content.Context;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.UpdateBean;
import com.obdania.renttoy.com.download.UpdateSoft;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonStore;
import com.obdania.renttoy.com.widget.MyDialog;

/**
 * 获取最新版本管理
 * 
 */
public class CheckVersionUpdateManager {
	  
	private Context mContext;
	
	public CheckVersionUpdateManager(Context mContext){
		this.mContext=mContext;
	}

	public void checkVersion(ApiWrapperManager apiWrapperManager){
		apiWrapperManager.checkVersionUpdate(new ApiWrapperManager.OnGetSuccessListener() {
			
			@Override
			public void onSuccess(Object object) {
				UpdateBean bean = (UpdateBean) object;
				// Only the value "0" triggers the prompt; any other value, including null, does
				// nothing.
				if ("0".equals(bean.getIsHasNew())) {
					CommonStore.storeString(mContext,"downloadUrl",bean.getDownloadPath());
                    showUpdateDialog();
				}	
			}
		});
	}
	
    protected void showUpdateDialog() {
		MyDialog.confirmWhiteCommonDialog(mContext, mContext.getString(R.string.reform_text),mContext.getString(R.string.new_version_avaliable), false, new MyDialog.CommitConfiListener() {
			@Override
			public void onClick() {
				new UpdateSoft(mContext);
			}
		});
	}
}
