package jp.co.cymevan.killerpanda;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
