/*
 * Keeps an editable working version of one cart item that a ConfigureItemHost holds at a given
 * index. Each setter replaces the working item with a rebuilt one through buildUpon().build(), and
 * edits reach the host only when commit succeeds. Delete, comp, uncomp and void go straight to the
 * host by index. The selected variation is tracked apart from the item, and the item, index and a
 * null flag for that variation survive a Bundle round trip through onSave and onLoad. After
 * emptyOrderItemState no item exists until onLoad restores one, so accessors that read the item
 * must wait until then.
 */
package com.squareup.configure.item;

import android.os.Bundle;

import com.squareup.BundleKey;
import com.squareup.api.items.Intermission;
import com.squareup.api.items.Item;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.OrderDestination;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.OrderTaxRule;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.ConditionalTaxesHelper;
import com.squareup.util.Preconditions;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.threeten.bp.Duration;

public class ConfigureOrderItemState extends ConfigureItemState {
  private final ConfigureItemHost host;
  private final VoidCompSettings voidCompSettings;
  private final CurrencyCode currency;

  /**
   * Bundle slot that onSave and onLoad use to store the whole working item.
   */
  private final BundleKey<CartItem> orderItemBundleKey;

  /**
   * Working item, rebuilt by every setter and sent back to the host only by commit; it stays null
   * after emptyOrderItemState until onLoad restores it from a Bundle.
   */
  private CartItem orderItem;
  /**
   * Kept apart from orderItem.selectedVariation: setSelectedVariation(null) clears this field but
   * leaves the item's stored variation, which is why onSave records a separate null flag.
   */
  private OrderVariation currentVariation;
  /**
   * Host position of the item; every host call here (replace, remove, comp, uncomp, void) targets
   * it.
   */
  private int indexToConfigure;

  /**
   * Loads nothing, so the caller must call onLoad with a saved Bundle before any accessor that
   * reads the item.
   */
  public static ConfigureOrderItemState emptyOrderItemState(VoidCompSettings voidCompSettings,
      ConfigureItemHost host, CurrencyCode currency,
      BundleKey<CartItem> orderItemBundleKey) {
    return new ConfigureOrderItemState(voidCompSettings, host, currency,
      orderItemBundleKey);
  }

  /**
   * Fetches the item from the host at once, so the state is usable without a saved Bundle.
   */
  public static ConfigureOrderItemState loadedOrderItemState(VoidCompSettings voidCompSettings,
      ConfigureItemHost host, CurrencyCode currency, int indexToConfigure,
      BundleKey<CartItem> orderItemBundleKey) {
    ConfigureOrderItemState configureOrderItemState = new ConfigureOrderItemState(voidCompSettings,
        host, currency, orderItemBundleKey);

    configureOrderItemState.loadItem(indexToConfigure);
    return configureOrderItemState;
  }

  private ConfigureOrderItemState(VoidCompSettings voidCompSettings, ConfigureItemHost host,
      CurrencyCode currency, BundleKey<CartItem> orderItemBundleKey) {
    this.voidCompSettings = voidCompSettings;
    this.host = host;
    this.currency = currency;
    this.orderItemBundleKey = orderItemBundleKey;
  }

  /**
   * Loads a copy of the host's item at the given index, along with its selected variation.
   */
  private void loadItem(int indexToConfigure) {
    this.indexToConfigure = indexToConfigure;
    orderItem = host.getOrderItemCopy(indexToConfigure);
    currentVariation = orderItem.selectedVariation;
  }

  @Override public boolean isConfigurationLockedFromTicket() {
    return orderItem.lockConfiguration;
  }

  @Override public boolean isConfigurationLockedFromScale() {
    return orderItem.quantityEntryType == Itemization.QuantityEntryType.READ_FROM_SCALE
        || orderItem.quantityEntryType == Itemization.QuantityEntryType.READ_FROM_SCALE_TARED;
  }

  /**
   * Delete and void exclude each other: an item meeting all three void conditions can only be
   * voided, and any other item can be deleted.
   */
  @Override public boolean isDeletable() {
    return !isVoidable();
  }

