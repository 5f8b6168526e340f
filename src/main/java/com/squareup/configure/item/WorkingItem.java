/*
 * Collects a catalog item's details and the user's choices while it is being configured, then
 * turns them into a CartItem. The constructor turns catalog taxes, discounts, modifier lists and
 * variations into order models and works out the starting tax, modifier and scanned-quantity
 * state. Callers then change this state by writing public fields directly or through the setters:
 * variation, quantity, taxes, discounts and dining option. finish() copies the current state into
 * one CartItem.Builder that lives as long as this object and builds from it, and total() prices
 * the item through finish(). A variation must be selected before finish(), total() or
 * setGiftCardDetails(), because each of them reads selectedVariation.
 */
package com.squareup.configure.item;

import com.squareup.api.items.Item;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.DiningOption;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Discounts;
import com.squareup.checkout.OrderModifier;
import com.squareup.checkout.OrderModifierList;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.checkout.util.ItemizationEvents;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.MoneyMath;
import com.squareup.payment.OrderTaxRule;
import com.squareup.payment.OrderVariationNames;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.util.ConditionalTaxesHelper;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * Public fields are read at the time finish() is called, so a change made after one finish() call
 * shows up in the next build.
 */
public class WorkingItem {
    /**
     * Null, not empty, when the catalog id is empty; initializeTaxes treats a null id as a custom
     * amount item.
     */
    public final String itemId;
    public final String itemDescription;
    public final String name;
    public final boolean isGiftCard;
    public final Item.Type itemType;

    public final String imageUrl;
    /**
     * Passed to the builder only when the selected variation is variable priced; while it is null
     * for such a variation, total() returns null.
     */
    public Money currentVariablePrice;
    /**
     * Starts at one, but selectVariation sets it to zero for a unit priced variation unless a
     * scanned quantity exists.
     */
    public BigDecimal quantity = BigDecimal.ONE;
    /**
     * Similar to weight quantity, barcode scanned quantity is a valid decimal amount.
     */
    public BigDecimal scannedQuantity = BigDecimal.ZERO;
    /**
     * Used for any quantity operation.
     */
    public Itemization.QuantityEntryType quantityEntryType = Itemization.QuantityEntryType.MANUALLY_ENTERED;
    public Money overridePrice;
    public String note;

    /**
     * Only used to build the creation event that finish() adds or updates.
     */
    private final Employee employee;

    /**
     * The setting set by the user in the configure item settings. If false,
     * it means we always show the configure item detail screen. If true,
     * it means the item details are skipped, except for modifier selection or if
     * the variation is a unit priced item.
     * This setting does not change after the item is added to the cart.
     */
    public final boolean skipConfigureItemDetailScreenSetting;
    /**
     * Null until selectVariation or selectOnlyVariation runs; finish() and setGiftCardDetails
     * dereference it without a check.
     */
    public OrderVariation selectedVariation;
    /**
     * Item level dining option - A dining option specific to this item.
     */
    private DiningOption selectedDiningOption;
    /**
     * Whole cart dining option - This dining option is at the cart level.
     */
    private final DiningOption cartLevelDiningOption;
    /**
     * When empty, hasTaxRules() is false and a dining option change does not recompute taxes.
     */
    private final List<OrderTaxRule> taxRules;
    /**
     * Ids of taxes changed with userEdited set to true; ids are only added, never removed.
     * finish() passes the set both as merchant-edited and as blocklisted tax ids, and the tax
     * helper receives it when applied taxes are recomputed.
     */
    private final Set<String> userEditedTaxIds;
    /**
     * Enabled catalog taxes keyed by tax id, filled once in initializeTaxes and never changed
     * afterwards.
     */
    private final Map<String, Tax> defaultTaxes;
    /**
     * Used to track what taxes have updated conditional taxes applied.
     */
    private Map<String, Tax> ruleBasedTaxes;
    /**
     * Tracks what taxes should be applied for this item right now.
     */
    private Map<String, Tax> appliedTaxes;
    /**
     * A copy of the caller's discounts with the one-item-only discounts removed, so that removal
     * does not touch the caller's map.
     */
    public final Map<String, Discount> appliedDiscounts;

