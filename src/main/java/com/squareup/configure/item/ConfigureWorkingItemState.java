/*
 * Adapts a mutable WorkingItem to the ConfigureItemState interface, so the item-configuration
 * screens can edit a not-yet-committed cart item; nearly every override reads or writes the item's
 * public fields or forwards to its methods. An instance is built either empty, with workingItem
 * null until load or onLoad supplies one, or already loaded through load. Selecting a variation
 * also resets unit overrides and clears prices that depended on the old variation, and commit
 * hands the finished item to the host only once a variation is chosen. Comp, void, uncomp and
 * delete do nothing here, and the matching capability checks all return false. The item is written
 * to and restored from a Bundle under the supplied key across save and restore.
 */
package com.squareup.configure.item;

import android.os.Bundle;

import com.squareup.BundleKey;
import com.squareup.api.items.Intermission;
import com.squareup.api.items.Item;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.util.Preconditions;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.threeten.bp.Duration;

public class ConfigureWorkingItemState extends ConfigureItemState {
  private final ConfigureItemHost host;
  private final CurrencyCode currency;
  /**
   * Key under which onSave writes workingItem and onLoad reads it back.
   */
  private final BundleKey<WorkingItem> workingItemBundleKey;
  /**
   * Public and mutable; stays null for emptyWorkingItemState until load or onLoad with a non-null
   * bundle runs, and most methods below dereference it directly, so they must not be called before
   * then.
   */
  public WorkingItem workingItem;

  /**
   * Leaves workingItem null; the caller must follow with load or an onLoad that restores it from a
   * saved bundle.
   */
  public static ConfigureWorkingItemState emptyWorkingItemState(
      ConfigureItemHost host,
      CurrencyCode currency,
      BundleKey<WorkingItem> workingItemBundleKey
  ) {
    return new ConfigureWorkingItemState(host, currency, workingItemBundleKey);
  }

  public static ConfigureWorkingItemState loadedWorkingItemState(
      ConfigureItemHost host,
      CurrencyCode currency,
      WorkingItem workingItem,
      BundleKey<WorkingItem> workingItemBundleKey
  ) {
    ConfigureWorkingItemState state = new ConfigureWorkingItemState(
        host, currency, workingItemBundleKey);
    // Goes through load rather than assigning the field, so the current variation and variable
    // price are cached as well.
    state.load(workingItem);
    return state;
  }

  private ConfigureWorkingItemState(
      ConfigureItemHost host,
      CurrencyCode currency,
      BundleKey<WorkingItem> workingItemBundleKey
  ) {
    this.host = host;
    this.currency = currency;
    this.workingItemBundleKey = workingItemBundleKey;
  }

  /**
   * Replaces the edited item and then caches its current variation and variable price; onLoad
   * assigns the field directly and skips this caching step.
   */
  public void load(WorkingItem workingItem) {
    this.workingItem = workingItem;
    cacheCurrentVariationAndVariablePrice();
  }

  /**
   * Locked whenever the quantity was read from a scale, whether tared or not.
   */
  @Override public boolean isConfigurationLockedFromScale() {
    return workingItem.quantityEntryType == Itemization.QuantityEntryType.READ_FROM_SCALE ||
        workingItem.quantityEntryType == Itemization.QuantityEntryType.READ_FROM_SCALE_TARED;
  }

  /**
   * Without a selected variation nothing reaches the host; otherwise the host receives whatever
   * workingItem.finish() builds.
   */
  @Override public CommitResult commit() {
    if (getSelectedVariation() == null) {
      return CommitResult.NO_SELECTED_VARIATION;
    }
    host.commitCartItem(workingItem.finish());
    return CommitResult.SUCCESS;
  }

  @Override public String getName() {
    return workingItem.name;
  }

  @Override public Item.Type getItemType() {
    return workingItem.itemType;
  }

  @Override public String getItemDescription() {
    return workingItem.itemDescription;
  }

  @Override public BigDecimal getQuantity() {
    return workingItem.quantity;
  }

  @Override public void setQuantity(BigDecimal quantity) {
    workingItem.quantity = quantity;
  }

  /**
   * Falls back to 0 when no variation is selected.
   */
  @Override public int getQuantityPrecision() {
    return getSelectedVariation() == null ? 0 : getSelectedVariation().getQuantityPrecision();
  }

  @Override public Itemization.QuantityEntryType getQuantityEntryType() {
    return workingItem.quantityEntryType;
  }

  @Override public void setQuantityEntryType(Itemization.QuantityEntryType quantityEntryType) {
    workingItem.setQuantityEntryType(quantityEntryType);
  }