  /**
   * With comping enabled exactly one of isCompable and isUncompable is true, depending on whether
   * the item is already comped; with it disabled both are false.
   */
  @Override public boolean isCompable() {
    return voidCompSettings.isCompEnabled() && !orderItem.isComped();
  }

  @Override public boolean isUncompable() {
    return voidCompSettings.isCompEnabled() && orderItem.isComped();
  }

  /**
   * lockConfiguration marks an item already saved to the ticket, the same flag voidItem checks
   * before calling the host.
   */
  @Override public boolean isVoidable() {
    return voidCompSettings.isVoidEnabled() && host.hasTicket() && orderItem.lockConfiguration;
  }

  @Override public void delete() {
    host.removeItem(indexToConfigure);
  }

  @Override public void compItem(CatalogDiscount compDiscount,
      Employee authorizingEmployee) {
    // The working item is passed as it stands, including edits not yet committed.
    host.compItem(indexToConfigure, compDiscount, orderItem, authorizingEmployee);
  }

  @Override public void uncompItem() {
    host.uncompItem(indexToConfigure);
  }

  @Override public void voidItem(String reason, Employee authorizingEmployee) {
    // The state check runs before the host is called, so an unlocked item never reaches
    // host.voidItem.
    Preconditions.checkState(orderItem.lockConfiguration, "Cannot void an unsaved item.");
    host.voidItem(indexToConfigure, reason, authorizingEmployee);
  }

  @Override public Itemization.Configuration.BackingType getBackingType() {
    return orderItem.backingType;
  }

  /**
   * Bundle key for indexToConfigure.
   */
  private static final String INDEX_TO_CONFIGURE_KEY = "INDEX_TO_CONFIGURE_KEY";

  // Only kept track of when loading from a bundle.
  // If this is true, then the variation will be replaced with null. If not, then the variation will
  // be set to the saved item's selected variation.
  private static final String IS_CURRENT_VARIATION_NULL_KEY = "IS_CURRENT_VARIATION_NULL_KEY";

  /**
   * With no selected variation nothing reaches the host and the edits stay local; otherwise the
   * whole working item replaces the host's copy, and shouldReassignAllStaff carries the flag last
   * set by setEmployeeAttribution.
   */
  @Override public CommitResult commit() {
    if (getSelectedVariation() == null) {
      return CommitResult.NO_SELECTED_VARIATION;
    }

    host.replaceItem(indexToConfigure, orderItem, shouldReassignAllStaff);
    return CommitResult.SUCCESS;
  }

  @Override public String getName() {
    return orderItem.itemName;
  }

  @Override public void setName(String itemName) {
    orderItem = orderItem.buildUpon().itemName(itemName).build();
  }

  @Override public Item.Type getItemType() {
    return orderItem.getItemType();
  }

  @Override public String getItemDescription() {
    return orderItem.itemDescription;
  }

  @Override public BigDecimal getQuantity() {
    return orderItem.quantity;
  }

  @Override public void setQuantity(BigDecimal quantity) {
    orderItem = orderItem.buildUpon().quantity(quantity).build();
  }

  @Override public void setQuantityPrecisionOverride(int quantityPrecisionOverride) {
    // We don't use this value in ConfigureOrderItemState.
  }

  @Override public void clearQuantityPrecisionOverride() {
    // We don't use this value in ConfigureOrderItemState.
  }

  @Override public int getQuantityPrecision() {
    // Precision comes from the selected variation, not the item, and is 0 when none is selected.
    return getSelectedVariation() == null ? 0 : getSelectedVariation().getQuantityPrecision();
  }

  @Override public Itemization.QuantityEntryType getQuantityEntryType() {
    return orderItem.quantityEntryType;
  }

  @Override public void setQuantityEntryType(Itemization.QuantityEntryType entryType) {
    orderItem = orderItem.buildUpon().quantityEntryType(entryType).build();
  }

  @Override public boolean isUnitPriced() {
    return getSelectedVariation() != null && getSelectedVariation().isUnitPriced();
  }

  @Override public String getUnitAbbreviation() {
    return getSelectedVariation() == null ? "" : getSelectedVariation().getUnitAbbreviation();
  }

  @Override public String getNote() {
    return orderItem.notes;
  }

