/*
 * Helpers for image files and bitmaps: re-encoding a file as a JPEG in the app's save folder,
 * deleting that copy, publishing a bitmap to the shared gallery through MediaStore, decoding
 * Base64 into a bitmap, and painting a solid background behind a bitmap. saveBitmap and delImage
 * share one naming rule: the save folder, then the source's base name, then ".jpg". So delImage
 * removes exactly what saveBitmap wrote for the same source path.
 */
package com.raldadex.commonui.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Base64;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.constants.ConstantsValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {

    /**
     * 保存位图到本地
     *
     * @param file
     * @param quality
     * @return
     */
    public static File saveBitmap(File file, int quality) {
        // The base name is appended straight to this constant, so the constant needs to end with a
        // path separator.
        String dbPath = ConstantsValue.IMAGE_SAVE_PATH;
        String oldFileNmae = FileUtils.getFileNameNoExtension(file);
        File dir = new File(dbPath);
        FileUtils.createOrExistsDir(dir);
        // Example: a source "/x/photo.png" becomes the save folder plus "photo.jpg". Any existing
        // file at that path is deleted and replaced.
        File f = new File(dbPath + oldFileNmae + ".jpg");
        if (f.exists()) {
            f.delete();
        }
        // Errors from decoding or writing are only printed, and f is returned either way, so the
        // returned file may be missing or empty.
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap bitmap = ImageUtils.getBitmap(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * 压缩图片并保存到本地
     *
     * @param file
     * @return
     */
    public static File zipImageToFile(File file) {
        // Compresses with a fixed JPEG quality of 30 out of 100.
        return saveBitmap(file, 30);
    }

    /**
     * 删除对应的本地文件
     *
     * @param dbPath
     */
    public static void delImage(String dbPath) {
        if (!StringUtils.isEmpty(dbPath)) {
            // Only the base name of dbPath is used, so the file deleted is the saved copy in the
            // save folder, not dbPath itself.
            String oldFileNmae = FileUtils.getFileNameNoExtension(new File(dbPath));
            String savePath = ConstantsValue.IMAGE_SAVE_PATH + oldFileNmae + ".jpg";
            File f = new File(savePath);
            if (f.exists()) {
                f.delete();
            }
        }

    }

    /**
     * 保存图片到相册
     *
     * @param context
     * @param bitmap
     * @param msg
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String msg) {

        // One timestamp feeds both the file name and the date columns. MediaStore date columns
        // take seconds, hence the division by 1000, and the expiry is set one day later.
        final Long timestamp = System.currentTimeMillis();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
        String sb = String.format("deer_%s.png",
                sdf.format(new Date(timestamp)));
        Resources res = context.getResources();
        ContentValues contentValues = new ContentValues();

        // RELATIVE_PATH, IS_PENDING and DATE_EXPIRES are MediaStore columns from API 29 (Android
        // 10); older systems save the image to their own pictures folder without them.
        boolean hasPending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (hasPending) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator
                            + "dh");
        }
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, sb);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED,
                timestamp / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED,
                timestamp / 1000);
        if (hasPending) {
            contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES,
                    (timestamp + DateUtils.DAY_IN_MILLIS) / 1000);
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        ContentResolver resolver = context.getContentResolver();
        // A null uri means the insert failed, and the method returns without writing anything.
        Uri uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            return;
        }

        // On an IOException the method returns early: no toast, and from API 29 the item keeps
        // IS_PENDING=1 with its expiry set.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    out)) {
                throw new IOException("Failed to compress");
            }
            if (!StringUtils.isEmpty(msg)) {
                // The toast is shown inside the try block, after compression succeeds but before
                // the stream is closed.
                ToastImgUtil.showShort(msg);
            }

        } catch (IOException e) {
            return;
        }

        // Clearing IS_PENDING and the expiry makes the finished item visible to other apps on API
        // 29 and up.
        if (hasPending) {
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
        }

    }

    /**
     * base_64转 图片
     *
     * @param base64Data
     * @return
     */
    public static Bitmap getBitmapByBase64(String base64Data) {
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which the catch turns
            // into null. decodeByteArray also returns null when the bytes are not an image.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param bgColor
     * @param originBitmap
     * @return
     */
    public static Bitmap drawBg4Bitmap(int bgColor, Bitmap originBitmap) {
        Paint paint = new Paint();
        paint.setColor(bgColor);
        // The new bitmap has the source's size and config. The rectangle fills it with bgColor,
        // and the source is then drawn on top, so transparent pixels show the background. The same
        // paint is passed to drawBitmap, so the alpha of bgColor also applies to the drawn source.
        Bitmap newBitmap = Bitmap.createBitmap(originBitmap.getWidth(),
                originBitmap.getHeight(), originBitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawRect(0, 0, originBitmap.getWidth(), originBitmap.getHeight(),
                paint);
        canvas.drawBitmap(originBitmap, 0, 0, paint);
        return newBitmap;
    }


}
