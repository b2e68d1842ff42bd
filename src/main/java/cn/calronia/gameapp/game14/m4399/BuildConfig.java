package cn.calronia.gameapp.game14.m4399;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
