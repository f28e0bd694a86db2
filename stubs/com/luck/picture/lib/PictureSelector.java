// Stand-in for PictureSelector (library not served in a fitting build): hands picking to the platform's
// pick/capture intents and turns their results into LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** Application context of the last caller, used to copy content:// results into files. */
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = activity != null ? activity : fragment.getContext();
        if (c != null) {
            appContext = c.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Pick from the gallery (ACTION_GET_CONTENT). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Take a picture (ACTION_IMAGE_CAPTURE). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * When no app handles the intent, the failure is only logged, and the caller gets neither a
     * result nor an error; the library starts its own bundled picker screen instead.
     */
    void startForResult(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (android.content.ActivityNotFoundException e) {
            Log.w(TAG, "no activity handles " + intent, e);
        }
    }

    /**
     * Reads what the platform pick/capture intents returned: the ClipData items or the data Uri
     * (file:// gives its path; content:// is copied to a cache file when possible, else the Uri
     * string is kept), or the camera's thumbnail bitmap saved to a file. Null data gives an empty list.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // The library reads back the selection list its own picker put into the result; this stub
        // reads the platform's ClipData, data Uri or thumbnail extra instead.
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addUri(result, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUri(result, data.getData());
        } else {
            // With no output Uri given, the camera returns only a small thumbnail in the "data"
            // extra, so the saved file is that thumbnail rather than a full-size photo.
            Bundle extras = data.getExtras();
            Object thumb = extras == null ? null : extras.get("data");
            if (thumb instanceof Bitmap) {
                try {
                    File file = File.createTempFile("capture_", ".jpg", cacheDir());
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    result.add(media(file.getAbsolutePath()));
                } catch (IOException e) {
                    Log.w(TAG, "cannot save camera picture", e);
                }
            }
        }
        return result;
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            result.add(media(uri.getPath()));
        } else if ("content".equals(uri.getScheme()) && appContext != null) {
            result.add(media(copyToFile(uri)));
        } else {
            result.add(media(uri.toString()));
        }
    }

    private static String copyToFile(Uri uri) {
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return uri.toString();
            }
            File file = File.createTempFile("pick_", ".jpg", cacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return uri.toString();
        }
    }

    private static File cacheDir() {
        return appContext != null ? appContext.getCacheDir() : null;
    }

    private static LocalMedia media(String path) {
        LocalMedia m = new LocalMedia();
        m.setPath(path);
        return m;
    }
}
