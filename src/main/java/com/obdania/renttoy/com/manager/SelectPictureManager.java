/*
 * Shows a bottom pop-up with camera, album and cancel choices, starts the camera, gallery and crop
 * activities, shrinks the images that come back and uploads a chosen file. showPopWindow inflates
 * and shows the panel; each tap closes it and goes to the listener set by selectPicPopWindow. The
 * caller then starts selectTakePhoto or an album method. Results arrive in the calling Activity's
 * onActivityResult under request codes 11 (camera), 12 (album) and 13 (crop), and
 * takePhotoResultNoCrop and albumResultNoCrop turn the returned file or Uri into a downsampled
 * bitmap. Each Context passed in is cast to Activity.
 */
package com.obdania.renttoy.com.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obdania.renttoy.com.R;
import com.obdania.renttoy.com.task.ApiWrapperManager;
import com.obdania.renttoy.com.utils.CommonUtil;
import com.obdania.renttoy.com.utils.ImageUtils;
import com.obdania.renttoy.com.utils.UtilOperation;
import com.obdania.renttoy.com.widget.MyDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 选择上传图片弹出框
 */
public class SelectPictureManager implements View.OnClickListener {

	private PopupWindow pop = null;
	private LinearLayout ll_popup;
	private View popWindowView;
	private Button mCameraBtn;
	private Button mAlbumBtn;
	private Button mCancelBtn;
	private Context mContext;
	/**
	 * Receives the panel's choices; it must be set through selectPicPopWindow before the user
	 * taps, because onClick calls it without a null check.
	 */
	private OnSelectPicListener onSelectListener;
	/**
	 * initView reads this to show or hide select_photo_line, so it must be set before initView
	 * runs.
	 */
	private boolean mShowPhoto;// 是否拍摄照片
	private RelativeLayout parent;
	private LinearLayout mSelectPhotoLine;

	/**
	 * 弹出框
	 * 
	 * @param parentView
	 * @param showPhoto
	 */
	public void showPopWindow(Context context, View parentView, boolean showPhoto) {
		// The context must be an Activity, because initView casts it to get the layout inflater;
		// both fields are set first because initView reads them.
		mContext = context;
		mShowPhoto = showPhoto;
		initView();
		showPopView(parentView);
	}

	public void selectPicPopWindow(OnSelectPicListener listener) {
		onSelectListener = listener;
	}

	/**
	 * Builds a new PopupWindow and view tree on every call, so each showPopWindow replaces the
	 * previous pop and button references.
	 */
	private void initView() {
		popWindowView = ((Activity) mContext).getLayoutInflater()
				.inflate(R.layout.item_popupwindows, null);
		mSelectPhotoLine = (LinearLayout) popWindowView.findViewById(R.id.select_photo_line);
		ll_popup = (LinearLayout) popWindowView.findViewById(R.id.ll_popup);
		parent = (RelativeLayout) popWindowView.findViewById(R.id.parent);
		mCameraBtn = (Button) popWindowView
				.findViewById(R.id.item_popupwindows_camera);
		mAlbumBtn = (Button) popWindowView
				.findViewById(R.id.item_popupwindows_Photo);
		mCancelBtn = (Button) popWindowView
				.findViewById(R.id.item_popupwindows_cancel);

		pop = new PopupWindow(mContext);
		pop.setContentView(popWindowView);
		// The window covers the whole screen; the full-size parent layout takes taps outside the
		// panel, and onClick treats them as cancel.
		pop.setWidth(LayoutParams.FILL_PARENT);
		pop.setHeight(LayoutParams.FILL_PARENT);
		// Setting a background drawable is what lets a PopupWindow close on outside touches and
		// the back key on older Android versions; focusable makes it take key events.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		
		parent.setOnClickListener(this);
		mCameraBtn.setOnClickListener(this);
		mAlbumBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
		mSelectPhotoLine.setVisibility(mShowPhoto ? View.VISIBLE : View.GONE);
	}

	private void showPopView(View parentView) {
		Animation anim_alpha = AnimationUtils.loadAnimation(mContext,
				R.anim.activity_translate_in);
		// The slide-in animation runs only on the inner panel, so the full-screen backdrop appears
		// at once while the buttons move in.
		ll_popup.startAnimation(anim_alpha);
		pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * 调用相机照相
	 * 
	 * @param context
	 * @param file
	 */
	public void selectTakePhoto(Context context, File file) {
		// 1、调用相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size photo straight into the given file through this Uri, and
		// the caller reads the image from that file afterwards.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(context, file));
		((Activity) context).startActivityForResult(intent,
				11);
	}

	/**
	 * * 获取path对应的uri
	 * @param context
	 * @param file
	 * @return
	 */
	public static Uri getUriForFile(Context context, File file) {
		// Both arguments are required; if either is null the method throws before any Uri is
		// built.
		if (context == null || file == null) {
			throw new NullPointerException();
		}
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.obdania.renttoy.com.fileprovider", file);
		} else {
			uri = Uri.fromFile(file);
		}
		return uri;
	}

