package com.squareup.leakcanary.release;

public final class BuildConfig {
  public static final String GIT_SHA = "9f85fbc9";
  public static final String LIBRARY_VERSION = "2.7";

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.squareup.leakcanary.release";

  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
