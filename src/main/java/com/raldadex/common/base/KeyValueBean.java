/*
 * A serializable pair of a key and its text value, read through getters only.
 */
package com.raldadex.common.base;

import java.io.Serializable;

public class KeyValueBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
