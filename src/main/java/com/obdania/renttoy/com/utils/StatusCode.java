package com.obdania.renttoy.com.utils;

import android.Manifest;

/**
 * 状态码与权限
 */
public class StatusCode {

    /** 启动时一次申请的权限：相机、存储、定位、手机状态 */
    public static final String[] permArray = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
}
