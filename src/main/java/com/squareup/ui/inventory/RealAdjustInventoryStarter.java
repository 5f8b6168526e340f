/*
 * Opens the inventory adjustment flow. It wraps every variation detail passed in into one
 * AdjustInventoryScope, then navigates with Flow to the first screen. The feature flag and whether
 * a server stock count exists decide which screen comes first.
 */
package com.squareup.ui.inventory;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.ui.main.RegisterTreeKey;

import flow.Flow;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.threeten.bp.Instant;

/**
 * Basic flow navigation logic for inventory adjustment.
 */
public class RealAdjustInventoryStarter implements AdjustInventoryStarter {
  private final Flow flow;
  private final Features features;

  @Inject
  public RealAdjustInventoryStarter(Flow flow, Features features) {
    this.flow = flow;
    this.features = features;
  }

  @Override
  public void startAdjustInventoryFlow(RegisterTreeKey originPath,
      boolean hasServerStockCount, String variationId, String variationName,
      String variationMerchantCatalogToken,
      boolean isVariationSoldOut, Instant soldOutExpirationTime,
      boolean isVariationInventoryTracked, BigDecimal currentCount,
      Money currentCost, int precision, String unitAbbreviation) {
    AdjustInventoryScope adjustInventoryScope = new AdjustInventoryScope(originPath,
        hasServerStockCount, variationId, variationName, variationMerchantCatalogToken,
        isVariationSoldOut, soldOutExpirationTime, isVariationInventoryTracked, currentCount,
        currentCost, precision, unitAbbreviation);
    // Reason selection is skipped only when there is no server stock count and
    // MARK_VARIATION_AS_SOLD_OUT is off. For example, with no count and the flag on, the
    // select-reason screen still opens. Both screens receive the same scope.
    if (!hasServerStockCount && !features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT)) {
      flow.set(new AdjustInventorySpecifyNumberScreen(adjustInventoryScope));
    } else {
      flow.set(new AdjustInventorySelectReasonScreen(adjustInventoryScope));
    }
  }
}
