package com.pelbevo.smjs2000.epavehicledata;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