  /**
   * Requires a selected variation, since selectedVariation is dereferenced here.
   */
  @Override public void setQuantityPrecisionOverride(int precisionOverride) {
    workingItem.selectedVariation.setQuantityPrecisionOverride(precisionOverride);
  }

  /**
   * Does nothing when no variation is selected; otherwise sets the variation's unit override back
   * to the variation's own quantity unit.
   */
  @Override public void clearQuantityPrecisionOverride() {
    if (workingItem.selectedVariation != null) {
      workingItem.selectedVariation
          .setQuantityUnitOverride(workingItem.selectedVariation.getQuantityUnit());
    }
  }

  @Override public boolean isUnitPriced() {
    return getSelectedVariation() != null && getSelectedVariation().isUnitPriced();
  }

  /**
   * A working item is not yet on a ticket, so this and the three checks below return false, and
   * compItem, uncompItem, voidItem and delete are left empty.
   */
  @Override public boolean isCompable() {
    return false;
  }

  @Override public boolean isUncompable() {
    return false;
  }

  @Override public boolean isDeletable() {
    return false;
  }

  @Override public boolean isVoidable() {
    return false;
  }

  @Override public String getUnitAbbreviation() {
    return getSelectedVariation() == null ? "" : getSelectedVariation().getUnitAbbreviation();
  }

  @Override public String getNote() {
    return workingItem.note;
  }

  @Override public void setName(String name) {
    workingItem.setOrderItemName(name);
  }

  @Override public void setNote(String note) {
    workingItem.note = note;
  }

  @Override public List<OrderVariation> getVariations() {
    return workingItem.variations;
  }

  @Override public OrderVariation getSelectedVariation() {
    return workingItem.selectedVariation;
  }

  @Override public boolean isConfigurationLockedFromTicket() {
    return false;
  }

  /**
   * Steps run in order: the previous variation's unit override is cleared, the new one is pinned
   * to its own unit, then the swap happens. The override price is always dropped, because
   * setOverridePrice only allows it for the fixed-price variation it was set on. The variable
   * price survives only when the new variation is non-null and not fixed-priced: switching between
   * two variable-priced variations keeps the typed amount, while switching to a fixed-priced one
   * or to null clears it.
   */
  @Override public void setSelectedVariation(OrderVariation variation) {
    if (getPreviousVariation() != null) {
      getPreviousVariation().clearQuantityUnitOverride();
    }
    if (variation != null) {
      variation.setQuantityUnitOverride(variation.getQuantityUnit());
    }
    workingItem.selectedVariation = variation;
    workingItem.overridePrice = null;
    if (variation == null || variation.isFixedPriced()) {
      workingItem.currentVariablePrice = null;
    }
  }

  @Override public DiningOption getSelectedDiningOption() {
    return workingItem.getSelectedDiningOption();
  }

  @Override public void setSelectedDiningOption(DiningOption diningOption) {
    workingItem.setSelectedDiningOption(diningOption);
  }

  @Override public Money getCurrentVariablePrice() {
    return workingItem.currentVariablePrice;
  }

  @Override public void setCurrentVariablePrice(Money amount) {
    workingItem.currentVariablePrice = amount;
  }

  @Override public Money getOverridePrice() {
    return workingItem.overridePrice;
  }

  /**
   * Fails the precondition when no variation is selected or when the selected one is
   * variable-priced, which has its own currentVariablePrice instead.
   */
  @Override public void setOverridePrice(Money amount) {
    Preconditions.checkState(getSelectedVariation() != null && getSelectedVariation().isFixedPriced(),
        "Override price can only be set for fixed-price variations.");

    workingItem.overridePrice = amount;
  }

  /**
   * A working item has no order destination, and getBackingType below likewise returns null.
   */
  @Override public OrderDestination orderDestination() {
    return null;
  }

  @Override public Money getTotal() {
    return workingItem.total();
  }

  @Override public SortedMap<Integer, OrderModifierList> getModifierLists() {
    return workingItem.modifierLists;
  }

  @Override
  public SortedMap<Integer, SortedMap<Integer, OrderModifier>> getSelectedModifiers() {
    return workingItem.selectedModifiers;
  }

  /**
   * The inner map for a modifier list is created as a TreeMap on the list's first selection, so
   * modifiers stay sorted by ordinal; selecting an ordinal that is already present replaces its
   * modifier.
   */
  @Override
  public void selectModifier(int listOrdinal, int ordinal, OrderModifier modifier) {
    if (!workingItem.selectedModifiers.containsKey(listOrdinal)) {
      workingItem.selectedModifiers.put(listOrdinal, new TreeMap<Integer, OrderModifier>());
    }
    Preconditions.nonNull(workingItem.selectedModifiers.get(listOrdinal)).put(ordinal, modifier);
  }

