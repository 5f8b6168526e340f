/*
 * Abstract base for the state edited while an item is configured. Subclasses implement the item
 * data: variations, modifiers, quantity, taxes, discounts, void and comp, delete and commit. The
 * concrete part kept here tracks the selected item-option value ids. It can snapshot the selected
 * variation, the variable price and those ids, then roll back to that snapshot. As a Mortar
 * Bundler, onSave and onLoad persist the price amount, the last user pick and both id sets, and
 * each set is stored as a size plus indexed keys. Call cacheCurrentVariationAndVariablePrice
 * before a change that may need undoing, and revertToPreviousVariationAndVariablePrice to undo it.
 */
package com.squareup.configure.item;

import android.os.Bundle;

import com.squareup.api.items.Intermission;
import com.squareup.api.items.Item;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.models.CatalogDiscount;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import mortar.MortarScope;
import mortar.bundler.Bundler;

import org.threeten.bp.Duration;

/**
 * State for configuring an item.
 */
public abstract class ConfigureItemState implements Bundler {

  /**
   * Result type of commit().
   */
  public enum CommitResult {
    SUCCESS,
    NO_SELECTED_VARIATION, // no variation selected
  }

  /**
   * Quantity ceiling as a BigDecimal. Nothing in this class checks it, so subclasses and callers
   * must apply it themselves.
   */
  public static final BigDecimal MAXIMUM_ITEM_QUANTITY = BigDecimal.valueOf(999999);

  public abstract Itemization.Configuration.BackingType getBackingType();

  public abstract boolean isDeletable();

  public abstract boolean isVoidable();

  public abstract void voidItem(String reason, Employee employee);

  public abstract boolean isCompable();

  public abstract boolean isUncompable();

  public abstract void compItem(CatalogDiscount discount, Employee employee);

  public abstract void uncompItem();

  public abstract String getItemDescription();

  public abstract boolean isGiftCard();

  public abstract boolean isService();

  public abstract Item.Type getItemType();

  public abstract Duration getDuration();

  public abstract void setDuration(Duration duration);

  public abstract List<Intermission> getIntermissions();

  public abstract void setIntermissions(List<Intermission> intermissions);

  public abstract List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> getResourceDetails();

  public abstract void setResourceDetails(List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> resourceDetails);

  public abstract List<OrderVariation> getVariations();

  public abstract String getUnitAbbreviation();

  public abstract List<CatalogItemOption> getItemOptions();

  public abstract void resetAutomaticTaxes(Set<String> taxIds);

  public abstract boolean isUnitPriced();

  public abstract boolean isConfigurationLockedFromScale();

  public abstract boolean isConfigurationLockedFromTicket();

  public abstract void cacheHasHiddenModifier(boolean hasHiddenModifier);

  public abstract BigDecimal getQuantity();

  public abstract int getQuantityPrecision();

  public abstract Itemization.QuantityEntryType getQuantityEntryType();

  public abstract void setQuantityPrecisionOverride(int precisionOverride);

  public abstract void clearQuantityPrecisionOverride();

  protected boolean shouldReassignAllStaff;

  public abstract void setQuantityEntryType(Itemization.QuantityEntryType quantityEntryType);

  public abstract void setQuantity(BigDecimal qty);

  public abstract List<Itemization.EmployeeAttribution> getEmployeeAttributions();

  public abstract void setEmployeeAttribution(
      Itemization.EmployeeAttribution employeeAttribution,
      boolean isAttributed
  );

  public abstract void selectModifier(
      int indexOfModifierGroup,
      int indexOfModifier,
      OrderModifier itemOption
  );

  public abstract void deselectModifier(int indexOfModifierGroup, int indexOfModifier);

  public abstract SortedMap<Integer, OrderModifierList> getModifierLists();

  public abstract void setOverridePrice(Money price);

  public abstract Money getOverridePrice();

  public abstract void setSelectedVariation(OrderVariation variation);

  public abstract OrderVariation getSelectedVariation();

  public abstract void setCurrentVariablePrice(Money price);

  public abstract void setNote(String note);

  public abstract String getNote();

  public abstract void setName(String name);

  public abstract String getName();

  public abstract DiningOption getSelectedDiningOption();

  public abstract void setSelectedDiningOption(DiningOption diningOption);

  public abstract Map<String, Tax> getAppliedTaxes();

