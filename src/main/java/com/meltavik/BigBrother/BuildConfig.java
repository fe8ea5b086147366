package com.meltavik.BigBrother;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
