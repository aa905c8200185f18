package com.valritor.category;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
