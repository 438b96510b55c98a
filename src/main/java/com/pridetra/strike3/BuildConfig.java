package com.pridetra.strike3;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.babil.androidpanzer";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "arab";
    public static final int VERSION_CODE = 21127;
    public static final String VERSION_NAME = "1.8.129";
}
