/*
 * Chooses between two fixed sets of order entry layout, tab height and color resources by reading
 * one feature flag. getConfiguration checks the flag on every call and returns a new immutable
 * value object. Callers in the package read that object through its package-private fields.
 */
package com.squareup.orderentry;

import com.squareup.settings.server.Features;

import javax.inject.Inject;

/**
 * Picks the order entry screen configuration depending on whether the v2 order entry screen
 * feature is enabled.
 */
public class OrderEntryScreenConfigurator {

  private final Features features;

  @Inject OrderEntryScreenConfigurator(Features features) {
    this.features = features;
  }

  OrderEntryScreenConfiguration getConfiguration() {
    // The flag is read on each call, so a flag change shows up the next time a configuration is
    // requested.
    if (features.isEnabled(Features.Feature.USE_ORDER_ENTRY_SCREEN_V2_ANDROID)) {
      return new OrderEntryScreenConfiguration(
          R.layout.order_entry_view_pager_v2,
          com.squareup.marin.R.dimen.marin_order_entry_tab_buttons_height,
          com.squareup.marin.R.dimen.marin_order_entry_tab_buttons_gone_height,
          com.squareup.marin.R.color.marin_white,
          true);
    }

    // With the flag off, the v1 layout is used with a slim diminished tab height and a light gray
    // upper background, and the v2 tab setup is turned off.
    return new OrderEntryScreenConfiguration(
        R.layout.order_entry_view_pager_v1,
        com.squareup.marin.R.dimen.marin_min_height,
        com.squareup.marin.R.dimen.marin_order_entry_tab_buttons_slim_height,
        com.squareup.marin.R.color.marin_ultra_light_gray,
        false);
  }

  /**
   * Every int field holds an Android resource id for a layout, a dimension or a color, not a pixel
   * size or color value, so each needs resolving through the app's resources before use.
   */
  public static class OrderEntryScreenConfiguration {
    final int orderEntryViewPagerId;
    final int fullTabHeight;
    final int diminishedTabHeight;
    final int upperSectionBackgroundColor;
    /**
     * True only in the v2 configuration.
     */
    final boolean configureOrderEntryTabsV2;

    OrderEntryScreenConfiguration(
        int orderEntryViewPagerId,
        int fullTabHeight,
        int diminishedTabHeight,
        int upperSectionBackgroundColor,
        boolean configureOrderEntryTabsV2) {
      this.orderEntryViewPagerId = orderEntryViewPagerId;
      this.fullTabHeight = fullTabHeight;
      this.diminishedTabHeight = diminishedTabHeight;
      this.upperSectionBackgroundColor = upperSectionBackgroundColor;
      this.configureOrderEntryTabsV2 = configureOrderEntryTabsV2;
    }
  }
}
