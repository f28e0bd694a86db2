/*
 * Picks a directory for disk caching: the app's external cache folder by preference, with the
 * internal cache as fallback.
 */
package com.raldadex.commonui.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.raldadex.commonui.base.BaseApplication;

import java.io.File;

public class PathUtil {

    /**
     * 获取硬盘里路径
     *
     * @return
     */
    public static String getDiskCachePath() {
        Context context = BaseApplication.getmInstance().getContext();

        String cachePath = null;
        // Uses the internal cache when external storage is removable and not mounted, or when no
        // external cache folder is available; otherwise returns the external one.
        if ((!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) || getExternalCacheDir(context) == null)
            cachePath = context.getCacheDir().getPath();
        else
            cachePath = getExternalCacheDir(context).getPath();
        return cachePath;
    }

    public static File getExternalCacheDir(Context context) {
        // From API 8 the context supplies the folder; before that, a fixed path built from the
        // package name is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            //API 8 及以上直接使用系统提供的外部缓存目录
            return context.getExternalCacheDir();
        }
        String filePath = "/storage/sdcard0/Android/data/" + context.getPackageName() + "/cache/";
        return new File(filePath);
    }

}
