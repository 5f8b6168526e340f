package com.squareup.shared.catalog.utils;

import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.i18n.Localizer;

import java.util.TimeZone;

import javax.inject.Inject;

/**
 * A discount with the pricing rules that apply it by themselves (to some items, at some times),
 * and the description of those rules. The catalog keeps no pricing rules (none are synced), so a
 * bundle holds its discount alone and has nothing to describe.
 */
public final class DiscountBundle {
  private final CatalogDiscount discount;

  private DiscountBundle(CatalogDiscount discount) {
    this.discount = discount;
  }

  public CatalogDiscount getDiscount() {
    return discount;
  }

  /** What the rules do, to show under the discount's name; empty without rules. */
  public String description() {
    return "";
  }

  public static class Factory {
    @Inject public Factory() {
    }

    /**
     * The bundle of the discount {@code discountId}, read from {@code catalog} on this thread;
     * null when the catalog has no such discount. Rules are described in {@code timeZone} and
     * with {@code localizer}.
     */
    public DiscountBundle forDiscountSynchronous(String discountId, TimeZone timeZone,
        Catalog.Local catalog, Localizer localizer) {
      CatalogDiscount discount = catalog.findByIdOrNull(CatalogDiscount.class, discountId);
      return discount == null ? null : new DiscountBundle(discount);
    }
  }
}