	/**
	 * 从相册选择照片
	 * 
	 * @param context
	 */
	public void selectAlbumPhoto(Context context) {
		// 启动图库，挑选相片图片
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		// 取得相片后返回本画面
		((Activity) context).startActivityForResult(intent,
				12);
	}

	/**
	 * 从相册选择照片
	 *
	 * @param context
	 */
	public void selectAlbumPhotoNoCrop(Context context) {
		// GET_CONTENT with the openable category and the JPEG type limits the chooser to JPEG
		// files that can be streamed through a ContentResolver; it shares request code 12 with
		// selectAlbumPhoto, so the result handler cannot tell the two apart by code.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/jpeg");
		// 取得相片后返回本画面
		((Activity) context).startActivityForResult(intent,
				12);
	}

	/**
	 * Decodes the file the camera wrote at a reduced size and passes the bitmap, with the same
	 * file, to onGetSuccess; an IOException is only printed and no listener method runs.
	 */
	public void takePhotoResultNoCrop(final File imageFile, Context context,
									  OnTakePicResultListener takePicListener) {
		try {
			Bitmap bitmap = revitionImageSize(imageFile.getAbsolutePath());
			takePicListener.onGetSuccess(bitmap, imageFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes the picked image from its Uri at a reduced size, then hands the bitmap, target file
	 * and listener to UtilOperation.saveBitmap; any exception is printed and the listener is not
	 * called here.
	 */
	public void albumResultNoCrop(Uri uriData, File imageFile, Context context,
			final OnAlbumResultListener albumResultListener) {
		try {
			Bitmap bitmap = revitionImageSize(context, uriData);
			UtilOperation.saveBitmap(bitmap, imageFile, context,
					albumResultListener);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}

	}

	/**
	 * 设置BitmapFactory.Options
	 * 
	 * @return
	 */
	private BitmapFactory.Options setOption() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
        /*
		 * 下面两个字段需要组合使用 inPurgeable当存储Pixel的内存空间在系统内存不足时可以被回收 inInputShareable
		 * 指定了inPurgeable为true，inInputShareable才有意义当它为true时，才存储引用的类型；
		 * 在decode时被解码的图片所占用的内存才可以被回收
		 */
		opts.inTempStorage = new byte[110 * 2048];
		// RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves bitmap
		// memory; inSampleSize 1 keeps full resolution.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inSampleSize = 1;
		opts.inInputShareable = true;
		return opts;
	}

	/**
	 * Picks the smallest power-of-two sample size that brings both sides to 1000 px or less, after
	 * a first pass that reads only the bounds. For a 3000×2000 image, i=0 gives 3000, i=1 gives
	 * 1500 and i=2 gives 750 and 500, so inSampleSize is 4 and the bitmap is about 750×500.
	 */
	public static Bitmap revitionImageSize(String path) throws IOException {

		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));

		BitmapFactory.Options options = new BitmapFactory.Options();

		// With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
		// allocated; this pass uses up the stream, which is why the file is opened again for the
		// real decode.
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeStream(in, null, options);

		in.close();

		int i = 0;

		Bitmap bitmap = null;

		while (true) {

			// Shifting right by i divides by 2^i, so each pass tests the next halving; the loop
			// ends as soon as both sides fit.
			if ((options.outWidth >> i <= 1000)
					&& (options.outHeight >> i <= 1000)) {

				in = new BufferedInputStream(new FileInputStream(new File(path)));

				// 2^i matches the shift tested above, so the decoded size is the one that passed
				// the check.
				options.inSampleSize = (int) Math.pow(2.0D, i);

				// This must be cleared; otherwise the second decode would again return only bounds
				// and no bitmap.
				options.inJustDecodeBounds = false;

				bitmap = BitmapFactory.decodeStream(in, null, options);

				break;

			}

			i += 1;

		}

		return bitmap;

	}

