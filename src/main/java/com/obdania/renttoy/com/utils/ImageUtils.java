/*
 * Shrinks a local photo for upload by decoding it with power-of-two subsampling and writing it as
 * a quality-80 JPEG into the app cache directory. On success it returns the new file's path. When
 * the image cannot be decoded or the write throws, it returns the original path, so the caller
 * always gets a usable path.
 */
package com.obdania.renttoy.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageUtils {

    /** 上传图片的最长边（像素） */
    private static final int MAX_SIDE = 1000;

    /**
     * 上传前把图片重新保存为JPEG（长边不超过1000像素），返回新文件的路径；
     * 图片读不出或保存失败时返回原路径
     */
    public static String saveBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits: for a 4000 px side, 4000/2 = 2000 and
        // 4000/4 = 1000, so it stops at 4. An unreadable file reports -1 sizes, so the loop exits
        // at once and the next decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The file name carries the current millisecond time, so each call normally writes a new
        // cache file.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
