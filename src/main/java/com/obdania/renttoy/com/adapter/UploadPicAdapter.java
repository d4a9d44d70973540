/*
 * Shows the uploaded pictures, up to six, followed by an add tile while there is room, and manages
 * adding and deleting them. Tapping the add tile prepares a new capture file and opens a
 * SelectPictureManager popup. The hosting RecycleCommitOrderActivity must then pass the camera or
 * album result back through setTakePhotoImg or setPhotoNoCrop. Both paths upload the file at
 * capfile and, on success, append an ImageBean with the bitmap and the returned URL to mImgList,
 * which getImgList exposes.
 */
package com.obdania.renttoy.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.bean.ImageBean;
import com.obdania.renttoy.com.home.selltoy.RecycleCommitOrderActivity;
import com.obdania.renttoy.com.manager.SelectPictureManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.Constants;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Function: 处理显示上传图片的功能
 **/

public class UploadPicAdapter extends BaseAdapter {

    /**
     * Upper limit on stored pictures; at this size the add tile disappears.
     */
    private final int IMG_MAX_COUNT = 6;

    private Context mContext;
    private SelectPictureManager mSelectPicManager;
    private String picPath = "";
    private LayoutInflater inflater;
    private View mParentView;
    private ArrayList<ImageBean> mImgList;
    /**
     * Replaced each time the add tile is tapped. It stays null until that first tap, and the
     * result and upload methods all read it.
     */
    private File capfile;

    public UploadPicAdapter(Context context, View parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        this.inflater = LayoutInflater.from(context);
        mImgList = new ArrayList<>();
    }

    public ArrayList<ImageBean> getImgList() {
        return mImgList;
    }


    @Override
    public int getCount() {
        // Below the limit there is one extra row for the add tile, so 3 images give 4 rows. At
        // exactly 6 images there are 6 rows and no add tile.
        return mImgList.size() != IMG_MAX_COUNT ? (mImgList.size() + 1) : (IMG_MAX_COUNT);
    }

    @Override
    public Object getItem(int position) {
        // Rows are built straight from mImgList by position, so getItem and getItemId are not used
        // for content.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.adapter_publish_toy_pic_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.moment_photo_img);
            holder.deleteImg = (ImageView) convertView.findViewById(R.id.delete_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position equal to the list size is the add tile. It exists only below the limit,
        // because at 6 images positions run from 0 to 5.
        if (position == mImgList.size()) {
            holder.image.setImageResource(R.drawable.icon_add_pic_img);
            holder.deleteImg.setVisibility(View.GONE);
        } else {
            holder.image.setImageBitmap(mImgList.get(position).getBitmap());
            holder.deleteImg.setVisibility(View.VISIBLE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add tile reacts to a tap, and the size check repeats the limit. Taps on
                // picture tiles do nothing.
                if (position == mImgList.size()  && mImgList.size() != IMG_MAX_COUNT ) { // 点击添加图片填充图
                    CommonUtil.hideSoftInput(mContext);
                    initPopWindow();
                }
            }
        });

        // 删除已经添加的图片
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. notifyDataSetChanged
                // rebinds every row, so later taps use the shifted positions.
                mImgList.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView deleteImg;

    }


    /**
     * 初始化选择popWindow
     */
    private void initPopWindow() {
        /**初始化相机调用 设置参数**/
        String timeStamp = System.currentTimeMillis() + ".jpg";
        // The name is the current time in milliseconds plus ".jpg" under the uploadPhoto folder,
        // and any file already at that path is removed.
        capfile = new File(Constants.RENTTOY_FILE_STORAGE + "uploadPhoto/", timeStamp);
        UtilOperation.createFileDirectory(capfile);
        if (capfile.exists()) {
            capfile.delete();
        }
        mSelectPicManager = new SelectPictureManager();
        mSelectPicManager.showPopWindow(mContext, mParentView, false);
        mSelectPicManager.selectPicPopWindow(mOnSelectListener);
    }


    /**
     * Camera capture proceeds only when the host's isPermissionGranted returns true for CAMERA;
     * otherwise the tap has no effect here. The context must be a RecycleCommitOrderActivity.
     */
    private SelectPictureManager.OnSelectPicListener mOnSelectListener=new SelectPictureManager.OnSelectPicListener() {

        @Override
        public void onSelectCamera() {
            if (((RecycleCommitOrderActivity) mContext).isPermissionGranted("android.permission.CAMERA", 1)){
                mSelectPicManager.selectTakePhoto(mContext, capfile);
            }
        }

        @Override
        public void onSelectPhoto() {
            mSelectPicManager.selectAlbumPhotoNoCrop(mContext);
        }

        @Override
        public void onCancel() {
        }
    };


    /**
     * A new manager is created if none exists. Any exception is printed and dropped, and a failed
     * result is ignored, so the user sees no message in either case.
     */
    public void setTakePhotoImg() { // 处理拍照结果
        try {
            if (mSelectPicManager == null) {
                mSelectPicManager = new SelectPictureManager();
            }
            mSelectPicManager.takePhotoResultNoCrop(capfile, mContext, new SelectPictureManager.OnTakePicResultListener() {
                @Override
                public void onGetSuccess(Bitmap bitmap, File file) {
                    picPath = capfile.toString();
                    uploadImgToServer(bitmap);
                }

                @Override
                public void onGetFail() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理图片
     * @param data 拿到图库图片实例
     */
    public void setPhotoNoCrop(Intent data) { // 从相册拿图片
        // A null data intent throws at data.getData() and is caught below, so the album result is
        // then ignored.
        try {
            if (mSelectPicManager == null) {
                mSelectPicManager = new SelectPictureManager();
            }
            mSelectPicManager.albumResultNoCrop(data.getData(), capfile, mContext, new SelectPictureManager.OnAlbumResultListener() {
                @Override
                public void onGetSuccess(Bitmap bitmap, File file) {
                    picPath = capfile.toString();
                    uploadImgToServer(bitmap);
                }

                @Override
                public void onGetFail() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The file at capfile is uploaded, and the bitmap is only kept for display. The loading dialog
     * is closed in onSuccess.
     */
    private void uploadImgToServer(final Bitmap bitmap) {
        MyDialog.onCreateDialog(mContext, mContext.getString(R.string.loading));
        String picPath = capfile.getAbsolutePath();
        File picFile = new File(picPath);

        mSelectPicManager.uploadPic(picFile, "productRecovery",
                new SelectPictureManager.OnUploadPicListener() {
                    @Override
                    public void onSuccess(String imgUrl) {
                        MyDialog.onfinishDialog(mContext);

                        ImageBean imgBean = new ImageBean();
                        imgBean.setBitmap(bitmap);
                        imgBean.setPicPath(imgUrl);

                        // The picture is added only after a successful upload, so onFail leaves
                        // the list unchanged.
                        mImgList.add(imgBean);

                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail() {

                    }
                }, mContext);

    }


}
