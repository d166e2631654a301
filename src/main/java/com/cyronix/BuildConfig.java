package com.cyronix;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