    /**
     * Built from the available modifiers and overrides; each list's clientOrdinal also keys its
     * entry in selectedModifiers.
     */
    public final SortedMap<Integer, OrderModifierList> modifierLists;
    /**
     * Selected modifiers per modifier list, keyed by the list's client ordinal.
     */
    public final SortedMap<Integer, SortedMap<Integer, OrderModifier>> selectedModifiers;

    /**
     * True when any on-by-default modifier is hidden from the customer; callers can overwrite it
     * through setHasHiddenModifier.
     */
    private boolean hasHiddenModifier;
    /**
     * Set in the constructor when a list's defaults fall short of its minimum; nothing in this
     * class clears it later.
     */
    private boolean requiresModifierSelection;

    /**
     * All item variations.
     */
    public List<OrderVariation> variations;
    /**
     * Empty unless code in this package sets it; it is read only when building appointments
     * service details.
     */
    List<Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails> resources = Collections.emptyList();
    /**
     * All item options data.
     */
    public List<CatalogItemOption> itemOptions;

    private final boolean isEcomAvailable;

    /**
     * Used in the Itemization to determine the original catalog item.
     */
    public final String merchantObjectCatalogToken;
    /**
     * A single builder shared by every finish() call, so discount events and the events copied in
     * the constructor accumulate on it across calls.
     */
    private final CartItem.Builder orderItemBuilder;
    public List<Itemization.EmployeeAttribution> attributedEmployees;


    public WorkingItem(CatalogItem item, String imageUrl, Itemization.BackingDetails backingDetails,
        CatalogModelCategory itemCategory, List<CatalogTax> allAppliedTaxes, List<OrderTaxRule> taxRules,
        Map<String, Discount> allAppliedDiscounts, List<CatalogItemVariation> availableVariations,
        Map<CatalogItemModifierList, List<CatalogItemModifierOption>> availableModifiers,
        Map<String, ItemModifierOverride> modifierOverrides, DiningOption selectedDiningOption, Res res,
        Employee employee, Map<String, CatalogMeasurementUnit> measurementUnits, List<CatalogItemOption> itemOptions) {
        // Delegates with no applied discount events.
        this(item, imageUrl, backingDetails, itemCategory, allAppliedTaxes, taxRules, allAppliedDiscounts, null,
            availableVariations, availableModifiers, modifierOverrides, selectedDiningOption, res,
            employee, measurementUnits, itemOptions, null);
    }

    public WorkingItem(CatalogItem item, String imageUrl, Itemization.BackingDetails backingDetails,
        CatalogModelCategory itemCategory, List<CatalogTax> allAppliedTaxes, List<OrderTaxRule> taxRules,
        Map<String, Discount> allAppliedDiscounts, Map<String, Itemization.Event> appliedDiscountEvents,
        List<CatalogItemVariation> availableVariations,
        Map<CatalogItemModifierList, List<CatalogItemModifierOption>> availableModifiers,
        Map<String, ItemModifierOverride> modifierOverrides, DiningOption selectedDiningOption, Res res,
        Employee employee, Map<String, CatalogMeasurementUnit> measurementUnits, List<CatalogItemOption> itemOptions) {
        // Delegates with no pre-filled scanned price.
        this(item, imageUrl, backingDetails, itemCategory, allAppliedTaxes, taxRules, allAppliedDiscounts,
            appliedDiscountEvents, availableVariations, availableModifiers, modifierOverrides, selectedDiningOption, res,
            employee, measurementUnits, itemOptions, null);
    }