  @Override public void setNote(String notes) {
    orderItem = orderItem.buildUpon().notes(notes).build();
  }

  @Override public List<OrderVariation> getVariations() {
    return orderItem.variations;
  }

  @Override public OrderVariation getSelectedVariation() {
    return currentVariation;
  }

  /**
   * The previous variation's quantity unit override is cleared first. Passing null only clears
   * currentVariation: the item keeps its old variation and override price, and the price getters
   * then return null. Any non-null selection drops an override price, so switching from a
   * fixed-price variation with an override to another fixed-price variation starts it with no
   * override.
   */
  @Override public void setSelectedVariation(OrderVariation selectedVariation) {
    if (getPreviousVariation() != null) {
      getPreviousVariation().clearQuantityUnitOverride();
    }

    currentVariation = selectedVariation;

    if (selectedVariation != null) {
      // Start the quantity unit override at the variation's own quantity unit.
      selectedVariation.setQuantityUnitOverride(selectedVariation.getQuantityUnit());

      // A variable-priced variation on an item with no variable price yet starts at zero in this
      // state's currency; an existing variable price is kept as is.
      if (selectedVariation.isVariablePriced() && orderItem.variablePrice == null) {
        CartItem.Builder builder = orderItem.buildUpon();

        builder.variablePrice(MoneyBuilder.of(0L, currency));
        builder.selectedVariation(selectedVariation);
        builder.overridePrice(null);
        orderItem = builder.build();
      } else {
        orderItem = orderItem.buildUpon().selectedVariation(selectedVariation).overridePrice(null).build();
      }
    }
  }

  @Override public DiningOption getSelectedDiningOption() {
    return orderItem.getSelectedDiningOption();
  }

  @Override public void setSelectedDiningOption(DiningOption selectedDiningOption) {
    // Compares against the item's effective dining option, with the host's current option as
    // fallback, so choosing the option already in force skips the tax update.
    boolean diningOptionChanged = !selectedDiningOption.equals(
        orderItem.getDiningOption(host.getCurrentDiningOption()));

    List<OrderTaxRule> availableTaxRules = host.getAvailableTaxRules();
    CartItem.Builder builder;
    // Taxes are recomputed only when tax rules exist, the option changed and the item is not a
    // gift card; otherwise the current taxes are kept.
    if (!availableTaxRules.isEmpty() && diningOptionChanged && !orderItem.isGiftCard()) {
      builder = ConditionalTaxesHelper.updateTaxesUpon(orderItem, availableTaxRules,
          selectedDiningOption);
    } else {
      builder = orderItem.buildUpon();
    }

    // The stored option is a copy scoped to ITEMIZATION_LEVEL rather than the passed object.
    builder.selectedDiningOption(
        selectedDiningOption == null ? null
            : selectedDiningOption.copy(ApplicationScope.ITEMIZATION_LEVEL));

    orderItem = builder.build();
  }

  @Override public Money getCurrentVariablePrice() {
    // Returns null with no selected variation even when the item still holds a variable price, for
    // example after setSelectedVariation(null).
    return getSelectedVariation() == null ? null : orderItem.variablePrice;
  }

  @Override public void setCurrentVariablePrice(Money variablePrice) {
    orderItem = orderItem.buildUpon().variablePrice(variablePrice).build();
  }

  @Override public Money getOverridePrice() {
    return getSelectedVariation() == null ? null : orderItem.overridePrice;
  }

  @Override public void setOverridePrice(Money overridePrice) {
    // Only a selected fixed-price variation accepts an override; with no selection or any other
    // pricing the state check fails and the item is unchanged.
    Preconditions.checkState(getSelectedVariation() != null && getSelectedVariation().isFixedPriced(),
        "Override price can only be set for fixed-price variations.");
    orderItem = orderItem.buildUpon().overridePrice(overridePrice).build();
  }

  @Override public Money getTotal() {
    // Null rather than a zero amount while no variation is selected, so callers can tell an
    // unpriced item from a free one.
    return getSelectedVariation() == null ? null
        : orderItem.total();
  }

  @Override public SortedMap<Integer, OrderModifierList> getModifierLists() {
    return orderItem.modifierLists;
  }

