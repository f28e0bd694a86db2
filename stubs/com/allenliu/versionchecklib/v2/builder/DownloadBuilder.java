// Stand-in for versionchecklib's DownloadBuilder (library not served): shows the update in a platform AlertDialog;
// "download" hands the URL to the platform DownloadManager (and opens the installer when it is done), cancel tells the listeners.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;

/**
 * Everything here runs on the caller's context when executeMission is called. The library instead
 * runs the download in its own service and shows its own dialog and progress screens.
 */
public class DownloadBuilder {
    private final UIData uiData;
    private boolean forceRedownload;
    private OnCancelListener onCancelListener;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Download again even if the file is already there. */
    public DownloadBuilder setForceRedownload(boolean b) { forceRedownload = b; return this; }
    public DownloadBuilder setOnCancelListener(OnCancelListener l) { onCancelListener = l; return this; }
    public DownloadBuilder setShowNotification(boolean b) { showNotification = b; return this; }
    public DownloadBuilder setShowDownloadFailDialog(boolean b) { showDownloadFailDialog = b; return this; }
    public DownloadBuilder setNotificationBuilder(NotificationBuilder b) { notificationBuilder = b; return this; }
    /** Makes the update forced: the dialog cannot be dismissed and declining calls onShouldForceUpdate. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener l) { forceUpdateListener = l; return this; }

    /** Shows the update dialog (context should be an Activity). */
    public void executeMission(final Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", (d, w) -> download(context))
                .setNegativeButton("取消", (d, w) -> cancelled())
                .setOnCancelListener(d -> cancelled())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void cancelled() {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private void download(Context context) {
        final Context app = context.getApplicationContext();
        Uri uri = Uri.parse(uiData.downloadUrl);
        String name = uri.getLastPathSegment() == null ? "update.apk" : uri.getLastPathSegment();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File target = dir == null ? null : new File(dir, name);
        if (target != null && target.exists()) {
            if (!forceRedownload) {
                install(app, Uri.fromFile(target));
                return;
            }
            target.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(notificationBuilder.contentTitle != null ? notificationBuilder.contentTitle : uiData.title)
                .setDescription(notificationBuilder.contentText != null ? notificationBuilder.contentText : uiData.content)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(showNotification
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN);
        if (target != null) {
            request.setDestinationUri(Uri.fromFile(target));
        }
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        BroadcastReceiver done = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                app.unregisterReceiver(this);
                int status = DownloadManager.STATUS_FAILED;
                try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
                    if (cursor != null && cursor.moveToFirst()) {
                        status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    }
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    install(app, manager.getUriForDownloadedFile(id));
                } else if (showDownloadFailDialog) {
                    new AlertDialog.Builder(context).setMessage("下载失败").setPositiveButton("确定", null).show();
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(done, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(done, filter);
        }
    }

    private static void install(Context app, Uri apk) {
        if (apk == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            app.startActivity(intent);
        } catch (RuntimeException e) {
            android.util.Log.w("AllenVersionChecker", "cannot open installer for " + apk, e);
        }
    }
}
