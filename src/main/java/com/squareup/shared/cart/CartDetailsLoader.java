/*
 * Turns a cart facade into a CartDetails value by copying its itemizations, surcharges, buyer
 * info, cart-level discount and tax blocklists, and attached pricing rule set. load runs three
 * independent loaders, each building one details object per facade element in the order the cart
 * returns them. The only derived value is each itemization's unit tax basis, which getUnitTaxBasis
 * computes from an overridden taxable amount or the unit price.
 */
package com.squareup.shared.cart;

import com.squareup.shared.cart.models.BuyerInfoDetails;
import com.squareup.shared.cart.models.CartDetails;
import com.squareup.shared.cart.models.CartFacade;
import com.squareup.shared.cart.models.ItemVariationFacade;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.models.ItemizationFacade;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.models.SurchargeFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates {@link CartDetails} using the cart.
 */
public class CartDetailsLoader {

  /**
   * Each call builds a new SimpleDateFormat in the default locale, so callers never share an
   * instance of this non-thread-safe class; the pattern formats timestamps as ISO 8601 with a zone
   * offset.
   */
  public SimpleDateFormat getDateFormatWithDefaultLocale() {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
  }

  public CartDetails load(CartFacade cart) {
    final List<ItemizationDetails> itemizations = loadItemizationDetails(cart);
    final List<SurchargeDetails> surcharges = loadSurchargeDetails(cart);
    final BuyerInfoDetails buyerInfo = loadBuyerInfoDetails(cart);

    // The blocklists and pricing rule set are passed through from the cart unchanged.
    return new CartDetails(
        itemizations, surcharges,
        buyerInfo,
        cart.getBlocklistedDiscountIds(), cart.getBlocklistedTaxIds(),
        cart.getAttachedPricingRuleSet()
    );
  }

  /**
   * Returns null, not an empty details object, when the cart has no buyer info; otherwise only the
   * customer groups are copied.
   */
  private BuyerInfoDetails loadBuyerInfoDetails(CartFacade cart) {
    if (cart.getBuyerInfo() == null) {
      return null;
    }

    return new BuyerInfoDetails.Builder()
            .setCustomerGroups(cart.getBuyerInfo().getCustomerGroups())
            .build();
  }

  /**
   * Builds one SurchargeDetails per cart surcharge; an empty surcharge list gives an empty result
   * list.
   */
  private List<SurchargeDetails> loadSurchargeDetails(CartFacade cart) {
    final List<SurchargeDetails> surcharges = new ArrayList<>();
    for (SurchargeFacade surcharge : cart.getSurcharges()) {
      final SurchargeDetails.Builder builder = new SurchargeDetails.Builder();
      builder.setAppliedMoney(surcharge.getAppliedMoney());
      builder.setType(surcharge.getType());
      builder.setClientServerIds(surcharge.getClientServerIds());
      builder.setSurchargeId(surcharge.getSurchargeId());
      builder.setBlocklistedTaxes(surcharge.getBlocklistedTaxIds());
      surcharges.add(builder.build());
    }
    return surcharges;
  }

  /**
   * Builds one ItemizationDetails per cart itemization, copying the facade's values and adding the
   * computed unit tax basis.
   */
  private List<ItemizationDetails> loadItemizationDetails(CartFacade cart) {
    final List<ItemizationDetails> itemizations = new ArrayList<>();
    for (ItemizationFacade itemization : cart.getItemizations()) {
      final ItemizationDetails.Builder builder = new ItemizationDetails.Builder();
      builder.backingType(itemization.getBackingType());
      builder.quantity(itemization.getQuantity());
      builder.unitPrice(itemization.getUnitPriceMoney());
      builder.unitTaxBasis(getUnitTaxBasis(itemization));
      builder.clientServerIds(itemization.getClientServerIds());
      builder.addedAt(itemization.getAddedAt());
      builder.existingAutoDiscounts(itemization.getExistingAutomaticDiscountIds());
      builder.blocklistedDiscounts(itemization.getBlocklistedDiscountIds());
      builder.diningOptionId(itemization.getDiningOptionId());
      builder.blocklistedTaxes(itemization.getBlocklistedTaxIds());
      builder.itemType(itemization.getItemType());
      builder.fractional(itemization.isFractional());

      // Item, variation and category IDs are set only for itemizations backed by an item
      // variation; otherwise those builder fields are left untouched.
      final ItemVariationFacade itemVariation = itemization.getItemVariation();
      if (itemVariation != null) {
        builder.itemID(itemVariation.getItemId());
        builder.variationID(itemVariation.getItemVariationId());
        builder.categoryID(itemVariation.getCategoryId());
      }

      itemizations.add(builder.build());
    }
    return itemizations;
  }

  /**
   * Derives the per-unit amount that taxes apply to: an overridden taxable amount is spread over
   * the quantity, and without one the unit price is used.
   */
  private MonetaryAmount getUnitTaxBasis(ItemizationFacade itemization) {
    final MonetaryAmount unitPrice = itemization.getUnitPriceMoney();
    final MonetaryAmount taxableAmount = itemization.getTaxableAmountMoney();
    final boolean hasOverridenTaxableAmount = taxableAmount != null;
    // With neither a taxable amount nor a unit price there is nothing to derive a basis from, so
    // null is returned.
    if (!hasOverridenTaxableAmount && unitPrice == null) {
      return null;
    }

    // A zero quantity has a zero tax basis.
    final BigDecimal quantity = itemization.getQuantity();
    // compareTo is used so a zero with any scale, such as 0.000, counts as zero; this check also
    // keeps the division below from dividing by zero.
    if (quantity.compareTo(BigDecimal.ZERO) == 0) {
      // The currency is taken from the taxable amount when present, otherwise from the unit price,
      // which the earlier check guarantees is non-null here.
      return new MonetaryAmount(0L, hasOverridenTaxableAmount
          ? taxableAmount.getCurrency() : unitPrice.getCurrency());
    }

    if (!hasOverridenTaxableAmount) {
      return unitPrice;
    }

    // For example, a taxable amount of 1000 over quantity 3 gives 333.333333 at six places with
    // half-even rounding, which longValue then truncates to 333.
    final BigDecimal unitBasis =
        new BigDecimal(taxableAmount.getAmount().longValue()).divide(
            quantity, 6, RoundingMode.HALF_EVEN);
    return new MonetaryAmount(unitBasis.longValue(), taxableAmount.getCurrency());
  }

}
