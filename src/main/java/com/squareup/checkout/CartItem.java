/*
 * Represents one line of a checkout cart: a quantity of a selected variation, with its modifiers,
 * taxes, discounts, dining option and display data. Every instance is made by the nested Builder.
 * The Builder is filled by hand, from a server payment itemization, from an itemization in a
 * bill's history, or from an open cart's Itemization proto. The private constructor sorts taxes
 * and discounts into calculation order, fills in default and rule-based taxes, and enforces the
 * price invariants. Going the other way, getItemizationProto and buildItemization turn an item
 * plus an AdjustedItem's computed totals back into wire objects. To change an item, call buildUpon
 * to copy it into a new Builder and then build again.
 */
package com.squareup.checkout;

import com.google.gson.annotations.JsonAdapter;
import com.squareup.api.items.Fee;
import com.squareup.api.items.ItemImage;
import com.squareup.api.items.ItemItemModifierListMembership;
import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.items.MenuCategory;
import com.squareup.calc.AdjustedItem;
import com.squareup.calc.order.Item;
import com.squareup.calc.util.AdjustmentComparator;
import com.squareup.catalog.CatalogModelCategoryJsonAdapter;
import com.squareup.itemsorter.SortableItem;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderVariationNames;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.Bill;
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat;
import com.squareup.protos.client.bills.Cart.ReturnLineItems.ReturnItemization;
import com.squareup.protos.client.bills.DiningOptionLineItem;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.Itemization.BackingDetails;
import com.squareup.protos.client.bills.Itemization.BackingDetails.AvailableOptions;
import com.squareup.protos.client.bills.Itemization.BackingDetails.AvailableOptions.ModifierList;
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions;
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails;
import com.squareup.protos.client.bills.Itemization.EmployeeAttribution;
import com.squareup.protos.client.bills.Itemization.Event;
import com.squareup.protos.client.bills.ModifierOptionLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.SharedCalculationsKt;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.server.payment.ItemModifier;
import com.squareup.server.payment.value.ItemizedAdjustment;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.Dates;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.ProtoDates;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Times;
import com.squareup.wire.Wire;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.threeten.bp.Duration;

import timber.log.Timber;

import static com.squareup.util.Preconditions.checkState;
import static com.squareup.util.Preconditions.nonNull;
import static com.squareup.util.Strings.abbreviate;
import static com.squareup.util.Strings.ensureSuffix;
import static com.squareup.util.Strings.isBlank;
import static com.squareup.wire.Wire.get;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static java.util.Collections.unmodifiableList;
import static java.util.Collections.unmodifiableMap;
import static java.util.Collections.unmodifiableSet;

/** Immutable cart line item: quantity, selected variation and modifiers, and applied adjustments. */
public class CartItem implements Item, SortableItem<CartItem, DiningOption> {

  /**
   * The constructor keeps the Builder's own set here rather than a copy. When it is non-empty,
   * getFeatureDetailsWithBlocklists writes it into the pricing engine state of the outgoing
   * feature details.
   */
  public final Set<String> blacklistedDiscounts;
  /**
   * Taken from the Builder in the same way as blacklistedDiscounts and written out next to it as
   * blocklisted_tax_ids.
   */
  public final Set<String> blocklistedTaxes;

  /**
   * Goes between a gift card's item name and its PAN suffix. Both Builder readers pass it to
   * ensureSuffix, and getItem passes it to removeSuffix when writing the backing item back out.
   */
  private static final String GIFT_CARD_NAME_SEPARATOR = " ";

  /**
   * Parse Square API server payment data into CartItems.
   */
  public static List<CartItem> of(List<com.squareup.server.payment.Itemization> itemizations) {
    // Builds one CartItem per server itemization, keeping input order.
    List<CartItem> items = new ArrayList<>();
    for (com.squareup.server.payment.Itemization itemization : itemizations) {
      // Maps each adjustment id to its applied amount. LinkedHashMap keeps the adjustments in
      // their order on the itemization.
      Map<String, Long> itemizedAdjustmentAmountsFromTransactionsHistoryById = new LinkedHashMap<>();
      // An itemization with no adjustment list gets an empty map, not null.
      if (itemization.adjustments != null) {
        for (ItemizedAdjustment adj : itemization.adjustments) {
          itemizedAdjustmentAmountsFromTransactionsHistoryById.put(adj.getId(),
              adj.getApplied().amount);
        }
      }
      // Builder.of copies the display fields and the price. The history amounts are attached
      // afterwards, because the private setter is not reachable from outside the Builder.
      items.add(
          new Builder()
              .of(itemization)
              .itemizedAdjustmentAmountsFromTransactionsHistoryById(
                  itemizedAdjustmentAmountsFromTransactionsHistoryById)
              .build());
    }
    return unmodifiableList(items);
  }

  /**
   * Always names variations with OrderVariationNames.INSTANCE, so the caller has no namer to
   * choose.
   */
  public static CartItem fromRefundedItemization(
      ReturnItemization refundedItem,
      Res res,
      List<Seat> seats,
      CatalogModelCategoryFactory categoryFactory) {
    return new CartItem.Builder()
        .fromItemizationHistory(refundedItem.itemization,
            res,
            OrderVariationNames.INSTANCE,
            seats, categoryFactory)
        .build();
  }

  /**
   * Active itemizations come first, in bill order. When includeVoidedItems is set, voided ones
   * follow, each flagged through isVoided(true). Each itemization goes through
   * fromItemizationHistory, so the history tax and discount amounts are recorded.
   */
  public static List<CartItem> fromBillHistory(
      Bill bill,
      Res res,
      OrderVariationNamer variationNamer,
      boolean includeVoidedItems,
      List<Seat> seats,
      CatalogModelCategoryFactory categoryFactory) {
    List<CartItem> items = new ArrayList<>();
    // If the cart has no line items, or no itemization list, no active items are added; voided
    // ones can still be added below.
    if (!(bill.cart.line_items == null || bill.cart.line_items.itemization == null)) {
      for (Itemization itemization : bill.cart.line_items.itemization) {
        items.add(
            new CartItem.Builder()
                .fromItemizationHistory(itemization, res, variationNamer, seats,
                    categoryFactory)
                .build());
      }
    }
    // Each null level is checked separately, so a bill without voids adds nothing here.
    if (includeVoidedItems
        && bill.cart.line_items != null
        && bill.cart.line_items.void_itemization != null) {
      for (Itemization itemization2 : bill.cart.line_items.void_itemization) {
        items.add(
            new CartItem.Builder()
                .fromItemizationHistory(itemization2, res, variationNamer, seats, categoryFactory)
                .isVoided(true)
                .build());
      }
    }
    return unmodifiableList(items);
  }

  /** Interface for functions that transform an item into another item. */
  public interface Transform {
    /**
     * Returns an item, normally a new one made with buildUpon, since instances are not modified in
     * place.
     */
    CartItem apply(CartItem item);
  }

  /**
   * Never null on a built item: build calls ensureIdPair, which creates a random client id when
   * none was set.
   */
  public final IdPair idPair;
  /**
   * Defaults to the moment the Builder was created. Readers replace it with the parsed creation
   * date when one is present.
   */
  public final Date createdAt;
  public final Itemization.QuantityEntryType quantityEntryType;
  /**
   * Defaults to one. It is parsed from the proto's quantity string on read and written back with
   * toPlainString, so no exponent notation is sent.
   */
  public final BigDecimal quantity;
  /**
   * Defaults to CUSTOM_AMOUNT in the Builder. Setting a non-blank itemId switches it to
   * ITEM_VARIATION, and isCustomItem reads it.
   */
  public final Itemization.Configuration.BackingType backingType;
  public final String itemAbbreviation;
  public final String itemName;
  /**
   * Null unless the item was read from bill history. When it is null, isTaxed falls back to
   * scanning appliedTaxes.
   */
  private final Boolean isTaxedInTransactionsHistory;
  /**
   * Maps adjustment ids to the applied amounts recorded in history, covering both fee and discount
   * line items. Null for items that were not read from history.
   */
  public final Map<String, Long> itemizedAdjustmentAmountsFromTransactionsHistoryById;
  /**
   * Never null on a built item, because the constructor rejects null. It decides which price
   * unitPriceOrNull returns.
   */
  public final OrderVariation selectedVariation;
  private final boolean showVariationNameOverride;
  public final Itemization.BackingDetails backingDetails;
  /**
   * Always recomputed by the Builder from selectedModifiers, so it matches that field whenever
   * either one is set.
   */
  private final Map<String, OrderModifier> appliedModifiers;
  /**
   * An unmodifiable copy, sorted by AdjustmentComparator into calculation order.
   */
  public final Map<String, Tax> appliedTaxes;
  /**
   * When the Builder was given no defaults, this is the same map instance as appliedTaxes.
   */
  public final Map<String, Tax> defaultTaxes;
  /**
   * Falls back to appliedTaxes when unset, so usingExactlyRuleBasedTaxes is then true.
   */
  public final Map<String, Tax> ruleBasedTaxes;
  /**
   * Ids of taxes the merchant edited by hand. withRuleBasedTaxes clears them.
   */
  public final Set<String> merchantEditedTaxIds;
  public final Map<String, Discount> appliedDiscounts;
  /**
   * Ids of discounts that a pricing rule added. addPricingEngineAppliedDiscount also puts each one
   * in appliedDiscounts, and getDiscountLineItems uses this set to flag those line items.
   */
  public final Set<String> pricingRuleAppliedDiscounts;

  /** @return adjustments applied to this item, in the order in which they should be calculated. */
  @Override public Map<String, Discount> appliedDiscounts() {
    return appliedDiscounts;
  }

  public final String color;
  public final String itemId;
  public final String itemDescription;
  public final String merchantCatalogObjectToken;
  @JsonAdapter(CatalogModelCategoryJsonAdapter.class)
  public final CatalogModelCategory category;
  public final List<EmployeeAttribution> attributedEmployees;
  /**
   * Not final, unlike most fields, and set from the Builder.
   */
  public Long serviceStartTime = null;
  public final boolean lockConfiguration;
  /**
   * Keyed by client ordinal. When read from a cart, each ordinal is the list's position in the
   * backing available options.
   */
  public final SortedMap<Integer, OrderModifierList> modifierLists;
  /**
   * The outer key is a modifier list (bank) ordinal and the inner key is an option ordinal.
   * Builder.selectedModifiers drops empty banks, but deselectModifier can leave one behind.
   */
  public final SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers;
  public final String photoToken;
  public final String photoUrl;
  private final DiningOption selectedDiningOption;
  public final List<OrderVariation> variations;
  /**
   * Set while parsing an open cart itemization, when any parsed modifier is marked hidden from the
   * customer.
   */
  private final boolean hasHiddenModifier;

  public final boolean isEcomAvailable;
  private final boolean skipModifierDetailScreen;
  public final Money variablePrice;
  public final Money overridePrice;
  public final String notes;
  public final Itemization.FeatureDetails featureDetails;
  public final OrderDestination destination;
  public final String courseId;
  public final List<CatalogItemOption> itemOptions;
  public final List<Itemization.Event> events;
  private final boolean isVoided;
  /**
   * If either of two items has this set, canCoalesce refuses to merge them.
   */
  private final boolean preventsCoalescing;

  public String categoryId() {
    // Null when there is no category, so isUncategorized then sees a blank id.
    return category == null ? null : category.getId();
  }

  public boolean isUncategorized() {
    return isBlank(categoryId());
  }

  public boolean hasSelectedModifiers() {
    // Checks each bank's size, because deselectModifier can leave an empty bank that is still a
    // key of the map.
    for (SortedMap<Integer, OrderModifier> modifierMap : selectedModifiers.values()) {
      if (modifierMap.size() > 0) {
        return true;
      }
    }
    return false;
  }