  public abstract void setTaxApplied(
      final Tax tax,
      boolean show,
      boolean applyToCart
  );

  public abstract void setTaxApplied(final Tax tax, boolean show);

  public abstract Map<String, Discount> getAppliedDiscounts();

  public abstract void setDiscountApplied(
      final Discount discount,
      boolean show,
      Employee employee
  );

  public abstract void setDiscountApplied(final Discount discount, boolean show);

  public abstract OrderDestination orderDestination();

  public abstract CurrencyCode getCurrencyCode();

  public abstract Money getCurrentVariablePrice();

  public abstract Money getTotal();

  public abstract SortedMap<Integer, SortedMap<Integer, OrderModifier>> getSelectedModifiers();

  /**
   * Caches the current variation, variable price (-1 if there is none) and selected option
   * values, leaving out the option value last selected by the user.
   */
  public void cacheCurrentVariationAndVariablePrice() {
    Money currentVariablePrice = getCurrentVariablePrice();
    // Only the amount is kept, as a long. The currency is looked up again on revert, so an amount
    // of 250 comes back as MoneyBuilder.of(250, getCurrencyCode()).
    previousVariablePrice = currentVariablePrice == null ? -1 : currentVariablePrice.amount;
    previousVariation = getSelectedVariation();
    // Clearing and refilling copies the ids, so later selection changes do not touch the snapshot.
    previousSelectedOptionValues.clear();
    previousSelectedOptionValues.addAll(selectedOptionValues);
    // The user's latest pick is left out, so a revert undoes that pick but keeps the earlier ones.
    // For example, with selection {a, b} and last pick b, the snapshot is {a}.
    if (lastSelectedOption != null && !lastSelectedOption.isEmpty()) {
      previousSelectedOptionValues.remove(lastSelectedOption);
    }
  }

  /**
   * Cached variable-price amount, or -1 when there was none. onSave and onLoad persist it.
   */
  private long previousVariablePrice;
  /**
   * Not written by onSave or read by onLoad, so only the amount and option ids survive a bundle
   * round trip.
   */
  private OrderVariation previousVariation;

  public OrderVariation getPreviousVariation() {
    return previousVariation;
  }

  /**
   * Restores the variation, variable price and selected option values cached by
   * {@link #cacheCurrentVariationAndVariablePrice()}.
   */
  public void revertToPreviousVariationAndVariablePrice() {
    // Precondition: call the cache method first. Otherwise previousVariation is null and
    // previousVariablePrice is its default of 0, which restores a zero price rather than no price.
    setSelectedVariation(previousVariation);
    if (previousVariablePrice == -1) {
      setCurrentVariablePrice(null);
    } else {
      setCurrentVariablePrice(MoneyBuilder.of(previousVariablePrice, getCurrencyCode()));
    }
    // The live selection is replaced by a copy of the snapshot. Clearing lastSelectedOption means
    // a later cache will not drop an id that belongs to the undone pick.
    selectedOptionValues.clear();
    selectedOptionValues.addAll(previousSelectedOptionValues);
    lastSelectedOption = null;
  }

  public void selectItemOptionValue(final String itemOptionValueId) {
    // The LinkedHashSet ignores duplicate ids and keeps first-insertion order, and onSave writes
    // the ids in that same order.
    selectedOptionValues.add(itemOptionValueId);
  }

  public void deselectItemOptionValue(final String itemOptionValueId) {
    selectedOptionValues.remove(itemOptionValueId);
  }

  public void itemOptionValueSelectedByUser(final String itemOptionValueId) {
    // Only marks the latest user pick and does not change the selection itself. The cache step
    // reads this mark.
    lastSelectedOption = itemOptionValueId;
  }

  public Set<String> getSelectedItemOptionValues() {
    // Returns the live set, not a copy, so changes made by the caller change this state.
    return selectedOptionValues;
  }
  /**
   * onLoad replaces both sets with new instances, so a reference obtained from
   * getSelectedItemOptionValues before a restore still points at the old set.
   */
  private Set<String> selectedOptionValues = new LinkedHashSet<>();
  private Set<String> previousSelectedOptionValues = new LinkedHashSet<>();
  private String lastSelectedOption;

  public abstract void delete();

  public abstract CommitResult commit();

