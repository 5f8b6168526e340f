package com.squareup.ui.help.orders;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import javax.inject.Inject;

/**
 * Handles logic related to when Orders (Help&Support) section should be visible,
 * and what its children should render.
 */
public class OrdersVisibility {
  // Which screen, if any, the OrdersSection's reader entry should launch.
  public enum ScreenType {
    HARDWARE, NONE;

    /**
     * Only HARDWARE counts. NONE makes showOrderReader false.
     */
    public boolean isNative() {
      return this == HARDWARE;
    }
  }

  private final Features features;
  private final AccountStatusSettings settings;

  @Inject
  public OrdersVisibility(Features features, AccountStatusSettings settings) {
    this.features = features;
    this.settings = settings;
  }

  /** Should the OrdersSection be shown at all? */
  public boolean showOrdersSection() {
    // Order history depends only on its feature flag. So the section can show for an account that
    // is not eligible for card processing.
    return showOrderReader()
        || showOrderHistory();
  }

  /** Should OrderReaderSection be displayed? */
  public boolean showOrderReader() {
    return getReaderScreenType().isNative();
  }

  /** Should OrderHistory be displayed? */
  public boolean showOrderHistory() {
    return features.isEnabled(Features.Feature.READER_ORDER_HISTORY);
  }

  public ScreenType getReaderScreenType() {
    // Eligibility for card processing is checked before the feature flag. An account that is not
    // eligible always gets NONE, even with the flag on.
    if (!settings.getPaymentSettings().eligibleForSquareCardProcessing()) {
      return ScreenType.NONE;
    }
    if (features.isEnabled(Features.Feature.CAN_SHOW_ORDER_READER_MENU)) {
      return ScreenType.HARDWARE;
    }
    return ScreenType.NONE;
  }
}