  public boolean hasNonFreeSelectedModifier() {
    // Stops at the first modifier that is not free. Items with only free modifiers, or none,
    // return false.
    for (SortedMap<Integer, OrderModifier> modifierMap : selectedModifiers.values()) {
      for (OrderModifier modifier : modifierMap.values()) {
        if (!modifier.isFreeModifier()) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean shouldSkipModifierDetailScreen() {
    return skipModifierDetailScreen;
  }

  public boolean hasHiddenModifier() {
    return hasHiddenModifier;
  }

  public boolean usingExactlyRuleBasedTaxes() {
    // Map equality ignores order and compares entries. It is true whenever no rule-based taxes
    // were given, because the field then holds the appliedTaxes instance.
    return appliedTaxes.equals(ruleBasedTaxes);
  }

  public CartItem withRuleBasedTaxes() {
    // The result's applied taxes become the rule-based set. Default and rule-based taxes carry
    // over unchanged through buildUpon.
    return buildUpon()
        .appliedTaxes(ruleBasedTaxes)
        // Also resets the merchant manually edited tax state.
        .clearUserEditedTaxIds()
        .build();
  }

  public boolean isInteresting() {
    // Any catalog id, note, photo URL or positive base amount makes an item interesting. A
    // nameless zero-amount custom item is not. canBeComped and canBeUncomped need this to be true.
    return !isBlank(itemId)
        || !isBlank(notes)
        || !isBlank(photoUrl)
        || baseAmount() > 0;
  }

  public boolean shouldShowVariationName() {
    // Needs a non-blank display name. Beyond that, it needs either the override flag or more than
    // one variation, so a one-variation item without the override hides the name.
    return (showVariationNameOverride || variations.size() > 1) &&
        !isBlank(selectedVariation.getDisplayName());
  }

  /**
   * The dining option selected for this item. <code>null</code> if we want to use the order-level
   * dining option.
   *
   * Note that this is distinct from {@link #destination}; it does not carry course information.
   */
  @Override public DiningOption getSelectedDiningOption() {
    return selectedDiningOption;
  }

  @Override public CartItem setSelectedDiningOption(DiningOption diningOption) {
    // Returns a copy. A null argument clears the item-level choice, so the order-level option
    // applies again.
    return buildUpon().selectedDiningOption(diningOption).build();
  }

  public DiningOption getDiningOption(DiningOption orderDestination) {
    // Falls back to the order-level option passed in when this item has none of its own.
    return hasDiningOption() ? selectedDiningOption : orderDestination;
  }

  public boolean hasDiningOption() {
    return selectedDiningOption != null;
  }

  /** Should the UI show this item's dining option, given the order-level dining option? */
  public boolean shouldShowDiningOption(String cartDiningOptionName) {
    // Compares by name. With no option of its own, or the same name as the cart's, the item shows
    // nothing.
    return selectedDiningOption != null
        && !selectedDiningOption.getName().equals(cartDiningOptionName);
  }

  public boolean isSameLibraryItem(CartItem other) {
    // Used to decide whether two lines are really one. Discounts are compared by id set only,
    // while taxes must match entry for entry. Notes only need to match by hasTextDifference.
    // Because the item must have a non-blank itemId, a custom item never matches, not even itself.
    return !isBlank(itemId) // itemId needs to exist
        && lockConfiguration == other.lockConfiguration // state of feature is the same
        && Objects.equal(itemId, other.itemId)
        && Objects.equal(variablePrice, other.variablePrice)
        && Objects.equal(overridePrice, other.overridePrice)
        && Objects.equal(selectedVariation, other.selectedVariation)
        && Objects.equal(selectedModifiers, other.selectedModifiers)
        && Objects.equal(selectedDiningOption, other.selectedDiningOption)
        && Objects.equal(appliedTaxes, other.appliedTaxes)
        && Objects.equal(appliedDiscounts.keySet(), other.appliedDiscounts.keySet())
        && Objects.equal(attributedEmployees, other.attributedEmployees)
        && !Strings.hasTextDifference(notes, other.notes);
  }

  /**
   * Tests whether the passed item can be coalesced with this one.
   */
  public boolean canCoalesce(CartItem other) {
    // Gift cards and unit-priced variations never merge, even when every other field matches.
    return !isGiftCard()
        && !selectedVariation.isUnitPriced()
        && isSameLibraryItem(other)
        && !preventsCoalescing
        && !other.preventsCoalescing;
  }

  /**
   * Is the unit price of this item less expensive than the other's? Accounts for modifiers.
   */
  public boolean isLessExpensiveThan(CartItem other) {
    // Strictly less: the comparison is the negation of greater-or-equal, so equal prices give
    // false. Both items must have a unit price.
    return !MoneyMath.greaterThanOrEqualTo(unitPriceWithModifiers(), other.unitPriceWithModifiers());
  }

  public boolean isAsExpensiveAs(CartItem other) {
    return MoneyMath.isEqual(unitPriceWithModifiers(), other.unitPriceWithModifiers());
  }

  public boolean isPriceOverridden() {
    // Only fixed-priced variations count, since variable-priced items carry their price in
    // variablePrice.
    return selectedVariation.isFixedPriced() && overridePrice != null;
  }

  /** Determines whether this item has a price: i.e. that {@link #price} will not fail. */
  public boolean hasUnitPrice() {
    return unitPriceOrNull() != null;
  }

  /** The unit price of this item, or null if there is none. */
  public Money unitPriceOrNull() {
    // Order of precedence: the override price for a fixed-priced variation, then the variable
    // price, then the variation's catalog price. For example, a fixed 500 variation with an
    // override of 450 returns 450, and one with no override returns 500.
    return isPriceOverridden() ? overridePrice
        : selectedVariation.isVariablePriced() ? variablePrice
            : selectedVariation.getPrice();
  }

  /** The unit price of this item including modifiers. */
  public Money unitPriceWithModifiers() {
    // Requires a unit price, because the amount is read without a null check.
    long priceAmount = unitPriceOrNull().amount;
    long modifiersAmount = 0;

    // Adds each non-free modifier's price already multiplied by its own quantity. For example, a
    // unit price of 500 with non-free modifiers at 100 and 50 gives 650. Free modifiers are
    // skipped, so their possibly-null price is never read.
    for (SortedMap<Integer, OrderModifier> modifierMap : selectedModifiers.values()) {
      for (OrderModifier modifier : modifierMap.values()) {
        if (!modifier.isFreeModifier()) {
          modifiersAmount += modifier.getBasePriceTimesModifierQuantityOrNull().amount;
        }
      }
    }

    // The sum is labelled with the unit price's currency, so the modifier amounts are taken to be
    // in that same currency.
    return MoneyBuilder.of(priceAmount + modifiersAmount, unitPriceOrNull().currency_code);
  }

  /**
   * The unit price amount of this cart item, without modifiers. Fails if there is no unit price.
   */
  @Override public long price() {
    // checkState fails when there is no price, so calculations cannot silently use zero.
    checkState(hasUnitPrice(), "Price not available");

    return unitPriceOrNull().amount;
  }

  @Override public BigDecimal quantity() {
    return quantity;
  }

  /**
   * The base amount for this cart item: the total amount before any adjustments.
   */
  @Override public long baseAmount() {
    // Delegated to the shared quantity calculations, which get price, quantity and modifiers
    // through the Item interface.
    return SharedCalculationsKt.itemBaseAmount(this);
  }

  /**
   * The base amount of this cart item as Money, in the currency of its unit price.
   */
  public Money total() {
    // Fails when there is no unit price, since the currency comes from it.
    return MoneyBuilder.of(baseAmount(), unitPriceOrNull().currency_code);
  }

  public boolean isGiftCard() {
    return getItemType() == com.squareup.api.items.Item.Type.GIFT_CARD;
  }

  public com.squareup.api.items.Item.Type getItemType() {
    // A backing catalog item's own type takes precedence. Otherwise gift card details on the
    // variation mark a gift card, and anything else is REGULAR.
    if (backingDetails != null && backingDetails.item != null) {
      return backingDetails.item.type;
    }

    if (selectedVariation != null && selectedVariation.getGiftCardDetails() != null) {
      return com.squareup.api.items.Item.Type.GIFT_CARD;
    }

    return com.squareup.api.items.Item.Type.REGULAR;
  }

  public String getGiftCardServerToken() {
    // Null for anything that is not a gift card variation.
    if (selectedVariation != null && selectedVariation.getGiftCardDetails() != null) {
      return selectedVariation.getGiftCardDetails().gift_card_server_id;
    }

    return null;
  }

  /** Applied modifiers, derived from {@link #selectedModifiers}. */
  @Override public Map<String, OrderModifier> appliedModifiers() {
    return appliedModifiers;
  }

  /** @return adjustments applied to this item, in the order in which they should be calculated. */
  @Override public Map<String, Tax> appliedTaxes() {
    return appliedTaxes;
  }

  public com.squareup.server.payment.Itemization buildItemization(AdjustedItem adjustedItem,
      CurrencyCode currencyCode) {
    // Carries the amounts the calculator collected per adjustment id, taxes and discounts
    // together, in the given currency.
    List<ItemizedAdjustment> itemizedAdjustments = getItemizedAdjustments(adjustedItem, currencyCode);
    List<ItemModifier> itemModifiers = new ArrayList<>();
    for (SortedMap<Integer, OrderModifier> modifierMap : selectedModifiers.values()) {
      for (OrderModifier modifier : modifierMap.values()) {
        Money modifierPrice = modifier.getBasePriceTimesModifierQuantityOrNull();
        // A modifier with no price is written as zero in the request currency rather than left
        // null.
        if (modifierPrice == null) {
          modifierPrice = MoneyBuilder.of(0L, currencyCode);
        }
        itemModifiers.add(new ItemModifier(modifier.getModifierId(),
            modifier.getItemModifierName(), modifierPrice));
      }
    }
    // The total comes from the adjusted calculation, so it already reflects discounts and taxes,
    // not just price times quantity.
    Money totalMoney = MoneyBuilder.of(adjustedItem.getAdjustedTotal(), currencyCode);
    // The variation name is only sent when the user configured it, and is null otherwise.
    String variationName = selectedVariation.hasUserConfiguredName()
        ? Strings.valueOrDefault(selectedVariation.getDisplayName(), (String) null)
        : null;
    return com.squareup.server.payment.Itemization.forRequest(itemId, itemName, photoToken, notes,
        selectedVariation.getId(), variationName, quantity,
        selectedVariation.getQuantityPrecision(), selectedVariation.getUnitName(),
        selectedVariation.getUnitAbbreviation(), unitPriceOrNull(), totalMoney,
        itemizedAdjustments, itemModifiers, color);
  }

  private List<ItemizedAdjustment> getItemizedAdjustments(AdjustedItem adjustedItem,
      CurrencyCode currencyCode) {
    List<ItemizedAdjustment> adjustments = new ArrayList<>();
    // Produces one adjustment per entry, keeping the calculator map's order. Amounts are wrapped
    // in Money of the given currency without conversion.
    for (Map.Entry<String, Long> entry : adjustedItem.getTotalCollectedPerAdjustment().entrySet()) {
      adjustments.add(new ItemizedAdjustment(entry.getKey(),
          MoneyBuilder.of(entry.getValue().longValue(), currencyCode)));
    }
    return adjustments;
  }

  public Itemization getItemizationProto(AdjustedItem adjustedItem,
      boolean discountApplicationIdEnabled) {
    // Builds the Itemization proto the way the cart readers expect to get it back. Backing
    // details, configuration, amounts and blocklists come from the private helpers below.
    return new Itemization.Builder()
        .itemization_id_pair(idPair)
        .created_at(ISO8601Dates.tryBuildISO8601Date(createdAt))
        .quantity(quantity.toPlainString())
        .measurement_unit(selectedVariation.getQuantityUnitOverride())
        .quantity_entry_type(quantityEntryType)
        .custom_note(notes)
        .configuration(getConfiguration(adjustedItem, discountApplicationIdEnabled))
        .write_only_backing_details(getBackingDetails())
        .amounts(getAmounts(adjustedItem))
        .event(events)
        .employee_attributions(attributedEmployees)
        .feature_details(getFeatureDetailsWithBlocklists())
        .build();
  }

  private BackingDetails getBackingDetails() {
    BackingDetails.Builder builder;
    // Starts from any stored backing details, so fields this method does not set are kept.
    if (backingDetails == null) {
      builder = new BackingDetails.Builder();
    } else {
      builder = backingDetails.newBuilder();
    }
    // Always replaced with the sparse form: only the selected variation and the lists that have
    // selected options.
    builder.available_options(getSparseAvailableOptions());
    // Only custom item variations get a freshly built item. Other backing types keep whatever item
    // the stored details hold.
    if (backingType == Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION) {
      builder.item(getItem());
    }
    return builder.build();
  }

  private Itemization.Configuration getConfiguration(AdjustedItem adjustedItem,
      boolean discountApplicationIdEnabled) {
    // The category's menu category is written when there is one. The unit price goes out again as
    // item_variation_price_money, which parseVariations compares with the catalog price on read.
    return new Itemization.Configuration.Builder()
        .selected_options(getSelectedOptions(adjustedItem, discountApplicationIdEnabled))
        .category(category == null ? null : category.getMenuCategory())
        .backing_type(backingType)
        .item_variation_price_money(unitPriceOrNull())
        .build();
  }

  /** Feature details with the blacklisted discounts and blocklisted taxes written into them. */
  private Itemization.FeatureDetails getFeatureDetailsWithBlocklists() {
    // If both sets are null or empty, the stored feature details are returned untouched, possibly
    // null.
    boolean hasBlacklistedDiscounts =
        blacklistedDiscounts != null && !blacklistedDiscounts.isEmpty();
    boolean hasBlocklistedTaxes = blocklistedTaxes != null && !blocklistedTaxes.isEmpty();
    if (!hasBlacklistedDiscounts && !hasBlocklistedTaxes) {
      return featureDetails;
    }
    Itemization.FeatureDetails.Builder builder;
    if (featureDetails == null) {
      builder = new Itemization.FeatureDetails.Builder();
    } else {
      builder = featureDetails.newBuilder();
    }
    // A fresh pricing engine state replaces any state already in the feature details, so its other
    // fields are not carried over.
    Itemization.FeatureDetails.PricingEngineState.Builder pricingEngineState =
        new Itemization.FeatureDetails.PricingEngineState.Builder();
    if (hasBlacklistedDiscounts) {
      pricingEngineState.blacklisted_discount_ids(new ArrayList<>(blacklistedDiscounts));
    }
    if (hasBlocklistedTaxes) {
      pricingEngineState.blocklisted_tax_ids(new ArrayList<>(blocklistedTaxes));
    }
    builder.pricing_engine_state(pricingEngineState.build());
    return builder.build();
  }

  private com.squareup.api.items.Item getItem() {
    // The type comes from getItemType, so a backing item's own type takes precedence here too.
    com.squareup.api.items.Item.Type itemType = getItemType();
    // Gift card names carry the PAN suffix; strip it back off for the backing item.
    String storedItemName = itemType == com.squareup.api.items.Item.Type.GIFT_CARD
        ? Strings.removeSuffix(itemName, GIFT_CARD_NAME_SEPARATOR,
            selectedVariation.getGiftCardDetails().pan_suffix)
        : itemName;
    // Also records skips_modifier_screen, which fromCartItemization reads back into
    // skipModifierDetailScreen.
    return new com.squareup.api.items.Item.Builder()
        .name(storedItemName)
        .id(itemId)
        .abbreviation(itemAbbreviation)
        .skips_modifier_screen(skipModifierDetailScreen)
        .type(itemType)
        .build();
  }

  private SelectedOptions getSelectedOptions(AdjustedItem adjustedItem,
      boolean discountApplicationIdEnabled) {
    // Each part is built first. If all of them are empty, selected_options is left out entirely.
    ItemVariationDetails variationDetails = getItemVariationDetails();
    List<ModifierOptionLineItem> modifierOptionLineItems = getModifierOptionLineItems();
    List<DiscountLineItem> discountLineItems =
        getDiscountLineItems(adjustedItem, discountApplicationIdEnabled);
    List<FeeLineItem> feeLineItems = getFeeLineItems(adjustedItem);
    DiningOptionLineItem diningOptionLineItem = getDiningOptionLineItem();
    if (variationDetails == null
        && modifierOptionLineItems.isEmpty()
        && discountLineItems.isEmpty()
        && feeLineItems.isEmpty()
        && diningOptionLineItem == null) {
      // Returning null means the configuration has no selected options, and fromCartItemization
      // then returns early without touching taxes or discounts.
      return null;
    }
    return new SelectedOptions.Builder()
        .item_variation_details(variationDetails)
        .modifier_option(modifierOptionLineItems)
        .discount(discountLineItems)
        .fee(feeLineItems)
        .dining_option(diningOptionLineItem)
        .build();
  }

  /** Available options limited to the selected variation and the lists of selected modifiers. */
  private AvailableOptions getSparseAvailableOptions() {
    // Custom items send no available options.
    if (isCustomItem()) {
      return null;
    }
    List<ModifierList> availableModifierLists = new ArrayList<>();
    // Walks the selected modifier banks, not every list. Lists with no selected options are not
    // written out.
    for (Map.Entry<Integer, SortedMap<Integer, OrderModifier>> entry : selectedModifiers.entrySet()) {
      List<ItemModifierOption> options = new ArrayList<>();
      for (OrderModifier modifier : entry.getValue().values()) {
        // Options without backing details cannot be sent, so they are skipped.
        if (modifier.hasBackingDetails()) {
          options.add(modifier.getBackingDetails());
        }
      }
      Integer listOrdinal = entry.getKey();
      // A bank whose ordinal has no matching modifier list is left out of the output.
      if (modifierLists.containsKey(listOrdinal)) {
        ItemModifierList itemModifierList = modifierLists.get(listOrdinal).itemModifierList;
        for (ItemModifierOption option : options) {
          // Fails when a selected option names a different list id than the list at its bank
          // ordinal, since that would pair options with the wrong list.
          checkState(option.modifier_list.id.equals(itemModifierList.id),
              "ItemModifierOption: %s is not part of ItemModifierList: %s", option,
              itemModifierList);
        }
        availableModifierLists.add(new ModifierList.Builder()
            .modifier_option(options)
            .modifier_list(itemModifierList)
            .build());
      }
    }
    // Only the selected variation is listed. parseVariations then sees just that one, so after a
    // round trip variations holds one entry.
    return new AvailableOptions.Builder()
        .item_variation(singletonList(selectedVariation.getItemVariation()))
        .modifier_list(availableModifierLists)
        .build();
  }

  private ItemVariationDetails getItemVariationDetails() {
    // No details are written for a custom item unless it is a gift card, so gift card details
    // still reach the server.
    if (selectedVariation == null) {
      return null;
    }
    if (isCustomItem() && !isGiftCard()) {
      return null;
    }
    // The write-only part carries the catalog variation and measurement unit. The display part and
    // the name flag are read back by OrderVariation.of and parseVariations.
    return new ItemVariationDetails.Builder()
        .write_only_backing_details(new ItemVariationDetails.BackingDetails.Builder()
            .item_variation(selectedVariation.getItemVariation())
            .measurement_unit(selectedVariation.getQuantityUnit())
            .build())
        .read_only_display_details(selectedVariation.getDisplayDetails())
        .display_variation_name(shouldShowVariationName())
        .gift_card_details(selectedVariation.getGiftCardDetails())
        .build();
  }

  protected List<ModifierOptionLineItem> getModifierOptionLineItems() {
    List<ModifierOptionLineItem> lineItems = new ArrayList<>();
    for (SortedMap<Integer, OrderModifier> modifierMap : selectedModifiers.values()) {
      for (OrderModifier modifier : modifierMap.values()) {
        if (modifier.hasBackingDetails()) {
          // The item quantity is passed in, so each modifier line item reflects the whole line.
          // The currency comes from the unit price.
          lineItems.add(modifier.toModifierOptionLineItem(quantity, unitPriceOrNull().currency_code));
        }
      }
    }
    return lineItems;
  }

  public List<FeeLineItem> getFeeLineItems(AdjustedItem adjustedItem) {
    CurrencyCode currencyCode = unitPriceOrNull().currency_code;
    List<FeeLineItem> feeLineItems = new ArrayList<>();
    // Only adjustments whose id is an applied tax become fee line items. Discount entries from the
    // same map are skipped here.
    for (ItemizedAdjustment adjustment : getItemizedAdjustments(adjustedItem, currencyCode)) {
      Tax tax = appliedTaxes.get(adjustment.getId());
      if (tax != null) {
        // The collected amount becomes the applied money. The two remaining arguments are passed
        // as null.
        feeLineItems.add(tax.buildFeeLineItem(adjustment.getApplied(), null, null));
      }
    }
    return feeLineItems;
  }

  public List<DiscountLineItem> getDiscountLineItems(AdjustedItem adjustedItem,
      boolean discountApplicationIdEnabled) {
    List<DiscountLineItem> discountLineItems = new ArrayList<>();
    for (ItemizedAdjustment adjustment
        : getItemizedAdjustments(adjustedItem, unitPriceOrNull().currency_code)) {
      // Adjustment ids that match no applied discount, such as tax ids, are skipped.
      Discount discount = appliedDiscounts.get(adjustment.getId());
      if (discount != null) {
        // The last argument tells whether a pricing rule added this discount, using
        // pricingRuleAppliedDiscounts.
        discountLineItems.add(discount.buildDiscountLineItem(adjustment.getApplied(),
            discountApplicationIdEnabled, pricingRuleAppliedDiscounts.contains(discount.id)));
      }
    }
    // With application ids enabled, line items are merged by Discounts.toMergedDiscountLineItems
    // before they are returned.
    if (discountApplicationIdEnabled) {
      return Discounts.toMergedDiscountLineItems(discountLineItems);
    }
    return discountLineItems;
  }

  public boolean isService() {
    // True only when the feature details carry appointment service details.
    return featureDetails != null && featureDetails.appointments_service_details != null;
  }

  public Duration getDuration() {
    // Requires isService, since the service details are read without a null check.
    return Duration.ofMillis(featureDetails.appointments_service_details.service_duration);
  }

  private DiningOptionLineItem getDiningOptionLineItem() {
    if (selectedDiningOption == null) {
      return null;
    }
    // A dining option that already has a scope is written as it is.
    if (selectedDiningOption.getApplicationScope() != null) {
      return selectedDiningOption.buildDiningOptionLineItem();
    }
    // Without a scope, it is written as a copy scoped to this itemization.
    return selectedDiningOption.copy(ApplicationScope.ITEMIZATION_LEVEL).buildDiningOptionLineItem();
  }

  private Itemization.Amounts getAmounts(AdjustedItem adjustedItem) {
    Money unitPrice = unitPriceOrNull();
    CurrencyCode currencyCode = unitPrice.currency_code;
    // All amounts here use the unit price's currency, so an item without a unit price cannot be
    // converted.
    Money totalMoney = MoneyBuilder.of(adjustedItem.getAdjustedTotal(), currencyCode);
    Timber.tag("CartItem").d("ONCALL-109446: CartItem with totalMoney: %d", totalMoney.amount);
    // A missing taxable subtotal is written as zero.
    long taxableAmount = adjustedItem.getTaxableSubtotal() != null
        ? adjustedItem.getTaxableSubtotal().longValue()
        : 0L;
    // The unit price and unit price times quantity come from the item. Discounts, taxes, total and
    // gross sales come from the adjusted calculation.
    return new Itemization.Amounts.Builder()
        .item_variation_price_money(unitPrice)
        .item_variation_price_times_quantity_money(
            SharedCalculationsKt.itemVariationPriceTimesQuantityMoney(unitPrice, quantity))
        .discount_money(MoneyBuilder.of(adjustedItem.getTotalCollectedForAllDiscounts(), currencyCode))
        .tax_money(MoneyBuilder.of(adjustedItem.getTotalCollectedForAllTaxes(), currencyCode))
        .total_money(totalMoney)
        .taxable_amount(MoneyBuilder.of(taxableAmount, currencyCode))
        .gross_sales_money(MoneyBuilder.of(adjustedItem.getBaseAmount(), currencyCode))
        .build();
  }

  @Override public String toString() {
    // Shows only the first four characters of the client id, next to quantity, name and unit
    // price.
    return "OrderItem (" + idPair.client_id.substring(0, 4) + "){" + quantity.toPlainString()
        + " x \"" + itemName + "\" @ " + unitPriceOrNull() + "}";
  }

  @Override public final int hashCode() {
    // Identity-based: two items with equal fields are still different. Both methods are final, so
    // subclasses keep this.
    return super.hashCode();
  }

  @Override public final boolean equals(Object o) {
    return super.equals(o);
  }

  /** Builds CartItem instances. */
  public static class Builder {
    private IdPair idPair;
    /**
     * The creation time defaults to when the Builder was made, unless a reader or caller sets it.
     */
    private Date createdAt = new Date();
    private Itemization.QuantityEntryType quantityEntryType =
        Itemization.QuantityEntryType.MANUALLY_ENTERED;
    private BigDecimal quantity = BigDecimal.ONE;
    private Itemization.Configuration.BackingType backingType =
        Itemization.Configuration.BackingType.CUSTOM_AMOUNT;
    private String itemAbbreviation = "";
    private Boolean isTaxedInTransactionsHistory;
    private Map<String, Long> itemizedAdjustmentAmountsFromTransactionsHistoryById;
    private String itemName = "";
    /**
     * Starts as the custom item variation, so a Builder with nothing set still builds an item with
     * a non-null selected variation.
     */
    private OrderVariation selectedVariation = OrderVariation.CUSTOM_ITEM_VARIATION;
    private boolean showVariationNameOverride = false;
    private String color;
    private String photoToken;
    private String photoUrl;
    /**
     * LinkedHashMap keeps insertion order for the Builder. The constructor sorts into calculation
     * order anyway.
     */
    private final Map<String, Discount> appliedDiscounts = new LinkedHashMap<>();
    private final Set<String> pricingEngineAppliedDiscounts = new LinkedHashSet<>();
    private final Set<String> blacklistedDiscounts = new LinkedHashSet<>();
    private final Set<String> blocklistedTaxes = new LinkedHashSet<>();
    private final Map<String, Tax> appliedTaxes = new LinkedHashMap<>();
    /**
     * Null means unset. The constructor then reuses applied taxes as the rule-based taxes;
     * defaultTaxes below works the same way.
     */
    private Map<String, Tax> ruleBasedTaxes = null;
    private Map<String, Tax> defaultTaxes = null;
    private final Set<String> userEditedTaxIds = new LinkedHashSet<>();
    private String itemId;
    private String itemDescription;
    private String merchantCatalogObjectToken;
    private final List<CatalogItemOption> itemOptions = new ArrayList<>();
    @JsonAdapter(CatalogModelCategoryJsonAdapter.class)
    private CatalogModelCategory category = null;
    private List<EmployeeAttribution> attributedEmployees = new ArrayList<>();
    private Long serviceStartTime = null;
    private Money variablePrice;
    private Money overridePrice;
    private final List<OrderVariation> variations = new ArrayList<>();
    private String notes;
    private Itemization.FeatureDetails featureDetails;
    private OrderDestination destination;
    private String courseId;
    private final List<Event> events = new ArrayList<>();
    private boolean isVoided;
    private boolean preventsCoalescing;
    private BackingDetails backingDetails;
    private SortedMap<Integer, OrderModifierList> modifierLists = new TreeMap<>();
    private boolean lockConfiguration;
    /**
     * Replaced through selectedModifiers, which normalizes, or changed in place by selectModifier
     * and deselectModifier. Each of them recomputes appliedModifiers.
     */
    private SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers = new TreeMap<>();
    private Map<String, OrderModifier> appliedModifiers = new LinkedHashMap<>();
    private boolean skipModifierDetailScreen = false;
    private boolean hasHiddenModifier = false;
    private DiningOption selectedDiningOption;
    private boolean isEcomAvailable;

    public Builder() {
    }

    Builder(CartItem item) {
      // Copies every field of the item through the public setters, so the setters' side effects
      // run here too.
      appliedDiscounts(item.appliedDiscounts);
      appliedTaxes(item.appliedTaxes);
      backingDetails(item.backingDetails);
      color(item.color);
      createdAt(item.createdAt);
      ruleBasedTaxes(item.ruleBasedTaxes);
      defaultTaxes(item.defaultTaxes);
      merchantEditedTaxIds(item.merchantEditedTaxIds);
      idPair(item.idPair);
      backingType(item.backingType);
      isTaxedInTransactionsHistory(item.isTaxedInTransactionsHistory);
      itemizedAdjustmentAmountsFromTransactionsHistoryById(
          item.itemizedAdjustmentAmountsFromTransactionsHistoryById);
      // itemAbbreviation is set before itemName so the item's own abbreviation is kept. itemName
      // only derives one when the current abbreviation is blank.
      itemAbbreviation(item.itemAbbreviation);
      itemId(item.itemId);
      itemName(item.itemName);
      itemDescription(item.itemDescription);
      category(item.category);
      attributedEmployees(item.attributedEmployees);
      serviceStartTime(item.serviceStartTime);
      lockConfiguration(item.lockConfiguration);
      // Default and rule-based taxes arrive as the item's resolved maps, never null. The copy
      // therefore always has explicit maps, even if they were fallbacks before.
      modifierLists(item.modifierLists);
      notes(item.notes);
      photoToken(item.photoToken);
      photoUrl(item.photoUrl);
      pricingEngineAppliedDiscounts(item.pricingRuleAppliedDiscounts);
      blacklistedDiscounts(item.blacklistedDiscounts);
      blocklistedTaxes(item.blocklistedTaxes);
      quantity(item.quantity);
      quantityEntryType(item.quantityEntryType);
      selectedDiningOption(item.selectedDiningOption);
      selectedModifiers(item.selectedModifiers);
      // selectedVariation clears the variable price for fixed-priced variations, so it runs before
      // variablePrice restores the item's own value.
      selectedVariation(item.selectedVariation);
      showVariationNameOverride(item.showVariationNameOverride);
      skipModifierDetailScreen(item.skipModifierDetailScreen);
      hasHiddenModifier(item.hasHiddenModifier);
      variablePrice(item.variablePrice);
      overridePrice(item.overridePrice);
      variations(item.variations);
      events(item.events);
      isVoided(item.isVoided);
      preventsCoalescing(item.preventsCoalescing);
      // Seats come from the current destination so that rebuilding from feature details can
      // resolve seating again.
      List<Seat> seats =
          item.destination != null ? item.destination.getSeats() : emptyList();
      // featureDetails may set courseId and destination from the details. The two setters that
      // follow then overwrite both with the item's own values.
      featureDetails(item.featureDetails, seats);
      destination(item.destination);
      courseId(item.courseId);
      itemOptions(item.itemOptions);
      isEcomAvailable(item.isEcomAvailable);
      merchantCatalogObjectToken(item.merchantCatalogObjectToken);
    }

    public Builder of(com.squareup.server.payment.Itemization itemization) {
      // Copies display fields from a server payment itemization. itemId switches the backing type
      // to ITEM_VARIATION when the id is not blank.
      color(itemization.color);
      itemId(itemization.item_id);
      itemName(itemization.getItemName());
      notes(itemization.getNotes());
      photoUrl(itemization.getImageUrl());
      quantity(itemization.getItemQuantity());
      // Set before the variation. If a fixed-priced variation is chosen next, selectedVariation
      // clears this price again.
      variablePrice(itemization.getPriceMoney());
      // Without a variation id, the default custom item variation stays selected.
      if (!isBlank(itemization.item_variation_id)) {
        selectedVariation(OrderVariation.ofFixedForReadOnly(itemization));
      }
      return this;
    }

    /** Sets the properties of a {@link BackingDetails#item} on the CartItem, as appropriate. */
    public Builder of(String color,
        String itemAbbreviation,
        String itemId,
        String itemName,
        String itemDescription,
        String photoUrl) {
      // Sets the item fields one by one. The abbreviation is set before the name, so a non-blank
      // abbreviation passed in is kept.
      color(color);
      itemAbbreviation(itemAbbreviation);
      itemId(itemId);
      itemName(itemName);
      itemDescription(itemDescription);
      photoUrl(photoUrl);
      return this;
    }

    /** Populates this builder from an itemization of a bill's history. */
    public Builder fromItemizationHistory(
        Itemization item,
        Res res,
        OrderVariationNamer nameOverride,
        List<Seat> seats, CatalogModelCategoryFactory categoryFactory) {
      // Same as the longer overload, with no service start time.
      return fromItemizationHistory(item, res, nameOverride, seats, null, categoryFactory);
    }

    /** Populates this builder from an itemization of a bill's history. */
    public Builder fromItemizationHistory(
        Itemization item,
        Res res,
        OrderVariationNamer nameOverride,
        List<Seat> seats,
        Long serviceItemizationStartTime, CatalogModelCategoryFactory categoryFactory) {

      // Reads a finished itemization. Taxes, discounts and amounts come from read-only display
      // details rather than from catalog backing data.
      idPair(item.itemization_id_pair);

      // Without a creation timestamp, the Builder keeps its default of the current time.
      if (item.created_at != null) {
        createdAt(Times.tryParseIso8601Date(item.created_at.date_string));
      }

      // The proto carries quantity as a decimal string, so a malformed value makes the BigDecimal
      // constructor throw.
      quantity(new BigDecimal(item.quantity));
      quantityEntryType(
          get(item.quantity_entry_type, Itemization.QuantityEntryType.MANUALLY_ENTERED));
      notes(item.custom_note);
      if (item.read_only_display_details != null) {
        // Sets backingType to ITEM_VARIATION for a non-blank id. The assignment from the
        // configuration just below replaces it.
        itemId(item.read_only_display_details.item.cogs_object_id);
      }
      // Set before any variation is chosen. Choosing a fixed-priced variation below clears it.
      variablePrice(item.amounts.item_variation_price_money);

      // Configuration
      backingType = item.configuration.backing_type;
      // Needs a non-null category factory, or nonNull fails.
      category(item.configuration.category, categoryFactory);
      attributedEmployees(item.employee_attributions);
      serviceStartTime(serviceItemizationStartTime);
      // This may also set courseId and destination from the feature details.
      featureDetails(item.feature_details, seats);
      // Both sets are replaced outright, and become empty when the feature details carry none.
      blacklistedDiscountsFromFeatureDetails(item.feature_details);
      blocklistedTaxesFromFeatureDetails(item.feature_details);

      SelectedOptions selected = item.configuration.selected_options;
      if (selected != null) {
        parseModifiersFromSelectedOptions(selected);

        // Each fee line becomes an applied tax built from its display details. Its applied amount
        // is recorded under the catalog object id.
        List<FeeLineItem> feeLineItems = get(selected.fee, Collections.<FeeLineItem>emptyList());
        Map<String, Long> postitemizationAmounts = new LinkedHashMap<>();
        for (FeeLineItem feeLineItem : feeLineItems) {
          Tax tax = Tax.Builder.from(feeLineItem.read_only_display_details).build();
          addAppliedTax(tax);

          postitemizationAmounts.put(feeLineItem.read_only_display_details.cogs_object_id,
              feeLineItem.amounts.applied_money.amount);
        }
        // Any fee line at all counts as taxed, whatever type it has. The answer is then stored, so
        // isTaxed no longer inspects appliedTaxes.
        isTaxedInTransactionsHistory(feeLineItems.size() > 0);
        ItemVariationDetails variationDetails = selected.item_variation_details;
        // Variation data is only used when there are display details or a backing item variation.
        // Otherwise the default custom variation stays.
        if (hasItemVariationOrDisplayDetails(variationDetails)) {
          OrderVariation variation = OrderVariation.of(
              variationDetails,
              nameOverride.fromItemVariationDetails(res, variationDetails),
              UnitDisplayData.fromItemization(res, item));
          variation.setQuantityUnitOverride(item.measurement_unit);
          selectedVariation(variation);
          Money priceMoney = item.amounts.item_variation_price_money;
          // For a fixed-priced variation, a history price that differs from the catalog price
          // becomes the override. For example, catalog 500 and history 450 give an override of
          // 450, while equal prices leave none.
          if (variation.isFixedPriced() && !MoneyMath.isEqualNullSafe(variation.getPrice(),
              priceMoney)) {
            overridePrice(priceMoney);
          }
          if (variationDetails.display_variation_name != null
              && variationDetails.display_variation_name) {
            showVariationNameOverride(true);
          }
        }

        // An item-level dining option is kept only when the itemization has one.
        if (selected.dining_option != null) {
          selectedDiningOption(DiningOption.of(selected.dining_option));
        }

        if (selected.discount != null) {
          // Only discount lines with display details are used. Their applied amounts join the fee
          // amounts in the same map.
          for (DiscountLineItem discountLineItem : selected.discount) {
            if (discountLineItem.read_only_display_details != null) {
              addAppliedDiscount(Discount.fromReadOnlyLineItem(discountLineItem));

              postitemizationAmounts.put(discountLineItem.read_only_display_details.cogs_object_id,
                  discountLineItem.amounts.applied_money.amount);
            }
          }
        }

        // Covers both taxes and discounts. It is only set when selected options exist.
        itemizedAdjustmentAmountsFromTransactionsHistoryById(
            postitemizationAmounts);
      }

      // Backing
      if (item.read_only_display_details != null && item.read_only_display_details.item != null) {
        String readOnlyItemName = item.read_only_display_details.item.name;
        // Gift cards get the card's PAN suffix appended to their name.
        if (selectedVariation != null && selectedVariation.getGiftCardDetails() != null) {
          if (isBlank(readOnlyItemName) && res != null) {
            readOnlyItemName = res.getString(com.squareup.common.card.R.string.gift_card);
          }
          readOnlyItemName =
              ensureSuffix(readOnlyItemName, GIFT_CARD_NAME_SEPARATOR,
                  selectedVariation.getGiftCardDetails().pan_suffix);
        }
        itemName(readOnlyItemName);

        itemDescription(item.read_only_display_details.item.description);
        color(item.read_only_display_details.item.color);
        photoUrl(item.read_only_display_details.item.image_url);
      }

      // Event stream
      events(item.event);

      // The event list is copied into the Builder's own list by events.
      return this;
    }

    private void parseModifiersFromSelectedOptions(SelectedOptions selectedOptions) {
      // Used when there are no modifier lists to group by. No modifierLists are set, so only the
      // selected modifiers are filled.
      List<ModifierOptionLineItem> modifierOptions = selectedOptions.modifier_option;
      if (modifierOptions != null) {
        SortedMap<Integer, SortedMap<Integer, OrderModifier>> listMap = new TreeMap<>();
        SortedMap<Integer, OrderModifier> optionMap = new TreeMap<>();
        // Every option goes into bank zero, keyed by its position. For example, three line items
        // give {0: {0: a, 1: b, 2: c}}.
        for (int i = 0; i < modifierOptions.size(); i++) {
          ModifierOptionLineItem optionLineItem = modifierOptions.get(i);
          OrderModifier modifier = OrderModifier.fromItemizationHistory(optionLineItem);
          optionMap.put(i, modifier);
        }
        listMap.put(0, optionMap);
        // Passing the map through the setter also recomputes the applied modifiers.
        selectedModifiers(listMap);
      }
    }

    /**
     * Populates this builder from an itemization of an open cart.
     */
    public Builder fromCartItemization(Itemization item,
        Res res,
        OrderVariationNamer nameOverride,
        boolean isDiscountApplicationIdEnabled,
        List<Seat> seats,
        CatalogModelCategoryFactory categoryFactory) {
      // Same as the full overload, with no replacement taxes and no service start time.
      return fromCartItemization(item, Collections.emptyMap(), res, nameOverride,
          isDiscountApplicationIdEnabled, seats, categoryFactory);
    }

    /**
     * Populates this builder from an itemization of an open cart.
     */
    public Builder fromCartItemization(Itemization item,
        Map<String, Tax> taxesById,
        Res res,
        OrderVariationNamer nameOverride,
        boolean isDiscountApplicationIdEnabled,
        List<Seat> seats,
        CatalogModelCategoryFactory categoryFactory) {
      // Same as the full overload, with no service start time.
      return fromCartItemization(item, taxesById, res, nameOverride,
          isDiscountApplicationIdEnabled, seats, null, categoryFactory);
    }

    /**
     * Populates this builder from an itemization of an open cart.
     */
    public Builder fromCartItemization(Itemization item,
        Map<String, Tax> taxesById,
        Res res,
        OrderVariationNamer nameOverride,
        boolean isDiscountApplicationIdEnabled,
        List<Seat> seats,
        Long serviceItemizationStartTime, CatalogModelCategoryFactory categoryFactory) {
      // Make sure the backing details always carry available options.
      BackingDetails backing = item.write_only_backing_details;
      // parseVariations and parseModifiers read backingDetails.available_options, so they must
      // find at least an empty value.
      if (backing == null) {
        backing = new BackingDetails.Builder()
            .available_options(emptyAvailableOptions())
            .build();
      } else if (backing.available_options == null) {
        backing = backing.newBuilder().available_options(emptyAvailableOptions()).build();
      }
      // Must be set before parseVariations and parseModifiers run further down, since they read
      // the Builder field rather than the proto.
      backingDetails(backing);

      // Configuration
      category(item.configuration.category, categoryFactory);
      attributedEmployees(item.employee_attributions);
      serviceStartTime(serviceItemizationStartTime);

      // Backing
      com.squareup.api.items.Item readBackItem = backing.item;
      if (readBackItem != null) {
        // Display fields come from the catalog item stored in the backing details, when there is
        // one.
        color(readBackItem.color);
        itemAbbreviation(readBackItem.abbreviation);
        String storedItemName = readBackItem.name;
        if (readBackItem.type == com.squareup.api.items.Item.Type.GIFT_CARD) {
          if (isBlank(storedItemName) && res != null) {
            storedItemName = res.getString(com.squareup.common.card.R.string.gift_card);
          }
          // A gift card backing item requires selected options with item variation details and
          // gift card details. Each level is read without a null check.
          String panSuffix = item.configuration.selected_options.item_variation_details.gift_card_details.pan_suffix;
          storedItemName = ensureSuffix(storedItemName, GIFT_CARD_NAME_SEPARATOR, panSuffix);
        }
        itemName(storedItemName);
        // This sets the backing type to ITEM_VARIATION for a non-blank id. The assignment after
        // createdAt replaces it.
        itemId(readBackItem.id);
        if (readBackItem.catalog_object_reference != null) {
          merchantCatalogObjectToken(readBackItem.catalog_object_reference.catalog_object_token);
        }
        itemDescription(readBackItem.description);
        // A missing flag reads as false.
        skipModifierDetailScreen(
            Wire.get(readBackItem.skips_modifier_screen, false).booleanValue());
      } else if (item.read_only_display_details != null) {
        // Without a backing item, only the name is taken from the display details.
        itemName(item.read_only_display_details.item.name);
      }

      ItemImage readBackItemImage = backing.item_image;
      if (readBackItemImage != null) {
        photoUrl(readBackItemImage.url);
      }

      idPair(item.itemization_id_pair);
      quantity(new BigDecimal(item.quantity));
      quantityEntryType(
          get(item.quantity_entry_type, Itemization.QuantityEntryType.MANUALLY_ENTERED));
      notes(item.custom_note);
      // Unlike the history reader, this parses the proto date directly, and an absent date is
      // handed to the parser as it is.
      createdAt(ProtoDates.tryParseIso8601Date(item.created_at));

      // Applied after itemId on purpose: the proto's backing type wins, and an absent one means
      // CUSTOM_AMOUNT.
      backingType = Wire.get(item.configuration.backing_type,
              Itemization.Configuration.BackingType.CUSTOM_AMOUNT);

      // parseVariations must run before the discounts below, which read the selected variation's
      // id. parseModifiers and parseDiningOption only read the proto and the backing details.
      parseVariations(item, res, nameOverride);
      parseModifiers(item);
      parseDiningOption(item);

      events(item.event);
      // This may set courseId and destination. Both blocklist sets are then replaced from the same
      // details, empty when absent.
      featureDetails(item.feature_details, seats);
      blacklistedDiscountsFromFeatureDetails(item.feature_details);
      blocklistedTaxesFromFeatureDetails(item.feature_details);

      // Without selected options, the taxes and discounts already in the Builder are left
      // unchanged.
      if (item.configuration.selected_options == null) {
        return this;
      }

      // Fees
      List<FeeLineItem> feeLineItems = item.configuration.selected_options.fee;
      // An empty fee list leaves taxes alone. Otherwise applied, default and rule-based taxes are
      // all replaced together.
      if (!feeLineItems.isEmpty()) {
        Map<String, Tax> newAppliedTaxes = new HashMap<>();
        for (FeeLineItem feeLine : feeLineItems) {
          // Deleted lines and lines with no backing details are skipped. If every line is skipped,
          // the item ends up with no taxes.
          if (get(feeLine.write_only_deleted, false).booleanValue()
              || feeLine.write_only_backing_details == null) {
            continue;
          }
          Tax tax = Tax.Builder.from(feeLine).build();
          String taxId = tax.id;
          // A caller-supplied Tax with the same id takes precedence over the one rebuilt from the
          // line item.
          if (taxesById.containsKey(taxId)) {
            newAppliedTaxes.put(taxId, taxesById.get(taxId));
          } else {
            newAppliedTaxes.put(taxId, tax);
          }
        }

        // Each setter copies the map, and the constructor sorts each copy into calculation order.
        appliedTaxes(newAppliedTaxes);
        defaultTaxes(newAppliedTaxes);
        ruleBasedTaxes(newAppliedTaxes);
      }

      List<DiscountLineItem> discountLineItems = item.configuration.selected_options.discount;
      // A present discount list replaces all discounts, including the pricing-rule id set. A null
      // list keeps the existing ones.
      if (discountLineItems != null) {
        clearAppliedDiscounts();
        pricingEngineAppliedDiscounts.clear();

        if (isDiscountApplicationIdEnabled) {
          // The variation id is supplied lazily, after parseVariations has set the selected
          // variation.
          List<Pair<DiscountLineItem, Discount>> deserializedDiscounts = Discounts.deserializeToDiscounts(
              discountLineItems, () -> selectedVariation.getIdOrNull());

          for (Pair<DiscountLineItem, Discount> dld : deserializedDiscounts) {
            // Pricing-rule discounts are added through the method that also records their ids, so
            // getDiscountLineItems can flag them again on the way out.
            if (dld.getFirst().application_method == DiscountLineItem.ApplicationMethod.PRICING_RULE) {
              addPricingEngineAppliedDiscount(dld.getSecond());
            } else {
              addAppliedDiscount(dld.getSecond());
            }
          }
        } else {
          for (DiscountLineItem discountLineItem : discountLineItems) {
            // Deleted lines and lines without backing details are skipped, just as for fees.
            if (get(discountLineItem.write_only_deleted, false).booleanValue()
                || discountLineItem.write_only_backing_details == null) {
              continue;
            }

            // In this path the pricing-rule id is recorded directly, and the discount itself is
            // then added normally.
            if (discountLineItem.application_method
                == DiscountLineItem.ApplicationMethod.PRICING_RULE) {
              String id = discountLineItem.write_only_backing_details.discount.id;
              pricingEngineAppliedDiscounts.add(id);
            }

            addAppliedDiscount(
                Discount.fromWritableLineItem(discountLineItem,
                    false, selectedVariation.getIdOrNull()));
          }
        }
      }
      return this;
    }

    private boolean hasItemVariationOrDisplayDetails(ItemVariationDetails
        variationDetails) {
      if (variationDetails == null) {
        return false;
      }
      if (variationDetails.read_only_display_details != null) {
        return true;
      }
      if (variationDetails.write_only_backing_details == null) {
        return false;
      }
      return variationDetails.write_only_backing_details.item_variation != null;
    }

    private AvailableOptions emptyAvailableOptions() {
      // Empty variation and modifier lists, so readers never meet a null available_options.
      return new AvailableOptions(Collections.emptyList(), Collections.emptyList());
    }

    private void parseVariations(
        Itemization item, Res res, OrderVariationNamer nameOverride) {
      List<ItemVariation> variationList;
      // Requires backingDetails to be set already. fromCartItemization sets it first.
      if (backingDetails.available_options != null) {
        variationList = backingDetails.available_options.item_variation;
      } else {
        variationList = Collections.emptyList();
      }
      // One OrderVariation is made per available catalog variation. The constructor falls back to
      // the selected variation alone when this list is empty.
      if (variationList != null) {
        List<OrderVariation> local = new ArrayList<>(variationList.size());
        for (ItemVariation catalogObject : variationList) {
          local.add(OrderVariation.of(catalogObject,
              nameOverride.fromItemVariation(res, catalogObject),
              UnitDisplayData.fromItemization(res, item)));
        }
        variations(local);
      }

      ItemVariationDetails variationDetails;
      if (item.configuration.selected_options != null) {
        variationDetails = item.configuration.selected_options.item_variation_details;
      } else {
        variationDetails = null;
      }
      // Without variation details, the custom item variation is selected and the name override is
      // cleared.
      if (variationDetails != null) {
        OrderVariation variation = OrderVariation.of(
            variationDetails,
            nameOverride.fromItemVariationDetails(res, variationDetails),
            UnitDisplayData.fromItemization(res, item));
        variation.setQuantityUnitOverride(item.measurement_unit);
        selectedVariation(variation);

        boolean showVariationName = get(variationDetails.display_variation_name, false);
        showVariationNameOverride(showVariationName);
      } else {
        selectedVariation(OrderVariation.CUSTOM_ITEM_VARIATION);
        showVariationNameOverride(false);
      }
      Money priceMoney = item.configuration.item_variation_price_money;
      // A price with a null amount is treated as zero, so later comparisons and price reads have a
      // number.
      if (priceMoney != null && priceMoney.amount == null) {
        priceMoney = priceMoney.newBuilder().amount(0L).build();
      }

      // Set after selectedVariation, which clears the variable price. Otherwise a variable-priced
      // item would lose its price.
      if (selectedVariation.isVariablePriced()) {
        variablePrice(priceMoney);
      }
      // For a fixed-priced variation, a stored price that differs from the catalog price becomes
      // the override price. A matching price leaves no override.
      if (selectedVariation.isFixedPriced() && !MoneyMath.isEqualNullSafe(
          selectedVariation.getPrice(), priceMoney)) {
        overridePrice(priceMoney);
      }
    }

    public void parseModifiers(Itemization item) {
      // The sources are tried in order: the backing available modifier lists, then the modifier
      // option line items in the backing details, then bare selected options.
      List<ModifierList>
          modifierLists =
          (backingDetails != null && backingDetails.available_options != null)
              ? backingDetails.available_options.modifier_list
              : Collections.<ModifierList>emptyList();
      if (!modifierLists.isEmpty()) {
        parseModifierLists(item, modifierLists);
      } else if (item.write_only_backing_details != null) {
        parseModifierOptionLineItems(item);
      } else if (item.configuration.selected_options != null) {
        parseModifiersFromSelectedOptions(item.configuration.selected_options);
      }
    }

    /**
     * Examines the {@link AvailableOptions#modifier_list} to figure out which modifiers
     * from {@link SelectedOptions#modifier_option} were available, and which were selected.
     */
    private void parseModifierLists(Itemization item, List<ModifierList> availableModifierLists) {
      // Maps each list id to its position among the available lists. Selected options are grouped
      // into banks through this map.
      Map<String, Integer> catalogIdToClientOrdinal = new HashMap<>();
      if (availableModifierLists != null) {
        SortedMap<Integer, OrderModifierList> modifierListMap = new TreeMap<>();
        int globalClientOrdinal = 0;
        for (ModifierList availableModifierList : availableModifierLists) {
          ItemModifierList listBackingDetails = availableModifierList.modifier_list;

          SortedMap<Integer, OrderModifier> modifierMap = new TreeMap<>();
          List<ItemModifierOption> availableModifiers = availableModifierList.modifier_option;
          // Each option is keyed by its position within its list and built with the item quantity.
          for (int j = 0; j < availableModifiers.size(); j++) {
            ItemModifierOption availableModifier = availableModifiers.get(j);
            OrderModifier orderModifier = OrderModifier.fromTicketCart(availableModifier,
                listBackingDetails, new BigDecimal(item.quantity));
            modifierMap.put(j, orderModifier);
          }

          ItemModifierList.SelectionType selectionType = listBackingDetails.selection_type;
          boolean isMultiSelect = selectionType == ItemModifierList.SelectionType.MULTIPLE;
          // The list's client ordinal is its position among all available lists. Min and max
          // selections use the catalog defaults.
          OrderModifierList converted = new OrderModifierList(
              listBackingDetails.id,
              listBackingDetails.name,
              globalClientOrdinal,
              listBackingDetails,
              isMultiSelect,
              modifierMap,
              false,
              ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS,
              ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS);
          modifierListMap.put(globalClientOrdinal, converted);

          // If two lists share an id, the later ordinal replaces the earlier one in this map.
          catalogIdToClientOrdinal.put(listBackingDetails.id, globalClientOrdinal);

          globalClientOrdinal++;
        }

        modifierLists(modifierListMap);
      }

      List<ModifierOptionLineItem> lineItems;
      if (item.configuration.selected_options != null) {
        lineItems = item.configuration.selected_options.modifier_option;
      } else {
        lineItems = null;
      }
      // Selected options are only grouped when some list was found. Otherwise the selected
      // modifiers are left as they were.
      if (lineItems != null && !catalogIdToClientOrdinal.isEmpty()) {
        SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers = new TreeMap<>();
        boolean hasHiddenModifier = false;

        for (int i = 0; i < lineItems.size(); i++) {
          ModifierOptionLineItem lineItem = lineItems.get(i);
          OrderModifier modifier = OrderModifier.fromTicketCart(lineItem);

          com.squareup.api.sync.ObjectId modList = lineItem.write_only_backing_details.backing_modifier_option.modifier_list;
          String catalogId = modList.id;
          // Fails when an option's list id is not among the available lists, because its bank
          // could not be found.
          Preconditions.checkState(catalogIdToClientOrdinal.containsKey(catalogId),
              "ModifierList id %s not found as key in ModifierList to clientOrdinal map: %s, "
                  + "ModiferLists: %s, ModifierOptionLineItems: %s", catalogId,
              catalogIdToClientOrdinal.keySet(), availableModifierLists, lineItems);
          int clientOrdinal = catalogIdToClientOrdinal.get(catalogId);

          if (!selectedModifiers.keySet().contains(clientOrdinal)) {
            selectedModifiers.put(clientOrdinal, new TreeMap<Integer, OrderModifier>());
          }
          // The bank is the list's ordinal, but the inner key is the line item's position among
          // all line items. For example, lists A and B with line items [A1, B1, A2] give {0: {0:
          // A1, 2: A2}, 1: {1: B1}}.
          selectedModifiers.get(clientOrdinal).put(i, modifier);

          if (modifier.getHideFromCustomer()){
            hasHiddenModifier = true;
          }
        }

        // The setter normalizes and recomputes the applied modifiers. hasHiddenModifier is true if
        // any option is hidden from the customer.
        selectedModifiers(selectedModifiers);
        hasHiddenModifier(hasHiddenModifier);
      }
    }

    private void parseModifierOptionLineItems(Itemization item) {
      List<ModifierOptionLineItem> lineItems;
      if (item.configuration.selected_options != null) {
        lineItems = item.configuration.selected_options.modifier_option;
      } else {
        lineItems = null;
      }

      // Each line item must have write-only backing details with a backing modifier option, since
      // both are read without null checks.
      if (lineItems != null) {
        SortedMap<Integer, OrderModifier> modifierMap = new TreeMap<>();
        // One modifier list per modifier line item.
        SortedMap<Integer, OrderModifierList> listMap = new TreeMap<>();
        SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers = new TreeMap<>();
        boolean hasHiddenModifier = false;

        for (int i = 0; i < lineItems.size(); i++) {
          ModifierOptionLineItem lineItem = lineItems.get(i);
          ItemModifierList backingDetails = lineItem.write_only_backing_details.modifier_list;
          ItemModifierOption backingOption = lineItem.write_only_backing_details.backing_modifier_option;
          OrderModifier modifier = OrderModifier.fromTicketCart(lineItem);
          modifierMap.put(i, modifier);
          ItemModifierList.SelectionType type =
              backingDetails != null ? backingDetails.selection_type : null;
          boolean isMultiSelect = type == ItemModifierList.SelectionType.MULTIPLE;
          // Each list takes its id and name from the option, not from a catalog list. Every list
          // gets the same modifierMap instance, so after the loop each of them holds all the
          // parsed modifiers.
          OrderModifierList
              orderModifierList =
              new OrderModifierList(backingOption.id, backingOption.name, i, backingDetails,
                  isMultiSelect, modifierMap, false, ItemItemModifierListMembership.DEFAULT_MIN_SELECTED_MODIFIERS,
                  ItemItemModifierListMembership.DEFAULT_MAX_SELECTED_MODIFIERS);
          listMap.put(i, orderModifierList);

          if (modifier.getHideFromCustomer()){
            hasHiddenModifier = true;
          }
        }

        modifierLists(listMap);
        // All selected modifiers go into a single bank.
        int selectedModifierOptionsBankOrdinal = 0;
        // The same map becomes bank zero. The selectedModifiers setter copies it, so later changes
        // to the Builder leave the lists' shared map unchanged.
        selectedModifiers.put(selectedModifierOptionsBankOrdinal, modifierMap);
        selectedModifiers(selectedModifiers);

        hasHiddenModifier(hasHiddenModifier);
      }
    }

    private void parseDiningOption(Itemization item) {
      SelectedOptions selected = item.configuration.selected_options;
      if (selected == null) {
        return;
      }

      DiningOptionLineItem diningOptionLineItem = selected.dining_option;
      if (diningOptionLineItem != null) {
        // Assigned directly, so an earlier value stays when the itemization has no dining option.
        selectedDiningOption = DiningOption.of(diningOptionLineItem);
      }
    }

    /**
     * Replaces the applied discounts. To add a single discount, use {@link
     * #addAppliedDiscount(Discount)}.
     */
    public Builder appliedDiscounts(Map<String, Discount> appliedDiscounts) {
      // Copies entries into the Builder's own map, so the caller's map, which may be an item's
      // unmodifiable one, is never changed.
      this.appliedDiscounts.clear();
      this.appliedDiscounts.putAll(appliedDiscounts);
      return this;
    }

    /**
     * Resets the pricingRuleAppliedDiscount ids with specified discount ids
     */
    public Builder pricingEngineAppliedDiscounts(Set<String> pricingRuleAppliedDiscounts) {
      // Replaces only the ids. The matching discounts must also be in appliedDiscounts.
      this.pricingEngineAppliedDiscounts.clear();
      this.pricingEngineAppliedDiscounts.addAll(pricingRuleAppliedDiscounts);
      return this;
    }

    public Builder addAppliedDiscount(Discount discount) {
      // Replaces any discount with the same id, and leaves the pricing-rule id set alone.
      this.appliedDiscounts.put(discount.id, discount);
      return this;
    }

    public Builder addPricingEngineAppliedDiscount(Discount discount) {
      // Adds to both collections, so the discount is applied and also flagged as coming from a
      // pricing rule.
      this.appliedDiscounts.put(discount.id, discount);
      this.pricingEngineAppliedDiscounts.add(discount.id);
      return this;
    }

    public Builder removeAppliedDiscount(String id) {
      // Removes from both collections, so no pricing-rule id is left without a discount.
      this.appliedDiscounts.remove(id);
      this.pricingEngineAppliedDiscounts.remove(id);
      return this;
    }

    public Builder clearAppliedDiscounts() {
      this.appliedDiscounts.clear();
      this.pricingEngineAppliedDiscounts.clear();
      return this;
    }

    /**
     * Replaces the set in place, so the constructor always receives this same instance.
     */
    public Builder blacklistedDiscounts(Set<String> blacklistedDiscounts) {
      this.blacklistedDiscounts.clear();
      this.blacklistedDiscounts.addAll(blacklistedDiscounts);
      return this;
    }

    public Builder blocklistedTaxes(Set<String> blocklistedTaxes) {
      this.blocklistedTaxes.clear();
      this.blocklistedTaxes.addAll(blocklistedTaxes);
      return this;
    }

    public Builder addBlacklistedDiscount(String id) {
      this.blacklistedDiscounts.add(id);
      return this;
    }

    /** Replaces the applied taxes. */
    public Builder appliedTaxes(Map<String, Tax> appliedTaxes) {
      this.appliedTaxes.clear();
      this.appliedTaxes.putAll(appliedTaxes);
      return this;
    }

    public Builder addAppliedTax(Tax tax) {
      // Keyed by tax id, so adding a tax with an existing id replaces the old one.
      this.appliedTaxes.put(tax.id, tax);
      return this;
    }

    public Builder removeAppliedTax(String taxId) {
      this.appliedTaxes.remove(taxId);
      return this;
    }

    public Builder backingDetails(BackingDetails details) {
      this.backingDetails = details;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder createdAt(Date date) {
      // The Date is passed through Dates.copy before it is stored.
      this.createdAt = Dates.copy(date);
      return this;
    }

    public Builder ruleBasedTaxes(Map<String, Tax> ruleBasedAdjustments) {
      // Copied into a new map, so a null argument fails here. Builder(CartItem) always passes a
      // resolved, non-null map.
      this.ruleBasedTaxes = new LinkedHashMap<>(ruleBasedAdjustments);
      return this;
    }

    public Builder defaultTaxes(Map<String, Tax> defaultAppliedTaxes) {
      // Copied in the same way as the rule-based taxes. Setting it stops the constructor from
      // falling back to applied taxes.
      this.defaultTaxes = new LinkedHashMap<>(defaultAppliedTaxes);
      return this;
    }

    public Builder merchantEditedTaxIds(Set<String> userEditedTaxs) {
      // Replaces the ids. The constructor copies them into an unmodifiable set.
      this.userEditedTaxIds.clear();
      this.userEditedTaxIds.addAll(userEditedTaxs);
      return this;
    }

    public Builder clearBlocklistedTaxIds() {
      this.blocklistedTaxes.clear();
      return this;
    }

    public Builder clearUserEditedTaxIds() {
      this.userEditedTaxIds.clear();
      return this;
    }

    public Builder addUserEditedTaxIds(String userEditedTax) {
      this.userEditedTaxIds.add(userEditedTax);
      return this;
    }

    public Builder idPair(IdPair idPair) {
      this.idPair = idPair;
      return this;
    }

    public Builder backingType(Itemization.Configuration.BackingType backingType) {
      this.backingType = backingType;
      return this;
    }

    private Builder isTaxedInTransactionsHistory(Boolean isTaxedInTransactionsHistory) {
      this.isTaxedInTransactionsHistory = isTaxedInTransactionsHistory;
      return this;
    }

    private Builder itemizedAdjustmentAmountsFromTransactionsHistoryById(Map<String, Long> adjustmentAmounts) {
      this.itemizedAdjustmentAmountsFromTransactionsHistoryById = adjustmentAmounts;
      return this;
    }

    public Builder itemAbbreviation(String itemAbbreviation) {
      this.itemAbbreviation = itemAbbreviation;
      return this;
    }

    public Builder itemId(String itemId) {
      // A non-blank id switches the backing type to ITEM_VARIATION. A blank id leaves the current
      // type, so an explicit backingType must be set after itemId to take effect.
      this.itemId = itemId;
      if (!isBlank(itemId)) {
        this.backingType = Itemization.Configuration.BackingType.ITEM_VARIATION;
      }
      return this;
    }

    public Builder itemName(String itemName) {
      // An abbreviation is only derived when the current one is blank. For example,
      // itemName("Latte") then itemName("Mocha") keeps the abbreviation made from "Latte".
      this.itemName = itemName;
      if (isBlank(this.itemAbbreviation)) {
        this.itemAbbreviation(abbreviate(itemName));
      }
      return this;
    }

    public Builder itemDescription(String itemDescription) {
      this.itemDescription = itemDescription;
      return this;
    }

    public Builder itemOptions(List<CatalogItemOption> itemOptions) {
      // Appends, never replaces, and null is ignored. Calling it twice keeps both lists' options.
      if (itemOptions!=null) {
        this.itemOptions.addAll(itemOptions);
      }
      return this;
    }

    public Builder category(MenuCategory category, CatalogModelCategoryFactory categoryFactory) {
      // The factory is required even when the menu category is null, since a null factory fails
      // here.
      Preconditions.nonNull(categoryFactory, "categoryFactory");
      return category(categoryFactory.create(category));
    }

    public Builder category(CatalogModelCategory category) {
      this.category = category;
      return this;
    }

    public Builder attributedEmployees(List<EmployeeAttribution> employee) {
      this.attributedEmployees = employee;
      return this;
    }

    public Builder serviceStartTime(Long serviceStartTime) {
      this.serviceStartTime = serviceStartTime;
      return this;
    }

    public Builder lockConfiguration(boolean lock) {
      this.lockConfiguration = lock;
      return this;
    }

    public Builder modifierLists(SortedMap<Integer, OrderModifierList> modifierLists) {
      // Null is rejected, so modifierLists is never null on a built item.
      this.modifierLists = Preconditions.nonNull(modifierLists, "modifierLists");
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder photoToken(String photoToken) {
      this.photoToken = photoToken;
      return this;
    }

    public Builder photoUrl(String photoUrl) {
      this.photoUrl = photoUrl;
      return this;
    }

    public Builder quantity(BigDecimal quantity) {
      this.quantity = quantity;
      return this;
    }

    public Builder quantityEntryType(Itemization.QuantityEntryType quantityEntryType) {
      this.quantityEntryType = quantityEntryType;
      return this;
    }

    public Builder selectedDiningOption(DiningOption selectedDiningOption) {
      this.selectedDiningOption = selectedDiningOption;
      return this;
    }

    public Builder isEcomAvailable(boolean isEcomAvailable) {
      this.isEcomAvailable = isEcomAvailable;
      return this;
    }

    public Builder merchantCatalogObjectToken(String objectToken) {
        this.merchantCatalogObjectToken = objectToken;
        return this;
    }

    public Builder selectedModifiers(SortedMap<Integer, SortedMap<Integer, OrderModifier>> selected) {
      // Banks that are null or empty are dropped, and each remaining bank is copied into a new
      // TreeMap. For example, {0: {}, 2: {1: m}} becomes {2: {1: m}}, so the caller's maps are
      // never shared.
      SortedMap<Integer, SortedMap<Integer, OrderModifier>> normalized = new TreeMap<>();
      Set<Map.Entry<Integer, SortedMap<Integer, OrderModifier>>> entries = selected.entrySet();
      if (!entries.isEmpty()) {
        for (Map.Entry<Integer, SortedMap<Integer, OrderModifier>> entry : entries) {
          SortedMap<Integer, OrderModifier> modifiers = entry.getValue();
          if (modifiers != null && !modifiers.isEmpty()) {
            normalized.put(entry.getKey(), new TreeMap<>(modifiers));
          }
        }
      }
      this.selectedModifiers = Preconditions.nonNull(normalized, "selectedModifiers");
      // Recomputed from the normalized map, so appliedModifiers always matches selectedModifiers.
      this.appliedModifiers = ModifiersKt.asAppliedModifiers(this.selectedModifiers);
      return this;
    }

    public Builder selectModifier(int bankOrdinal, int optionOrdinal, OrderModifier modifier) {
      // Creates the bank when it is missing, and replaces any modifier already at that option
      // ordinal.
      if (!selectedModifiers.containsKey(bankOrdinal)) {
        selectedModifiers.put(bankOrdinal, new TreeMap<>());
      }
      Preconditions.nonNull(selectedModifiers.get(bankOrdinal))
          .put(optionOrdinal, modifier);
      appliedModifiers = ModifiersKt.asAppliedModifiers(selectedModifiers);
      return this;
    }

    public Builder deselectModifier(int bankOrdinal, int optionOrdinal) {
      // A bank can be left empty afterwards. The applied modifiers are only recomputed when
      // something was actually removed.
      if (selectedModifiers.containsKey(bankOrdinal)) {
        OrderModifier removed = Preconditions
            .nonNull(selectedModifiers.get(bankOrdinal)).remove(optionOrdinal);
        if (removed != null) {
          appliedModifiers = ModifiersKt.asAppliedModifiers(selectedModifiers);
        }
      }

      return this;
    }

    /**
     * Sets the selected variation, clearing the variable price unless the variation is variable
     * priced. Fails if {@code selectedVariation} is {@code null}.
     */
    public Builder selectedVariation(OrderVariation selectedVariation) {
      this.selectedVariation = Preconditions.nonNull(selectedVariation, "selectedVariation");
      // Choosing a fixed-priced variation drops any variable price, to keep the constructor's
      // price invariant.
      if (!selectedVariation.isVariablePriced()) {
        this.variablePrice(null);
      }
      return this;
    }

    /**
     * Clears the variable price unless {@code selectedVariation} is variable priced; accepts
     * {@code null}.
     */
    public Builder unsafeSelectedVariation(OrderVariation selectedVariation) {
      // Accepts null, but build still fails unless a non-null variation is set before it.
      this.selectedVariation = selectedVariation;
      if (selectedVariation == null || !selectedVariation.isVariablePriced()) {
        this.variablePrice(null);
      }
      return this;
    }

    public Builder showVariationNameOverride(boolean showVariationNameOverride) {
      this.showVariationNameOverride = showVariationNameOverride;
      return this;
    }

    public Builder skipModifierDetailScreen(boolean skipModifierDetailScreen) {
      this.skipModifierDetailScreen = skipModifierDetailScreen;
      return this;
    }

    public Builder hasHiddenModifier(boolean hasHiddenModifier){
      this.hasHiddenModifier = hasHiddenModifier;
      return this;
    }

    public Builder variablePrice(Money variablePrice) {
      // The constructor requires a non-null value for a variable-priced variation and null
      // otherwise.
      this.variablePrice = variablePrice;
      return this;
    }

    public Builder overridePrice(Money overridePrice) {
      this.overridePrice = overridePrice;
      return this;
    }

    public Builder variations(List<OrderVariation> variations) {
      this.variations.clear();
      this.variations.addAll(variations);
      return this;
    }

    public Builder events(List<Event> events) {
      this.events.clear();
      this.events.addAll(events);
      return this;
    }

    public Builder addEvent(Event event) {
      this.events.add(event);
      return this;
    }

    public Builder removeManuallyAppliedTaxes() {
      // Delegated to CartItems, which is given this Builder and its live applied tax map.
      return CartItems.removeManuallyAppliedTaxes(this, this.appliedTaxes);
    }

    public Builder addOrUpdateCreationEvent(Event event) {
      // The event must be a CREATION event, and the Builder must hold at most one already.
      Preconditions.checkState(event.event_type == Event.EventType.CREATION);
      Preconditions.checkState(CollectionsKt.count(events,
          event1 -> event1.event_type == Event.EventType.CREATION) <= 1);

      // The old creation event is removed and the new one goes at the end of the list, so its
      // position can change.
      removeCreationEvent();
      return addEvent(event);
    }

    public Builder removeCreationEvent() {
      // Only the first CREATION event is removed.
      for (int i=0; i< events.size(); i++) {
        if (events.get(i).event_type == Event.EventType.CREATION) {
          events.remove(i);
          break;
        }
      }

      return this;
    }

    /** Remove events associated with this discount */
    public Builder removeDiscountAddEvents(String discountId){
      // remove this discount creation event
      for (int i=0; i< events.size(); i++) {
        Event e = events.get(i);
        // For DISCOUNT events, the reason field holds the discount id being compared.
        if (e.event_type == Event.EventType.DISCOUNT && discountId.equals(e.reason)) {
          events.remove(i);
          // Stepping back re-checks the event that moved into this slot. For example, matching
          // events at positions 2 and 3 are both removed.
          i--;
        }
      }
      return this;
    }

    public Builder isVoided(boolean isVoided) {
      this.isVoided = isVoided;
      return this;
    }

    public Builder featureDetails(Itemization.FeatureDetails details, List<Seat> seats) {
      // Stored even when null. courseId and destination are only set when the details carry them,
      // and are never cleared by this method.
      this.featureDetails = details;
      if (details != null) {
        if (details.course_id_pair != null) {
          courseId(details.course_id_pair.client_id);
        }
        if (details.seating != null) {
          destination(OrderDestination.fromFeatureDetails(details, seats));
        }
      }
      return this;
    }

    public Builder blacklistedDiscountsFromFeatureDetails(Itemization.FeatureDetails details) {
      if (details != null
          && details.pricing_engine_state != null
          && details.pricing_engine_state.blacklisted_discount_ids != null) {
        // Copies the ids into a fresh ordered set. Absent state replaces the blocklist with an
        // empty set instead of keeping the old one.
        return this.blacklistedDiscounts(
            new LinkedHashSet<>(details.pricing_engine_state.blacklisted_discount_ids));
      } else {
        return this.blacklistedDiscounts(Collections.emptySet());
      }
    }

    public Builder blocklistedTaxesFromFeatureDetails(Itemization.FeatureDetails details) {
      if (details != null
          && details.pricing_engine_state != null
          && details.pricing_engine_state.blocklisted_tax_ids != null) {
        // Copies the ids in the same way as the discount blocklist. Absent state clears the tax
        // blocklist.
        return this.blocklistedTaxes(
            new LinkedHashSet<>(details.pricing_engine_state.blocklisted_tax_ids));
      } else {
        return this.blocklistedTaxes(Collections.emptySet());
      }
    }

    public Builder destination(OrderDestination destination) {
      this.destination = destination;
      return this;
    }

    private Builder courseId(String courseId) {
      this.courseId = courseId;
      return this;
    }

    public IdPair ensureIdPair() {
      // Only the client id is generated, as a random UUID, and the server id stays null. Once set,
      // it is returned unchanged.
      if (idPair == null) {
        idPair = new IdPair(null, UUID.randomUUID().toString());
      }
      return idPair;
    }

    public CartItem build() {
      // Ensures a built item always has an id pair.
      ensureIdPair();
      return new CartItem(this);
    }

    public Builder preventsCoalescing(boolean preventsCoalescing) {
      this.preventsCoalescing = preventsCoalescing;
      return this;
    }
  }

  private CartItem(Builder builder) {
    // Discounts and taxes are sorted into calculation order and wrapped read-only. Inputs keyed by
    // id are therefore returned in the same order wherever they came from.
    appliedDiscounts = unmodifiableMap(AdjustmentComparator.sortToCalculationOrder(builder.appliedDiscounts));
    // These three sets are the Builder's own instances, not copies.
    pricingRuleAppliedDiscounts = builder.pricingEngineAppliedDiscounts;
    blacklistedDiscounts = builder.blacklistedDiscounts;
    blocklistedTaxes = builder.blocklistedTaxes;
    appliedTaxes = unmodifiableMap(AdjustmentComparator.sortToCalculationOrder(builder.appliedTaxes));
    backingDetails = builder.backingDetails;
    color = builder.color;
    createdAt = builder.createdAt;

    // Without explicit defaults, the applied taxes serve as the defaults.
    if (builder.defaultTaxes != null) {
      // Unset default or rule-based taxes reuse the already sorted applied tax map.
      defaultTaxes = unmodifiableMap(AdjustmentComparator.sortToCalculationOrder(builder.defaultTaxes));
    } else {
      defaultTaxes = appliedTaxes;
    }

    if (builder.ruleBasedTaxes != null) {
      ruleBasedTaxes = unmodifiableMap(AdjustmentComparator.sortToCalculationOrder(builder.ruleBasedTaxes));
    } else {
      ruleBasedTaxes = appliedTaxes;
    }

    // Copied, so later changes to the Builder's id set do not reach the item.
    LinkedHashSet<String> merchantEditedTaxIds = new LinkedHashSet<>(builder.userEditedTaxIds);
    this.merchantEditedTaxIds = unmodifiableSet(merchantEditedTaxIds);

    idPair = builder.idPair;
    backingType = builder.backingType;
    isTaxedInTransactionsHistory = builder.isTaxedInTransactionsHistory;
    itemizedAdjustmentAmountsFromTransactionsHistoryById =
        builder.itemizedAdjustmentAmountsFromTransactionsHistoryById;
    itemAbbreviation = builder.itemAbbreviation;
    itemId = builder.itemId;
    itemName = builder.itemName;
    itemDescription = builder.itemDescription;
    category = builder.category;
    attributedEmployees = builder.attributedEmployees;
    serviceStartTime = builder.serviceStartTime;
    lockConfiguration = builder.lockConfiguration;
    modifierLists = builder.modifierLists;
    notes = builder.notes;
    photoToken = builder.photoToken;
    photoUrl = builder.photoUrl;
    quantity = builder.quantity;
    quantityEntryType = builder.quantityEntryType;
    selectedDiningOption = builder.selectedDiningOption;
    selectedModifiers = builder.selectedModifiers;
    appliedModifiers = builder.appliedModifiers;
    selectedVariation = nonNull(builder.selectedVariation, "selectedVariation");
    showVariationNameOverride = builder.showVariationNameOverride;
    skipModifierDetailScreen = builder.skipModifierDetailScreen;
    hasHiddenModifier = builder.hasHiddenModifier;
    variablePrice = builder.variablePrice;
    overridePrice = builder.overridePrice;
    featureDetails = builder.featureDetails;
    destination = builder.destination;
    courseId = builder.courseId;
    isEcomAvailable = builder.isEcomAvailable;
    merchantCatalogObjectToken = builder.merchantCatalogObjectToken;
    // With no variations given, the list holds just the selected variation, so it is never empty.
    variations = unmodifiableList(
        builder.variations.isEmpty() ? singletonList(selectedVariation)
            : new ArrayList<>(builder.variations));
    // Holds the Builder's list instance directly. The events list below is copied instead.
    itemOptions = builder.itemOptions;
    events = unmodifiableList(new ArrayList<>(builder.events));
    isVoided = builder.isVoided;
    preventsCoalescing = builder.preventsCoalescing;

    // A variable-priced variation needs a variable price and no override. A fixed-priced one must
    // have no variable price. For example, a fixed variation built with variablePrice set fails
    // here.
    boolean variablePriced = selectedVariation.isVariablePriced();
    if (variablePriced) {
      checkState(variablePrice != null, "Must set variablePrice since variation is variable.");
      checkState(overridePrice == null, "Must not set overridePrice since variation is variable.");
    } else {
      checkState(variablePrice == null, "Must not set variablePrice since variation is fixed.");
    }

    // A photo token is only accepted together with a non-blank photo URL.
    if (!isBlank(photoToken)) {
      checkState(!isBlank(photoUrl), "Must have photoUrl with non-blank photoToken=" + photoToken);
    }
  }

  public Builder buildUpon() {
    // The new Builder carries every field of this item, including its id pair, so the rebuilt item
    // keeps the same ids.
    return new Builder(this);
  }

  public boolean isTaxed() {
    // Without a value from the transactions history, look for a tax among the applied taxes.
    if (isTaxedInTransactionsHistory == null) {
      for (Tax t : appliedTaxes.values()) {
        if (t.type.equals(Fee.AdjustmentType.TAX)) {
          return true;
        }
      }
      return false;
    } else {
      return isTaxedInTransactionsHistory;
    }
  }

  public boolean isVoided() {
    return isVoided;
  }

  public boolean isComped() {
    // Comped means some applied discount reports isComp.
    return getCompDiscount() != null;
  }

  public boolean canBeComped() {
    // Needs an interesting item that is neither comped nor voided. Uncomping only needs an
    // interesting comped item.
    return isInteresting() && !isComped() && !isVoided();
  }

  public boolean canBeUncomped() {
    return isInteresting() && isComped();
  }

  Discount getCompDiscount() {
    // Returns the first comp discount in calculation order, or null when there is none.
    for (Discount d : appliedDiscounts.values()) {
      if (d.isComp()) {
        return d;
      }
    }
    return null;
  }

  public String getCompReason() {
    Discount compDiscount = getCompDiscount();
    return compDiscount == null ? null : compDiscount.name;
  }

  public String getVoidReason() {
    // The reason of the first VOID event, or null when the item is not voided or has no such
    // event.
    if (!isVoided()) return null;

    for (Event e : events) {
      if (e.event_type == Event.EventType.VOID) {
        return e.reason;
      }
    }

    return null;
  }

  public String getCompingEmployeeToken() {
    // Null when not comped. A comped item with no COMP event throws. A COMP event without creator
    // employee details gives null.
    if (!isComped()) return null;

    for (Event e : events) {
      if (e.event_type == Event.EventType.COMP) {
        return e.creator_details != null && e.creator_details.employee != null
            ? e.creator_details.employee.employee_token
            : null;
      }
    }

    throw new IllegalStateException("comped item does not contain comp event");
  }

  /**
   * @return the employee token of the employee who voided the item
   */
  public String getVoidingEmployeeToken() {
    // Null when not voided. A voided item with no VOID event throws, unlike getVoidReason.
    if (!isVoided()) return null;

    for (Event e : events) {
      if (e.event_type == Event.EventType.VOID) {
        return e.creator_details != null && e.creator_details.employee != null
            ? e.creator_details.employee.employee_token
            : null;
      }
    }

    throw new IllegalStateException("voided item does not contain void event");
  }

  @SuppressWarnings("BooleanMethodIsAlwaysInverted") public boolean hasPerItemCapableDiscounts() {
    // True as soon as one applied discount can be applied per item.
    for (Discount discount : appliedDiscounts.values()) {
      if (discount.canBeAppliedPerItem()) {
        return true;
      }
    }
    return false;
  }

  public boolean hasDiscountThatCanBeAppliedToOnlyOneItem() {
    // True as soon as one applied discount is limited to a single item.
    for (Discount discount : appliedDiscounts.values()) {
      if (discount.canOnlyBeAppliedToOneItem()) {
        return true;
      }
    }
    return false;
  }

  public Set<String> getPricingRuleAppliedDiscounts() {
    // Returns the set the constructor took from the Builder, without a read-only wrapper.
    return pricingRuleAppliedDiscounts;
  }

  public int preSelectedModifierCountForSelectedModifiers() {
    // Counts selected modifiers marked on by default, across every bank.
    int count = 0;
    for (SortedMap<Integer, OrderModifier> modifiers : selectedModifiers.values()) {
      for (OrderModifier orderModifier : modifiers.values()) {
        if (orderModifier.getOnByDefault()) {
          count++;
        }
      }
    }
    return count;
  }

  public boolean isCustomItem() {
    // Both the custom amount and custom item variation backing types count as custom. This hides
    // available options and, except for gift cards, variation details.
    return backingType == Itemization.Configuration.BackingType.CUSTOM_AMOUNT
        || backingType == Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION;
  }

  public boolean hasAppliedAdditiveTaxes() {
    // True as soon as one applied tax is added on top of the price rather than included in it.
    for (Tax tax : appliedTaxes.values()) {
      if (tax.inclusionType == Fee.InclusionType.ADDITIVE) {
        return true;
      }
    }
    return false;
  }

  public boolean hasAppliedDiscounts() {
    // Counts every applied discount, comps and pricing-rule discounts included.
    return !appliedDiscounts.isEmpty();
  }
}