    public WorkingItem(CatalogItem item, String imageUrl, Itemization.BackingDetails backingDetails,
        CatalogModelCategory itemCategory, List<CatalogTax> allAppliedTaxes, List<OrderTaxRule> taxRules,
        Map<String, Discount> allAppliedDiscounts, Map<String, Itemization.Event> appliedDiscountEvents,
        List<CatalogItemVariation> availableVariations,
        Map<CatalogItemModifierList, List<CatalogItemModifierOption>> availableModifiers,
        Map<String, ItemModifierOverride> modifierOverrides, DiningOption selectedDiningOption, Res res,
        Employee employee, Map<String, CatalogMeasurementUnit> measurementUnits, List<CatalogItemOption> itemOptions,
        Money preFilledScannedPrice) {
        // Delegates with no selected variation id and an empty list of attributed employees.
        this(item, imageUrl, backingDetails, itemCategory, allAppliedTaxes, taxRules, allAppliedDiscounts,
            appliedDiscountEvents, availableVariations, availableModifiers, modifierOverrides, selectedDiningOption, res,
            employee, measurementUnits, itemOptions, preFilledScannedPrice, null, Collections.emptyList());
    }

    public WorkingItem(CatalogItem item, String imageUrl, Itemization.BackingDetails backingDetails,
        CatalogModelCategory itemCategory, List<CatalogTax> allAppliedTaxes, List<OrderTaxRule> taxRules,
        Map<String, Discount> allAppliedDiscounts, Map<String, Itemization.Event> appliedDiscountEvents,
        List<CatalogItemVariation> availableVariations,
        Map<CatalogItemModifierList, List<CatalogItemModifierOption>> availableModifiers,
        Map<String, ItemModifierOverride> modifierOverrides, DiningOption selectedDiningOption, Res res,
        Employee employee, Map<String, CatalogMeasurementUnit> measurementUnits, List<CatalogItemOption> itemOptions,
        Money preFilledScannedPrice, String selectedVariationId,
        List<Itemization.EmployeeAttribution> attributedEmployees) {

        // An empty catalog id is stored as null, which later marks the item as a custom amount for
        // tax rules.
        itemId = item.getId().isEmpty() ? null : item.getId();
        name = item.getName();
        itemDescription = item.getDescription();
        isGiftCard = item.isGiftCard();
        itemType = item.getItemType();

        this.imageUrl = imageUrl;
        this.employee = employee;
        skipConfigureItemDetailScreenSetting = item.skipsModifierScreen();
        // The constructor's dining option is the cart-level one; the item-level option stays null
        // until setSelectedDiningOption is called.
        this.cartLevelDiningOption = selectedDiningOption;
        this.taxRules = taxRules;
        // All four tax collections must exist before initializeTaxes, which fills defaultTaxes and
        // reads appliedTaxes and the edited ids.
        userEditedTaxIds = new LinkedHashSet<>();
        defaultTaxes = new LinkedHashMap<>();
        ruleBasedTaxes = new LinkedHashMap<>();
        appliedTaxes = new LinkedHashMap<>();
        initializeTaxes(allAppliedTaxes);

        // Copies allAppliedDiscounts first, because the removal on the next line changes the map
        // in place.
        appliedDiscounts = new LinkedHashMap<>(allAppliedDiscounts);
        Discounts.removeDiscountsThatCanBeAppliedToOnlyOneItem(appliedDiscounts);

        modifierLists = OrderModifierList.modifierListsFrom(availableModifiers, modifierOverrides);
        selectedModifiers = new TreeMap<>();
        // A local flag is collected over every list and assigned to the field once the loop ends.
        boolean hasHiddenModifier = false;
        for (OrderModifierList group : modifierLists.values()) {
            SortedMap<Integer, OrderModifier> selected = new TreeMap<>();
            for (int modifierOrdinal : group.modifiers.keySet()) {
                OrderModifier modifier = group.modifiers.get(modifierOrdinal);
                // Only on-by-default modifiers start selected; null entries in a list's modifier
                // map are skipped.
                if (modifier != null && modifier.getOnByDefault()) {
                    selected.put(modifierOrdinal, modifier);
                    hasHiddenModifier = hasHiddenModifier || modifier.getHideFromCustomer();
                }
            }
            // For example, a list with a minimum of 2 and a single on-by-default modifier gives 1
            // < 2, so modifier selection becomes required.
            if (selected.size() < group.getMinSelectedModifiers()) requiresModifierSelection = true;
            // Every list gets an entry, even an empty map when nothing is on by default.
            selectedModifiers.put(group.clientOrdinal, selected);
        }
        this.hasHiddenModifier = hasHiddenModifier;

        // Each catalog variation is paired with its measurement unit, or null when it has none,
        // plus unit display data and a display name.
        List<OrderVariation> variations = new ArrayList<>();
        for (CatalogItemVariation iv : availableVariations) {
            CatalogMeasurementUnit catalogMeasurementUnit = getCatalogMeasurementUnit(iv, measurementUnits);

            variations.add(
                OrderVariation.of(iv, catalogMeasurementUnit,
                    UnitDisplayData.fromCatalogMeasurementUnit(res, catalogMeasurementUnit),
                    OrderVariationNames.displayNameFromCatalogVariation(res, iv)));
        }
        // The list cannot be modified, but the field is public and not final, so callers can
        // replace the whole list.
        this.variations = Collections.unmodifiableList(variations);

        // Copies the given options into a new list; a null argument would throw here.
        this.itemOptions = new ArrayList<>();
        this.itemOptions.addAll(itemOptions);

        boolean isEcomAvailable = new CatalogItem.Builder(item).isEcomAvailable();
        this.isEcomAvailable = isEcomAvailable;
        merchantObjectCatalogToken = item.getMerchantCatalogObjectToken();

        // Runs after variations is built, because setScannedQuantity looks up the variation in
        // that list.
        setScannedQuantity(preFilledScannedPrice, selectedVariationId);

        // Fixed display and backing data are set once here; finish() adds the rest every time it
        // is called.
        orderItemBuilder = new CartItem.Builder()
            .of(item.getColor(), item.getAbbreviationOrAbbreviatedName(), itemId, name, itemDescription,
                imageUrl)
            .backingDetails(backingDetails)
            .category(itemCategory);
        // Copies only the events whose discount id is in the caller's original discount map,
        // checked before one-item-only discounts were removed; null events are skipped.
        if (appliedDiscountEvents != null) {
            for (Map.Entry<String, Itemization.Event> eventByDiscountId : appliedDiscountEvents.entrySet()) {
                if(allAppliedDiscounts.containsKey(eventByDiscountId.getKey())) {
                    Itemization.Event event = eventByDiscountId.getValue();
                    if (event != null) {
                        orderItemBuilder.addEvent(event);
                    }
                }
            }
        }

        // Stores the caller's list as given.
        this.attributedEmployees = attributedEmployees;
    }

