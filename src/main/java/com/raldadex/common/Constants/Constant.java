/*
 * Empty marker interface that declares no constants or methods.
 */
package com.raldadex.common.Constants;

public interface Constant {
}
