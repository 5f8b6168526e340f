package com.squareup.tickets.voidcomp;

import com.squareup.tickets.OpenTicketsAsSavedCarts;
import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Whether items may be voided (taken off a sent ticket with a reason) or comped (given away with a
 * comp discount). Both need the feature, open tickets turned on and not run as saved carts, and the
 * merchant's reasons or comp discounts synced from the catalog.
 */
public class VoidCompSettings {
  private final Features features;
  private final Provider<OpenTicketsSettings> openTicketsSettings;
  private final Provider<Boolean> openTicketsAsSavedCarts;
  private final CompDiscountsCache compDiscountsCache;
  private final VoidReasonsCache voidReasonsCache;

  @Inject public VoidCompSettings(Features features,
      Provider<OpenTicketsSettings> openTicketsSettings,
      @OpenTicketsAsSavedCarts Provider<Boolean> openTicketsAsSavedCarts, CompDiscountsCache compDiscountsCache,
      VoidReasonsCache voidReasonsCache) {
    this.features = features;
    this.openTicketsSettings = openTicketsSettings;
    this.openTicketsAsSavedCarts = openTicketsAsSavedCarts;
    this.compDiscountsCache = compDiscountsCache;
    this.voidReasonsCache = voidReasonsCache;
  }

  /** The feature is on and open tickets are in use as tickets, not as saved carts. */
  public boolean isVoidCompAllowed() {
    return features.isEnabled(Features.Feature.VOID_COMP)
        && !openTicketsAsSavedCarts.get()
        && openTicketsSettings.get().isOpenTicketsEnabled();
  }

  /** Void reasons are needed from the catalog whenever voids may be taken. */
  public boolean shouldSyncVoidReasons() {
    return isVoidCompAllowed();
  }

  /** Comp discounts are needed from the catalog whenever comps may be given. */
  public boolean shouldSyncCompDiscounts() {
    return isVoidCompAllowed();
  }

  /** Allowed, and the merchant has at least one void reason. */
  public boolean isVoidEnabled() {
    return isVoidCompAllowed() && !voidReasonsCache.isEmpty();
  }

  /** Allowed, and the merchant has at least one comp discount. */
  public boolean isCompEnabled() {
    return isVoidCompAllowed() && !compDiscountsCache.isEmpty();
  }
}
