package com.obvivex.tv;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
