package com.squareup.checkout;

import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemModifierOptionOverride;
import com.squareup.calc.order.Modifier;
import com.squareup.calc.util.BigDecimalHelper;
import com.squareup.money.MoneyMath;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ModifierOptionLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.util.Res;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.UUID;

/**
 * One modifier option of a cart item: its name and base price, whether it starts selected and is
 * hidden from the buyer, and, when it came from the catalog or an open ticket, the catalog option
 * that backs it. Each selected option counts once, so its base price times the modifier quantity is
 * its base price.
 */
public final class OrderModifier implements Modifier {

  /**
   * From a catalog option, with the item's override of it. The option's own default and the list's
   * hidden flag decide; the override message carries no field that changes them.
   */
  public static OrderModifier fromOverride(CatalogItemModifierOption modifierOption,
      ItemModifierOptionOverride modifierOptionOverride, boolean hasModifierSelectionOverrides,
      boolean itemModifierListHiddenFromCustomer) {
    ItemModifierOption option = modifierOption.object();
    return new OrderModifier(newIdPair(), modifierOption.getId(), modifierOption.getName(),
        modifierOption.getPrice(), modifierOption.isOnByDefault(),
        itemModifierListHiddenFromCustomer, option, null);
  }

  /**
   * From an option offered by an open ticket's itemization, with the list it belongs to. The price
   * is per item; the item quantity applies when the option becomes a line item again.
   */
  public static OrderModifier fromTicketCart(ItemModifierOption option,
      ItemModifierList modifierList, BigDecimal itemQuantity) {
    return new OrderModifier(newIdPair(), option.id, option.name, option.price,
        Boolean.TRUE.equals(option.on_by_default), false, option, modifierList);
  }

  /** From a selected option line item of an open ticket's itemization. */
  public static OrderModifier fromTicketCart(ModifierOptionLineItem lineItem) {
    ModifierOptionLineItem.BackingDetails backing = lineItem.write_only_backing_details;
    ItemModifierOption option = backing == null ? null : backing.backing_modifier_option;
    ItemModifierList list = backing == null ? null : backing.modifier_list;
    String id = option != null ? option.id : displayCogsId(lineItem);
    String name = option != null ? option.name : displayName(lineItem);
    Money price = option != null && option.price != null ? option.price : basePrice(lineItem);
    return new OrderModifier(idPairOf(lineItem), id, name, price,
        option != null && Boolean.TRUE.equals(option.on_by_default),
        Boolean.TRUE.equals(lineItem.hide_from_customer), option, list);
  }

  /**
   * From an option line item of a bill in history: the display details and amounts only, so it has
   * no backing details and is never sent again.
   */
  public static OrderModifier fromItemizationHistory(ModifierOptionLineItem lineItem) {
    return new OrderModifier(idPairOf(lineItem), displayCogsId(lineItem), displayName(lineItem),
        basePrice(lineItem), false, Boolean.TRUE.equals(lineItem.hide_from_customer), null, null);
  }

  private final IdPair idPair;
  private final String modifierId;
  private final String name;
  private final Money basePrice;
  private final boolean onByDefault;
  private final boolean hideFromCustomer;
  private final ItemModifierOption backingDetails;
  private final ItemModifierList modifierList;

  private OrderModifier(IdPair idPair, String modifierId, String name, Money basePrice,
      boolean onByDefault, boolean hideFromCustomer, ItemModifierOption backingDetails,
      ItemModifierList modifierList) {
    this.idPair = idPair;
    this.modifierId = modifierId;
    this.name = name;
    this.basePrice = basePrice;
    this.onByDefault = onByDefault;
    this.hideFromCustomer = hideFromCustomer;
    this.backingDetails = backingDetails;
    this.modifierList = modifierList;
  }

  public String getModifierId() {
    return modifierId;
  }

  public String getItemModifierName() {
    return name;
  }

  /** The name shown on the cart and receipts, as the seller entered it. */
  public CharSequence getDisplayName(Res res) {
    return name;
  }

  public Money getBasePriceOrNull() {
    return basePrice;
  }

  public Money getBasePriceTimesModifierQuantityOrNull() {
    return basePrice;
  }

  /** A modifier with no price or a zero price adds nothing to the item. */
  public boolean isFreeModifier() {
    return basePrice == null || basePrice.amount == null || basePrice.amount == 0L;
  }

  public boolean getOnByDefault() {
    return onByDefault;
  }

  public boolean getHideFromCustomer() {
    return hideFromCustomer;
  }

  public boolean hasBackingDetails() {
    return backingDetails != null;
  }

  public ItemModifierOption getBackingDetails() {
    return backingDetails;
  }

  /**
   * The option as a line item of an itemization sold {@code itemQuantity} times. The price is in
   * {@code currencyCode}; a free modifier carries a zero amount.
   */
  public ModifierOptionLineItem toModifierOptionLineItem(BigDecimal itemQuantity,
      CurrencyCode currencyCode) {
    Money price = new Money(basePrice == null || basePrice.amount == null ? 0L : basePrice.amount,
        currencyCode);
    return new ModifierOptionLineItem.Builder()
        .modifier_option_line_item_id_pair(idPair)
        .write_only_backing_details(new ModifierOptionLineItem.BackingDetails.Builder()
            .backing_modifier_option(backingDetails)
            .modifier_list(modifierList)
            .build())
        .read_only_display_details(new ModifierOptionLineItem.DisplayDetails.Builder()
            .name(name)
            .cogs_object_id(modifierId)
            .build())
        .amounts(new ModifierOptionLineItem.Amounts.Builder()
            .modifier_option_money(price)
            .modifier_option_times_quantity_money(
                MoneyMath.multiplyByItemQuantity(price, itemQuantity))
            .build())
        .hide_from_customer(hideFromCustomer)
        .build();
  }

  @Override public String id() {
    return modifierId;
  }

  /** The unit price in cents; a modifier without a price adds nothing. */
  @Override public long price() {
    return basePrice == null || basePrice.amount == null ? 0L : basePrice.amount;
  }

  @Override public int quantity() {
    return 1;
  }

  @Override public BigDecimal quantityTimesItemQuantity(BigDecimal itemQuantity) {
    return itemQuantity.multiply(BigDecimal.valueOf(quantity()));
  }

  @Override public long totalPrice(BigDecimal itemQuantity) {
    return BigDecimalHelper.multiply(price(), quantityTimesItemQuantity(itemQuantity),
        RoundingMode.HALF_UP);
  }

  @Override public String toString() {
    return "OrderModifier{id='" + modifierId + "', name='" + name + "', basePrice=" + basePrice
        + ", onByDefault=" + onByDefault + ", hideFromCustomer=" + hideFromCustomer + '}';
  }

  private static IdPair newIdPair() {
    return new IdPair.Builder().client_id(UUID.randomUUID().toString()).build();
  }

  private static IdPair idPairOf(ModifierOptionLineItem lineItem) {
    return lineItem.modifier_option_line_item_id_pair != null
        ? lineItem.modifier_option_line_item_id_pair : newIdPair();
  }

  private static String displayName(ModifierOptionLineItem lineItem) {
    return lineItem.read_only_display_details == null ? null
        : lineItem.read_only_display_details.name;
  }

  private static String displayCogsId(ModifierOptionLineItem lineItem) {
    return lineItem.read_only_display_details == null ? null
        : lineItem.read_only_display_details.cogs_object_id;
  }

  private static Money basePrice(ModifierOptionLineItem lineItem) {
    return lineItem.amounts == null ? null : lineItem.amounts.modifier_option_money;
  }
}
