package com.garmera.company;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garmera.company";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.1.2";
  // Fields from build type: release
  public static final String URL = "https://app.sample-host.example/vest/";
  public static final String URL_H5 = "https://app.sample-host.example/html/";
}