	/**
	 * 将Uri转化为图片
	 * @param context
	 * @param uri1
	 * @return
	 * @throws IOException
	 */
	public static Bitmap revitionImageSize(Context context, Uri uri1) throws IOException {
		// 将Uri转化为Bitmap
		ContentResolver cr = context.getContentResolver();
		// Uses the same sizing as the path version, but both streams come from the
		// ContentResolver, so it works for content Uris from the gallery; the Uri is opened twice
		// because the bounds pass uses up the first stream.
		InputStream in = cr.openInputStream(uri1);

		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;

		BitmapFactory.decodeStream(in, null, options);

		in.close();

		int i = 0;

		Bitmap bitmap = null;

		while (true) {

			if ((options.outWidth >> i <= 1000)
					&& (options.outHeight >> i <= 1000)) {

				in = cr.openInputStream(uri1);

				options.inSampleSize = (int) Math.pow(2.0D, i);

				options.inJustDecodeBounds = false;

				bitmap = BitmapFactory.decodeStream(in, null, options);

				break;

			}

			i += 1;

		}

		return bitmap;

	}

	/**
	 * 裁剪图片
	 * 
	 * @param context
	 * @param uri
	 *            图片
	 * @param file
	 *            保存的文件
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 */
	public void cropImage(Context context, Uri uri, File file, int width,
			int height, boolean myJob) {
		// 打开图库，裁剪图片
		Intent intent = new Intent("com.android.camera.action.CROP");
		// This flag gives the crop activity read access to the source Uri; write access to the
		// output Uri is granted separately below.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("aspectX", 2);
		// With myJob the crop is square at the caller's size. Otherwise the ratio is 2:1 and the
		// passed width and height are replaced: if getDeviceWH's first value is 1080, outputX is
		// 1080 and outputY is 540.
		if (myJob) {
			intent.putExtra("aspectY", 2);
		} else {
			intent.putExtra("aspectY", 1);
			width = CommonUtil.getDeviceWH(context)[0];
			height = width / 2;
		}

        //裁剪后的图片的宽(X)和高(Y)
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
		Uri imageUri = getUriForFile(context, file);
        //裁剪后的图片Uri路径，即裁剪后图片要保存的位置。
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// Every activity that can handle the crop intent gets write permission on the output Uri,
		// because another app cannot write to a FileProvider Uri without a grant.
		List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
        //使用startActivityForResult是为了获取用户裁剪后的结果。
        ((Activity) context).startActivityForResult(intent,
				13);
	}

	/**
	 * 设置监听
	 * 
	 */
	public interface OnSelectPicListener {
		public void onSelectCamera();

		public void onSelectPhoto();

		public void onCancel();
	}

	public interface OnTakePicResultListener {
		public void onGetSuccess(Bitmap bitmap, File imageFile);

		public void onGetFail();
	}

	public interface OnAlbumResultListener {
		public void onGetSuccess(Bitmap bitmap, File imageFile);

		public void onGetFail();
	}

	@Override
	public void onClick(View v) {
		// The pop-up is closed and its animation cleared before the choice is sent, so the
		// listener runs with the panel already gone.
		if(pop != null){
			pop.dismiss();
		}
		if(ll_popup != null){
			ll_popup.clearAnimation();
		}
		switch (v.getId()) {
		// A tap on the full-screen backdrop counts as cancel, the same as the cancel button.
		case R.id.parent:
		case R.id.item_popupwindows_cancel:
			onSelectListener.onCancel();
			break;
		case R.id.item_popupwindows_camera:
			onSelectListener.onSelectCamera();
			break;
		case R.id.item_popupwindows_Photo:
			onSelectListener.onSelectPhoto();
			break;
		default:
			break;
		}
	}
	/**
	 * 上传图片
	 * @param imgFile
	 */
	public void uploadPic(File imgFile, String urlString,
			final OnUploadPicListener listener, Context context) {
		// mContext is replaced with this context, which the failure callback later uses for the
		// dialog and the toast.
		mContext = context;
		ApiWrapperManager apiWrapperManager = new ApiWrapperManager(mContext);
		//在文件上传的时候，有时候会带有原始图片的尺寸，有时候会变成流文件，所以我们保存图片之前，都处理一下
		String newPath = ImageUtils.saveBitmap(mContext, imgFile.getAbsolutePath());
		apiWrapperManager.uploadPic(urlString, UtilOperation
				.filesToMultipartBody(new File(newPath)),
				new ApiWrapperManager.OnListener() {

					@Override
					public void onSuccess(String jsonData) {
						listener.onSuccess(jsonData);
					}

					@Override
					public void onFail() {
						// On failure the progress dialog is closed and a toast shown before the
						// caller's onFail; on success only the caller's onSuccess runs.
						MyDialog.onfinishDialog(mContext);
						Toast.makeText(mContext, "提交图片失败16908299", Toast.LENGTH_SHORT)
								.show();
						listener.onFail();
					}
				});

	}

	public interface OnUploadPicListener {
		public void onSuccess(String jsonData);

		public void onFail();
	}
}
