package com.squareup.util;

import android.content.res.Configuration;
import android.os.Build;

/**
 * The size class of the screen, from a {@link Configuration}: phone or tablet (smallest width of
 * 600dp or more), a tablet of 10 inches or more (smallest width of 720dp or more), its orientation
 * and whether it is long (wide aspect). Equal infos describe the same size class.
 */
public final class DeviceScreenSizeInfo {
  static final int TABLET_MIN_SMALLEST_WIDTH_DP = 600;
  static final int TEN_INCH_TABLET_MIN_SMALLEST_WIDTH_DP = 720;
  /** Android's extra large screens (xlarge) start at 960dp on their long side and 720dp on the other. */
  static final int EXTRA_LARGE_TABLET_MIN_SMALLEST_WIDTH_DP = 960;
  /** Apps were letterboxed beyond this aspect ratio before Android O allowed wider screens. */
  static final float MAX_CLASSIC_ASPECT_RATIO = 1.86f;

  private final int smallestWidthDp;
  private final boolean landscape;
  private final boolean longScreen;
  private final float aspectRatio;
  private final int sdkInt;

  public DeviceScreenSizeInfo(int smallestWidthDp, boolean landscape, boolean longScreen,
      float aspectRatio, int sdkInt) {
    this.smallestWidthDp = smallestWidthDp;
    this.landscape = landscape;
    this.longScreen = longScreen;
    this.aspectRatio = aspectRatio;
    this.sdkInt = sdkInt;
  }

  public static DeviceScreenSizeInfo fromConfiguration(Configuration configuration) {
    int width = configuration.screenWidthDp;
    int height = configuration.screenHeightDp;
    float aspectRatio = Math.min(width, height) <= 0 ? 1f
        : (float) Math.max(width, height) / Math.min(width, height);
    boolean longScreen = (configuration.screenLayout & Configuration.SCREENLAYOUT_LONG_MASK)
        == Configuration.SCREENLAYOUT_LONG_YES;
    return new DeviceScreenSizeInfo(configuration.smallestScreenWidthDp,
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE, longScreen, aspectRatio,
        Build.VERSION.SDK_INT);
  }

  public boolean isTablet() {
    return smallestWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP;
  }

  public boolean isPhone() {
    return !isTablet();
  }

  public boolean isTabletAtLeast10Inches() {
    return smallestWidthDp >= TEN_INCH_TABLET_MIN_SMALLEST_WIDTH_DP;
  }

  /** The extra large tablets (digital signage): a smallest width of 960dp or more. */
  public boolean isExtraLargeTablet() {
    return smallestWidthDp >= EXTRA_LARGE_TABLET_MIN_SMALLEST_WIDTH_DP;
  }

  public boolean isTabletLessThan10Inches() {
    return isTablet() && !isTabletAtLeast10Inches();
  }

  public boolean isLandscape() {
    return landscape;
  }

  public boolean isPortrait() {
    return !landscape;
  }

  /** Phones, and tablets under 10 inches held in portrait: the one-pane layouts. */
  public boolean isPhoneOrPortraitLessThan10Inches() {
    return isPhone() || (isTabletLessThan10Inches() && isPortrait());
  }

  /** Screens wide enough to show a list and its detail side by side. */
  public boolean isMasterDetail() {
    return !isPhoneOrPortraitLessThan10Inches();
  }

  /** A tablet with a long (wide aspect) screen, in either orientation. */
  public boolean isLongTablet() {
    return isTablet() && longScreen;
  }

  public boolean isLandscapeLongTablet() {
    return isTablet() && isLandscape() && longScreen;
  }

  /** Android O (8.0) on a screen longer than the classic maximum aspect ratio. */
  public boolean isAndroidOWithBadAspectRatio() {
    return sdkInt == Build.VERSION_CODES.O && aspectRatio > MAX_CLASSIC_ASPECT_RATIO;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof DeviceScreenSizeInfo)) return false;
    DeviceScreenSizeInfo other = (DeviceScreenSizeInfo) o;
    return smallestWidthDp == other.smallestWidthDp
        && landscape == other.landscape
        && longScreen == other.longScreen
        && Float.compare(aspectRatio, other.aspectRatio) == 0
        && sdkInt == other.sdkInt;
  }

  @Override public int hashCode() {
    return Objects.hashCode(smallestWidthDp, landscape, longScreen, aspectRatio, sdkInt);
  }

  @Override public String toString() {
    return "DeviceScreenSizeInfo{sw" + smallestWidthDp + "dp, "
        + (landscape ? "landscape" : "portrait") + (longScreen ? ", long" : "")
        + ", aspect " + aspectRatio + "}";
  }
}
