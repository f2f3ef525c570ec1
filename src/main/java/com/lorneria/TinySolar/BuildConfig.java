package com.lorneria.TinySolar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
