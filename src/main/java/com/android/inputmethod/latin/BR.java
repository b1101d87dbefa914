/*
 * Gives each data-binding variable name a fixed integer id, numbered from 0 to 26 with _all first
 * and the other names in alphabetical order.
 */
package com.android.inputmethod.latin;

public class BR {
  /**
   * Id 0 is kept for _all, which data binding uses to mean that every property of an observable
   * changed at once.
   */
  public static final int _all = 0;

  /**
   * Each id is a position in the sorted list, so callers should use the constant, never the raw
   * number.
   */
  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int article = 3;

  public static final int articlesAdapter = 4;

  public static final int callbacks = 5;

  public static final int emptyIconId = 6;

  public static final int emptyTextId = 7;

  public static final int homeRoleCallbacks = 8;

  public static final int label = 9;

  public static final int launcherCallbacks = 10;

  public static final int listItemCallbacks = 11;

  public static final int listItemData = 12;

  public static final int listItemPosition = 13;

  public static final int mapLayersAdapter = 14;

  public static final int navigationAdapter = 15;

  public static final int nextAlarmClock = 16;

  public static final int offer = 17;

  public static final int onReload = 18;

  public static final int quickLinksAdapter = 19;

  public static final int quickSetting = 20;

  public static final int savedLocationsAdapter = 21;

  public static final int subtitleText = 22;

  public static final int suggestionsAdapter = 23;

  public static final int text = 24;

  public static final int titleText = 25;

  public static final int viewModel = 26;
}
