package com.raldadex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UniqueIDUtils {

    private static final String PREFS = "unique_id";

    /**
     * An id made once for this installation and kept in the app's preferences.
     */
    public static String getUniqueID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(PREFS, id).apply();
        }
        return id;
    }
}