    public boolean hasTaxRules() {
        return !taxRules.isEmpty();
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /** Only change quantity using this setter, to avoid inconsistent state. */
    public void setQuantity(BigDecimal quantity) {
        // Any scanned quantity is cleared, so that finish() uses this quantity instead.
        this.quantity = quantity;
        // A manually set quantity replaces any scanned quantity
        this.scannedQuantity = BigDecimal.ZERO;
    }

    public Itemization.QuantityEntryType getQuantityEntryType() {
        return quantityEntryType;
    }

    public void setQuantityEntryType(Itemization.QuantityEntryType quantityEntryType) {
        this.quantityEntryType = quantityEntryType;
    }

    /**
     * if item has only one variation - this function could be used to initialize the item
     * with the only available variation.
     */
    public void selectOnlyVariation() {
        // Picks the first variation; throws when variations is empty.
        selectVariation(0);
    }

    public void selectVariation(int index) {
        // The index must be valid for variations, otherwise List.get throws.
        OrderVariation orderVariation = variations.get(index);
        this.selectedVariation = orderVariation;
        orderVariation.setQuantityUnitOverride(orderVariation.getQuantityUnit());

        // A unit priced variation starts at a quantity of zero unless a scanned quantity was
        // worked out from a pre-filled price.
        if (selectedVariation.isUnitPriced()) {
            if (scannedQuantity.equals(BigDecimal.ZERO)) {
                quantity = BigDecimal.ZERO;
            }
        }
    }

    /**
     * Gives a variable priced item a zero price in the given currency, so that total() no longer
     * returns null.
     */
    public void setZeroCurrentAmount(CurrencyCode currencyCode) {
        this.currentVariablePrice = MoneyBuilder.of(0L, currencyCode);
    }

    /**
     * Selects the first variation and builds at once, with no other configuration.
     */
    public CartItem finishWithOnlyFixedPrice() {
        selectOnlyVariation();
        return finish();
    }

    public void setIdPair(IdPair idPair) {
        orderItemBuilder.idPair(idPair);
    }

    /** {@link CartItem.Builder#ensureIdPair()} */
    public IdPair ensureIdPair() {
        return orderItemBuilder.ensureIdPair();
    }

    /**
     * Overrides the item name on the builder only; the name field keeps its catalog value.
     */
    public WorkingItem setOrderItemName(String name) {
        orderItemBuilder.itemName(name);
        return this;
    }

    /**
     * Needs a selected variation, otherwise it throws a NullPointerException.
     */
    public WorkingItem setGiftCardDetails(Itemization.Configuration.SelectedOptions.ItemVariationDetails.GiftCardDetails gcDetails) {
        selectedVariation.setGiftCardDetails(gcDetails);
        return this;
    }

    public CartItem finish() {
        // One timestamp is shared by createdAt and the creation event, so both record the same
        // time.
        final Date now = new Date();
        // For quantity, a nonzero scannedQuantity takes precedence over quantity, so a weight or
        // price scanned in stays unless setQuantity clears it.
        orderItemBuilder.variations(variations)
            .selectedVariation(selectedVariation)
            .overridePrice(overridePrice)
            .selectedDiningOption(selectedDiningOption)
            .defaultTaxes(defaultTaxes)
            .ruleBasedTaxes(ruleBasedTaxes)
            .appliedTaxes(appliedTaxes)
            .merchantEditedTaxIds(userEditedTaxIds)
            .appliedDiscounts(appliedDiscounts)
            .notes(note)
            .quantity(scannedQuantity.equals(BigDecimal.ZERO) ? quantity : scannedQuantity)
            .quantityEntryType(quantityEntryType)
            .createdAt(now)
            .blocklistedTaxes(getMerchantEditedTaxIds())
            .modifierLists(modifierLists)
            .addOrUpdateCreationEvent(ItemizationEvents.creationEvent(employee, now))
            .selectedModifiers(selectedModifiers)
            .skipModifierDetailScreen(skipConfigureItemDetailScreenSetting)
            .hasHiddenModifier(hasHiddenModifier)
            .attributedEmployees(attributedEmployees)
            .itemOptions(itemOptions)
            .isEcomAvailable(isEcomAvailable)
            .merchantCatalogObjectToken(merchantObjectCatalogToken);

        // Marks the item as custom amount when the selected variation is the shared custom-item
        // variation.
        if (isCustomAmountItem()) {
            orderItemBuilder.backingType(Itemization.Configuration.BackingType.CUSTOM_AMOUNT);
        }

        // The entered price is sent only for variable priced variations; otherwise the builder
        // does not receive it.
        if (selectedVariation.isVariablePriced()) {
            orderItemBuilder.variablePrice(currentVariablePrice);
        }

        // Appointments services carry the service id, the selected variation's duration,
        // transition time, intermissions, pricing type and resources, with ordinal 0.
        if (itemType == Item.Type.APPOINTMENTS_SERVICE) {
            orderItemBuilder.featureDetails(new Itemization.FeatureDetails.Builder()
                .appointments_service_details(new Itemization.FeatureDetails.AppointmentsServiceDetails.Builder()
                    .service_id(itemId)
                    .service_duration(selectedVariation.getDuration().toMillis())
                    .resources(resources)
                    .pricing_type(selectedVariation.getItemVariation().pricing_type)
                    .transition_time_duration(selectedVariation.getTransitionTime().toMillis())
                    .intermissions(selectedVariation.getIntermissions())
                    .ordinal(0)
                    .build())
                .build(), Collections.emptyList());
        }

        return orderItemBuilder.build();
    }

    /**
     * @return null if there's no price right now (variable priced and user hasn't entered their amount yet).
     */
    public Money total() {
        // A fixed-price selection, or a variable one with a price entered, is priced by a full
        // finish(); any other case returns null.
        if (selectedVariation != null && (!selectedVariation.isVariablePriced() || currentVariablePrice != null)) {
            // Each call goes through finish(), which adds or updates the creation event on the
            // shared builder.
            return finish().total();
        }
        return null;
    }

    Map<String, Tax> getRuleBasedTaxes() {
        return ruleBasedTaxes;
    }

    public Set<String> getMerchantEditedTaxIds() {
        return userEditedTaxIds;
    }

    public Map<String, Tax> getAppliedTaxes() {
        return appliedTaxes;
    }

    public DiningOption getSelectedDiningOption() {
        return selectedDiningOption;
    }

    /**
     * Replaces the applied taxes with an empty map; the user-edited ids stay as they are.
     */
    public void resetAppliedTaxes() {
        appliedTaxes = new HashMap<>();
    }

    /**
     * Treats the change as a user edit, so the tax id is recorded in the edited set.
     */
    public void setTaxApplied(Tax tax, boolean applied) {
        setTaxApplied(tax, applied, true);
    }

    /**
     * Applied taxes are keyed by id, so applying a tax that is already present replaces its entry
     * and removing a missing one does nothing.
     */
    public void setTaxApplied(Tax tax, boolean applied, boolean userEdited) {
        if (applied) {
            appliedTaxes.put(tax.id, tax);
        } else {
            appliedTaxes.remove(tax.id);
        }

        if (userEdited) {
            userEditedTaxIds.add(tax.id);
        }
    }

    public void setDiscountApplied(Discount discount, boolean applied) {
        setDiscountApplied(discount, applied, null);
    }

    /**
     * Add and remove events are recorded on the builder only when an employee is given.
     */
    public void setDiscountApplied(Discount discount, boolean applied, Employee employee) {
        if (applied) {
            appliedDiscounts.put(discount.id, discount);
            if (employee != null) {
                orderItemBuilder.addEvent(ItemizationEvents.discountAddEvent(employee, discount.id()));
            }
        } else {
            appliedDiscounts.remove(discount.id);
            if (employee != null) {
                orderItemBuilder.addEvent(ItemizationEvents.discountRemoveEvent(employee, discount.id()));
            }
        }
    }

    /**
     * @param newDiningOption Must not be null.
     */
    public void setSelectedDiningOption(DiningOption newDiningOption) {
        // Throws through Preconditions when the option is null.
        Preconditions.nonNull(newDiningOption, "selected item-level dining option");
        boolean changed;
        // With no item-level option yet, the new option is compared to the cart-level one; for
        // example, choosing the same option the cart already uses counts as no change.
        if (selectedDiningOption == null) {
            changed = !newDiningOption.equals(cartLevelDiningOption);
        } else {
            changed = !newDiningOption.equals(selectedDiningOption);
        }

        selectedDiningOption = newDiningOption;
        // Taxes are recomputed only when there are tax rules, the option really changed and the
        // item is not a gift card.
        if (!taxRules.isEmpty() && changed && !isGiftCard) {
            // Rule-based taxes are rebuilt from defaultTaxes for the new option, then applied
            // taxes are rebuilt from them while the user-edited ids are kept in account.
            ruleBasedTaxes = ConditionalTaxesHelper.updateRuleBasedTaxes(itemId, isCustomAmountItem(), defaultTaxes,
                taxRules, newDiningOption);
            appliedTaxes = ConditionalTaxesHelper.updateAppliedTaxes(ruleBasedTaxes, appliedTaxes,
                getMerchantEditedTaxIds());
        }
    }

    /**
     * Each added tax counts as a user edit, through the two-argument setTaxApplied.
     */
    public void addAppliedTaxes(Map<String, Tax> taxesToAdd) {
        for (Map.Entry<String, Tax> taxEntry : taxesToAdd.entrySet()) {
            setTaxApplied(taxEntry.getValue(), true);
        }
    }

    /**
     * Checks the first variation, not the selected one, and throws when variations is empty.
     */
    public boolean skipsConfigureItemDetailScreen() {
        return skipConfigureItemDetailScreenSetting && // The merchant wishes to skip the screen.
            !requiresModifierSelection && // The modifier selection screen cannot be skipped.
            !variations.get(0).isUnitPriced(); // The unit selection screen cannot be skipped.
    }

    public boolean getRequiresModifierSelection() {
        return requiresModifierSelection;
    }

    public void setHasHiddenModifier(boolean hasHiddenModifier) {
        this.hasHiddenModifier = hasHiddenModifier;
    }

    /**
     * @return true if the selected variation is the custom amount variation.
     */
    public boolean isCustomAmountItem() {
        // Compares by reference with the shared custom-item variation instance.
        return selectedVariation != null && selectedVariation == OrderVariation.CUSTOM_ITEM_VARIATION;
    }

    /**
     * Disabled catalog taxes are skipped; the rest become default taxes keyed by id.
     */
    private void initializeTaxes(List<CatalogTax> allAppliedTaxes) {
        for (CatalogTax catalogTax : allAppliedTaxes) {
            if(catalogTax.isEnabled()) {
                Tax tax = Tax.Builder.from(catalogTax).build();
                defaultTaxes.put(tax.id, tax);
            }
        }

        // Uses the cart-level dining option, since no item-level option exists yet, and passes a
        // null itemId as the custom amount flag.
        ruleBasedTaxes = ConditionalTaxesHelper.updateRuleBasedTaxes(itemId, itemId == null, defaultTaxes, taxRules,
            cartLevelDiningOption);
        appliedTaxes = ConditionalTaxesHelper.updateAppliedTaxes(ruleBasedTaxes, appliedTaxes,
            getMerchantEditedTaxIds());
    }

    /**
     * Needs a positive pre-filled price and at least one variation; otherwise scannedQuantity
     * stays zero.
     */
    private void setScannedQuantity(Money preFilledScannedPrice, String catalogVariationId) {
        if (preFilledScannedPrice != null && preFilledScannedPrice.amount > 0L && variations.size() >= 1) {
            OrderVariation selectedVariation = getOrderVariation(catalogVariationId);
            // Only a unit priced variation with a price gets a quantity: for example, a 500-cent
            // scanned price over a 250-cent unit price divides to 2, at the variation's quantity
            // precision, rounded half up.
            if (selectedVariation != null && selectedVariation.getPrice() != null && selectedVariation.isUnitPriced()) {
                scannedQuantity = MoneyMath.divide(preFilledScannedPrice, selectedVariation.getPrice(),
                    selectedVariation.getQuantityPrecision(), RoundingMode.HALF_UP);
            }
        }
    }

    /**
     * With a single variation it is returned whatever the id; otherwise the variation whose
     * catalog id matches is returned, or null when none matches or the id is null.
     */
    private OrderVariation getOrderVariation(String catalogVariationId) {
        if (variations.size() == 1) return variations.get(0);
        if (catalogVariationId != null) {
            for (OrderVariation variation : variations) {
                if (Objects.equal(catalogVariationId, variation.getItemVariation().id)) return variation;
            }
        }
        return null;
    }

    /**
     * Returns null when the variation has a blank unit token or the token is not in the given map.
     */
    public static CatalogMeasurementUnit getCatalogMeasurementUnit(CatalogItemVariation catalogVariation,
        Map<String, CatalogMeasurementUnit> measurementUnits) {
        String measurementUnitId = catalogVariation.getCatalogMeasurementUnitToken();
        if (Strings.isBlank(measurementUnitId) || !measurementUnits.containsKey(measurementUnitId)) {
            return null;
        } else {
            return measurementUnits.get(measurementUnitId);
        }
    }
}
