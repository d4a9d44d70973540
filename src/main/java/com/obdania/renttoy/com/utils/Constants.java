package com.obdania.renttoy.com.utils;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {

    /** 本应用的文件目录（以/结尾）：上传照片、下载的安装包 */
    public static final String RENTTOY_FILE_STORAGE = Environment.getExternalStorageDirectory().getPath() + "/renttoy/";

    /** 新版本安装包的保存位置（DownloadService 写入 renttoy.apk） */
    public static final String DOWNLOAD_STORAGE_URL = RENTTOY_FILE_STORAGE + "renttoy.apk";
}