  /**
   * The scope hooks do nothing here. Bundle state is handled only in onLoad and onSave.
   */
  @Override public void onEnterScope(final MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  /**
   * Keys for the saved values. Set elements go under a prefix followed by their index, so the
   * second selected id is stored under SELECTED_OPTION_1.
   */
  protected static final String PREVIOUS_VARIABLE_PRICE_KEY = "PREVIOUS_VARIABLE_PRICE_KEY";

  protected static final String LAST_SELECTED_OPTION = "LAST_SELECTED_OPTION";
  protected static final String HAS_LAST_SELECTED_OPTION = "HAS_LAST_SELECTED_OPTION";
  protected static final String SELECTED_OPTION_SIZE = "SELECTED_OPTION_SIZE";
  protected static final String PREVIOUS_SELECTED_OPTION_SIZE = "PREVIOUS_SELECTED_OPTION_SIZE";
  protected static final String PREVIOUS_SELECTED_OPTION_PREFIX = "PREVIOUS_SELECTED_OPTION_";
  protected static final String SELECTED_OPTION_PREFIX = "SELECTED_OPTION_";

  @Override public void onLoad(final Bundle savedInstanceState) {
    // A null bundle means there is no saved state, and every field keeps its current value.
    if (savedInstanceState != null) {
      // If the key is absent, Bundle.getLong returns 0 rather than -1.
      previousVariablePrice = savedInstanceState.getLong(PREVIOUS_VARIABLE_PRICE_KEY);
      // The boolean records whether a last pick existed, and the string is read only when it did.
      if (savedInstanceState.getBoolean(HAS_LAST_SELECTED_OPTION)) {
        lastSelectedOption = savedInstanceState.getString(LAST_SELECTED_OPTION);
      } else {
        lastSelectedOption = null;
      }
      // Both sets are rebuilt from their size key and indexed keys. A missing size key reads as 0
      // and gives an empty set.
      selectedOptionValues = loadStringSetFromBundle(savedInstanceState,
          SELECTED_OPTION_SIZE,
          SELECTED_OPTION_PREFIX);
      previousSelectedOptionValues = loadStringSetFromBundle(savedInstanceState,
          PREVIOUS_SELECTED_OPTION_SIZE,
          PREVIOUS_SELECTED_OPTION_PREFIX);
    }
  }

  @Override public void onSave(final Bundle outState) {
    outState.putLong(PREVIOUS_VARIABLE_PRICE_KEY, previousVariablePrice);
    // The string is written only when a pick exists, and the flag tells onLoad whether to read it.
    final boolean hasLastSelectedOption = lastSelectedOption != null;
    outState.putBoolean(HAS_LAST_SELECTED_OPTION, hasLastSelectedOption);
    if (hasLastSelectedOption) {
      outState.putString(LAST_SELECTED_OPTION, lastSelectedOption);
    }
    saveStringSetToBundle(outState, SELECTED_OPTION_SIZE, selectedOptionValues, SELECTED_OPTION_PREFIX);
    saveStringSetToBundle(outState,
        PREVIOUS_SELECTED_OPTION_SIZE,
        previousSelectedOptionValues,
        PREVIOUS_SELECTED_OPTION_PREFIX);
  }

  private void saveStringSetToBundle(Bundle bundle, String setSizeKey, Set<String> set, String setElementKeyPrefix) {
    // Writes the size and then each element under prefix plus counter, in iteration order. For
    // example, {x, y} with SELECTED_OPTION_ gives SELECTED_OPTION_SIZE=2, SELECTED_OPTION_0=x and
    // SELECTED_OPTION_1=y.
    bundle.putInt(setSizeKey, set.size());
    int counter = 0;
    for (String s : set) {
      bundle.putString(getSetElementKey(setElementKeyPrefix, counter), s);
      counter++;
    }
  }
  
  private String getSetElementKey(String setElementKeyPrefix, int counter) {
    return setElementKeyPrefix + counter;
  }

  private Set<String> loadStringSetFromBundle(Bundle bundle, String setSizeKey, String setElementKeyPrefix) {
    // Reads indices 0 to size minus 1 in order. A missing element key makes Bundle.getString
    // return null, and that null is added to the set.
    final int selectedOptionSetSize = bundle.getInt(setSizeKey);
    final Set<String> selectedOptionSet = new LinkedHashSet<>();
    for (int i = 0; i < selectedOptionSetSize; i++) {
      selectedOptionSet.add(bundle.getString(getSetElementKey(setElementKeyPrefix, i)));
    }
    return selectedOptionSet;
  }
}
