package com.evvovik.stock.dszt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evvovik.stock.dszt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Dmy";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.0.7";
  public static final boolean LOG_DEBUG = false;
}