  @Override public SortedMap<Integer, SortedMap<Integer, OrderModifier>> getSelectedModifiers() {
    return orderItem.selectedModifiers;
  }

  @Override public void selectModifier(int listPosition, int modifierPosition,
      OrderModifier modifier) {
    orderItem = orderItem.buildUpon().selectModifier(listPosition, modifierPosition, modifier)
        .build();
  }

  @Override public void deselectModifier(int listPosition, int modifierPosition) {
    orderItem = orderItem.buildUpon().deselectModifier(listPosition, modifierPosition)
        .build();
  }

  @Override public void cacheHasHiddenModifier(boolean hasHiddenModifiers) {
    orderItem = orderItem.buildUpon().hasHiddenModifier(hasHiddenModifiers)
        .build();
  }

  @Override public Map<String, Tax> getAppliedTaxes() {
    return orderItem.appliedTaxes;
  }

  @Override public void resetAutomaticTaxes(Set<String> manuallyEditedTaxIds) {
    // Replaces the applied taxes with the set WorkingItemUtils.merchantEditedTaxes derives from
    // the item and the given manually edited tax IDs.
    orderItem = orderItem.buildUpon()
        .appliedTaxes(WorkingItemUtils.merchantEditedTaxes(orderItem, manuallyEditedTaxIds))
        .build();
  }

  /**
   * The short form counts as a user edit, so the tax ID joins the user-edited IDs whether the tax
   * is added or removed.
   */
  @Override public void setTaxApplied(Tax tax, boolean applied) {
    this.setTaxApplied(tax, applied, true);
  }

  @Override public void setTaxApplied(Tax tax, boolean applied, boolean userEdited) {
    CartItem.Builder builder = orderItem.buildUpon();
    // A user edit is recorded even when the tax is being removed.
    if (userEdited) builder.addUserEditedTaxIds(tax.id);
    if (applied) {
      builder.addAppliedTax(tax);
    } else {
      builder.removeAppliedTax(tax.id);
    }
    orderItem = builder.build();
  }

  @Override public Map<String, Discount> getAppliedDiscounts() {
    return orderItem.appliedDiscounts;
  }

  @Override public void setDiscountApplied(Discount discount, boolean applied) {
    // Without an employee the discount changes but no itemization event is recorded.
    setDiscountApplied(discount, applied, null);
  }

  @Override public void setDiscountApplied(Discount discount, boolean applied,
      Employee employee) {
    // An event is added only when an employee is given, naming that employee and the discount ID,
    // for both adding and removing.
    CartItem.Builder item = orderItem.buildUpon();
    if (applied) {
      item.addAppliedDiscount(discount);
      if (employee != null) {
        item.addEvent(ItemizationEvents.discountAddEvent(employee, discount.id()));
      }
    } else {
      item.removeAppliedDiscount(discount.id);
      if (employee != null) {
        item.addEvent(ItemizationEvents.discountRemoveEvent(employee, discount.id()));
      }
    }
    orderItem = item.build();
  }

  @Override public String getMortarBundleKey() {
    // Keyed by class name, so every instance of this class uses the same key.
    return getClass().getName();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // With a null Bundle nothing is restored and the state stays as constructed. The item must be
    // restored before currentVariation, since the variation is rebuilt from the item's
    // selectedVariation unless the null flag is set.
    if (savedInstanceState != null) {
      orderItem = orderItemBundleKey.get(savedInstanceState);
      indexToConfigure = savedInstanceState.getInt(INDEX_TO_CONFIGURE_KEY);

      boolean isVariationNull = savedInstanceState.getBoolean(IS_CURRENT_VARIATION_NULL_KEY);
      currentVariation = isVariationNull ? null : orderItem.selectedVariation;
    }
  }

  @Override public void onSave(Bundle outState) {
    super.onSave(outState);
    orderItemBundleKey.put(outState, orderItem);
    outState.putInt(INDEX_TO_CONFIGURE_KEY, indexToConfigure);
    // Only a null flag is saved for the variation; a non-null one is taken back from the item on
    // load, because setSelectedVariation stores the same variation in the item.
    outState.putBoolean(IS_CURRENT_VARIATION_NULL_KEY, currentVariation == null);
  }