  /**
   * No-op when nothing in that list was ever selected; removing the last modifier leaves an empty
   * inner map under the list ordinal.
   */
  @Override public void deselectModifier(int listOrdinal, int itemOrdinal) {
    if (workingItem.selectedModifiers.containsKey(listOrdinal)) {
      Preconditions.nonNull(workingItem.selectedModifiers.get(listOrdinal)).remove(itemOrdinal);
    }
  }

  @Override public void cacheHasHiddenModifier(boolean hasHiddenModifier) {
    workingItem.setHasHiddenModifier(hasHiddenModifier);
  }

  @Override public Map<String, Tax> getAppliedTaxes() {
    return workingItem.getAppliedTaxes();
  }

  @Override public void setTaxApplied(Tax tax, boolean applied, boolean userEdited) {
    workingItem.setTaxApplied(tax, applied, userEdited);
  }

  /**
   * Treats the change as user-edited.
   */
  @Override public void setTaxApplied(Tax tax, boolean applied) {
    setTaxApplied(tax, applied, true);
  }

  @Override public void resetAutomaticTaxes(Set<String> manuallySelectedTaxIds) {
    WorkingItemUtils.resetAutomaticallyAppliedTaxes(workingItem, manuallySelectedTaxIds);
  }

  @Override public void uncompItem() {

  }

  @Override public Map<String, Discount> getAppliedDiscounts() {
    return workingItem.appliedDiscounts;
  }

  @Override public Itemization.Configuration.BackingType getBackingType() {
    return null;
  }

  @Override public void compItem(CatalogDiscount itemCompDiscount, Employee employee) {

  }

  @Override public void voidItem(String reason, Employee blameEmployee) {

  }

  @Override public void setDiscountApplied(final Discount discount, final boolean applied, Employee blameEmployee) {
    workingItem.setDiscountApplied(discount, applied, blameEmployee);
  }

  @Override public void setDiscountApplied(Discount discount, boolean applied) {
    workingItem.setDiscountApplied(discount, applied);
  }

  /**
   * The class name serves as the bundle key, so every instance of this class shares one key.
   */
  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  /**
   * With a null bundle the current workingItem, for example one set by loadedWorkingItemState, is
   * kept; a non-null bundle replaces it with the saved copy.
   */
  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    if (savedInstanceState != null) {
      workingItem = workingItemBundleKey.get(savedInstanceState);
    }
  }

  @Override public void onSave(Bundle outState) {
    super.onSave(outState);
    workingItemBundleKey.put(outState, workingItem);
  }

  /**
   * Gift-card items are expected to use ConfigureGiftCardState, so reaching here with one throws
   * IllegalStateException; a null workingItem answers false rather than failing.
   */
  @Override public boolean isGiftCard() {
    if (workingItem != null && workingItem.isGiftCard) {
      throw new IllegalStateException("Should be using ConfigureGiftCardState!");
    }
    return false;
  }

  @Override public boolean isService() {
    return workingItem.itemType == Item.Type.APPOINTMENTS_SERVICE;
  }

  /**
   * This method and the three intermission accessors below require a selected variation; duration
   * and intermissions live on the variation, not on the item.
   */
  @Override public Duration getDuration() {
    return workingItem.selectedVariation.getDuration();
  }

  @Override public void setDuration(Duration duration) {
    workingItem.selectedVariation.setDuration(duration);
  }

  @Override public List<Intermission> getIntermissions() {
    return workingItem.selectedVariation.getIntermissions();
  }

  @Override public void setIntermissions(List<Intermission> intermissions) {
    workingItem.selectedVariation.setIntermissions(intermissions);
  }

  @Override
  public List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> getResourceDetails() {
    return workingItem.resources;
  }

  @Override public void setResourceDetails(
      List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> resourceDetails) {
    workingItem.resources = resourceDetails;
  }

  @Override public List<Itemization.EmployeeAttribution> getEmployeeAttributions() {
    return workingItem.attributedEmployees;
  }

  /**
   * Stores the flag in the inherited shouldReassignAllStaff field and replaces any earlier
   * attributions with an immutable one-element list.
   */
  @Override
  public void setEmployeeAttribution(
      Itemization.EmployeeAttribution employeeAttribution, boolean shouldReassignAllStaff
  ) {
    this.shouldReassignAllStaff = shouldReassignAllStaff;
    workingItem.attributedEmployees = Collections.singletonList(employeeAttribution);
  }

  @Override public List<CatalogItemOption> getItemOptions() {
    return workingItem.itemOptions;
  }

  @Override public CurrencyCode getCurrencyCode() {
    return currency;
  }

  @Override public void delete() {

  }
}
