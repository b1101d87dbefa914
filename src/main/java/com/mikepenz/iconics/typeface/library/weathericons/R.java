package com.mikepenz.iconics.typeface.library.weathericons;

public final class R {

  private R () {

  }

  public static final class font {
    public static final int weather_icons_v2_0_10 = 0x7f090007;
  }
}