  @Override public boolean isGiftCard() {
    return orderItem.isGiftCard();
  }

  @Override public OrderDestination orderDestination() {
    return orderItem.destination;
  }

  @Override public boolean isService() {
    return orderItem.isService();
  }

  @Override public Duration getDuration() {
    // The duration is kept in milliseconds, so 30 minutes reads back from a stored 1800000;
    // featureDetails and its appointments_service_details must both be non-null.
    return Duration.ofMillis(orderItem.featureDetails.appointments_service_details
        .service_duration);
  }

  @Override public void setDuration(Duration duration) {
    // Rebuilds the nested messages from the inside out: service details, then feature details,
    // then the item, with the destination's seats passed along so they are kept.
    final Itemization.FeatureDetails.AppointmentsServiceDetails
        newServiceDetails =
        orderItem.featureDetails.appointments_service_details.newBuilder()
            .service_duration(duration.toMillis())
            .build();
    final Itemization.FeatureDetails newFeatureDetails =
        orderItem.featureDetails.newBuilder()
            .appointments_service_details(newServiceDetails)
            .build();

    orderItem =
        orderItem.buildUpon().featureDetails(newFeatureDetails, getExistingSeats()).build();
  }

  @Override public List<Intermission> getIntermissions() {
    return orderItem.featureDetails.appointments_service_details.intermissions;
  }

  @Override public void setIntermissions(List<Intermission> intermission) {
    // Same inside-out rebuild as setDuration, replacing only the intermission list.
    final Itemization.FeatureDetails.AppointmentsServiceDetails newServiceDetails =
        orderItem.featureDetails.appointments_service_details.newBuilder()
            .intermissions(intermission)
            .build();
    final Itemization.FeatureDetails newFeatureDetails =
        orderItem.featureDetails.newBuilder()
            .appointments_service_details(newServiceDetails)
            .build();

    orderItem =
        orderItem.buildUpon().featureDetails(newFeatureDetails, getExistingSeats()).build();
  }

  @Override
  public List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> getResourceDetails() {
    return orderItem.featureDetails.appointments_service_details.resources;
  }

  @Override
  public void setResourceDetails(
      List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> resourceDetails) {
    // Same inside-out rebuild as setDuration, replacing only the resource list.
    final Itemization.FeatureDetails.AppointmentsServiceDetails newServiceDetails =
        orderItem.featureDetails.appointments_service_details.newBuilder()
            .resources(resourceDetails)
            .build();
    final Itemization.FeatureDetails newFeatureDetails =
        orderItem.featureDetails.newBuilder()
            .appointments_service_details(newServiceDetails)
            .build();

    orderItem =
        orderItem.buildUpon().featureDetails(newFeatureDetails, getExistingSeats()).build();
  }

  @Override public List<Itemization.EmployeeAttribution> getEmployeeAttributions() {
    return orderItem.attributedEmployees;
  }

  @Override
  public void setEmployeeAttribution(Itemization.EmployeeAttribution employeeAttribution,
      boolean shouldReassignAllStaff) {
    // The flag is only stored here; commit passes it to the host.
    this.shouldReassignAllStaff = shouldReassignAllStaff;
    // Replaces every existing attribution with this single one rather than adding to the list.
    orderItem = orderItem.buildUpon().attributedEmployees(Collections.singletonList(employeeAttribution))
        .build();
  }

  @Override public List<CatalogItemOption> getItemOptions() {
    return orderItem.itemOptions;
  }

  @Override public CurrencyCode getCurrencyCode() {
    return currency;
  }

  public List<Itemization.Event> getEvents() {
    return orderItem.events;
  }

  private List<Cart.FeatureDetails.Seating.Seat> getExistingSeats() {
    // An item without a destination passes an empty seat list to featureDetails.
    return orderItem.destination != null ? orderItem.destination.getSeats()
        : Collections.emptyList();
  }

  public CartItem getOrderItem() {
    // Returns the working item, which holds uncommitted edits and may differ from the host's copy.
    return orderItem;
  }
}
