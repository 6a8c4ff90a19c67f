package com.melbenix.sawa;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.melbenix.sawa";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 34;
    public static final String VERSION_NAME = "3.4";
}
