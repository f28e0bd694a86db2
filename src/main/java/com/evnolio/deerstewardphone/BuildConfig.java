package com.evnolio.deerstewardphone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.evnolio.deerstewardphone";
  public static final String BUILD_TYPE = "release";
  public static final int BUILD_INT = 2;

  public static final String FLAVOR = "deer";
  public static final int VERSION_CODE = 2070300;
  public static final String VERSION_NAME = "2.7.3";
  public static final boolean DEBUG = false;
}
