package com.raldadex.rxhttp.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson of the app: HTTP answers are parsed with it and callers use it for their own
 * JSON. An untyped (Object) read gives Gson's LinkedTreeMap/ArrayList/Double tree.
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson gson() {
        return GSON;
    }
}
