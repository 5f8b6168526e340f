/*
 * Drives the item selection card, where a library list entry the user taps becomes a change to the
 * order held by ItemSelectOrderEditor, or a hand-off to ItemSelectScreenRunner for a further
 * editing screen. onEnterScope must run first: it stores the screen key, whose parent key every
 * editing screen receives, and registers the library list manager with the scope. onLoad then
 * subscribes, until the view detaches, to library list state for the action bar, to entry taps,
 * and to up-button clicks. Item and discount taps look up catalog data through Cogs and route the
 * result in its callback. Fixed surcharges are looked up through the pricing engine wrapper.
 */
package com.squareup.invoices.edit.items;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.api.items.Surcharge;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.checkout.Discounts;
import com.squareup.checkout.OrderVariation;
import com.squareup.checkout.Tax;
import com.squareup.cogs.Cogs;
import com.squareup.common.strings.R;
import com.squareup.configure.item.WorkingDiscount;
import com.squareup.configure.item.WorkingItem;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.librarylist.CogsSelectedEntryDataLocator;
import com.squareup.librarylist.LegacyLibraryListEntryHandler;
import com.squareup.librarylist.LibraryListManager;
import com.squareup.librarylist.LibraryListResults;
import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.SimpleEntryHandler;
import com.squareup.librarylist.SimpleLibraryListAssistant;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.money.MoneyBuilder;
import com.squareup.orderentry.KeypadEntryScreen;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogSurcharge;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Numbers;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class ItemSelectCardPresenter extends ViewPresenter<ItemSelectCardView> {

  private final Res res;
  private final CurrencyCode currencyCode;
  private final EmployeeManagement employeeManagement;
  private final AccountStatusSettings settings;
  private final LibraryListManager libraryListManager;
  /**
   * Consulted only for discounts whose catalog entry requires a passcode.
   */
  private final EmployeePermissionEnforcer passcodeGatekeeper;
  private final ItemSelectOrderEditor orderEditor;
  private final Provider<Cogs> cogsProvider;
  private final Flow flow;
  private final SimpleEntryHandler entryHandler;
  private final SimpleLibraryListAssistant libraryListAssistant;
  private final ItemSelectScreenRunner runner;
  private final Transaction transaction;
  private final Features features;
  private final CatalogIntegrationController catalogIntegrationController;
  private final RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper;

  @Inject
  public ItemSelectCardPresenter(
      Res res,
      final ItemSelectOrderEditor orderEditor,
      Provider<Cogs> cogsProvider,
      CurrencyCode currencyCode,
      EmployeeManagement employeeManagement,
      AccountStatusSettings settings,
      LibraryListManager libraryListManager,
      EmployeePermissionEnforcer passcodeGatekeeper,
      Flow flow,
      SimpleEntryHandler entryHandler,
      SimpleLibraryListAssistant libraryListAssistant,
      ItemSelectScreenRunner runner,
      Transaction transaction,
      Features features,
      CatalogIntegrationController catalogIntegrationController,
      RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper) {
    this.res = res;
    this.orderEditor = orderEditor;
    this.currencyCode = currencyCode;
    this.employeeManagement = employeeManagement;
    this.settings = settings;
    this.libraryListManager = libraryListManager;
    this.passcodeGatekeeper = passcodeGatekeeper;
    this.cogsProvider = cogsProvider;
    this.flow = flow;
    this.entryHandler = entryHandler;
    this.libraryListAssistant = libraryListAssistant;
    this.runner = runner;
    this.transaction = transaction;
    this.features = features;
    this.catalogIntegrationController = catalogIntegrationController;
    this.rxPricingEngineServiceWrapper = rxPricingEngineServiceWrapper;
  }

  /**
   * Both the action bar up button and the back key push into this relay. The subscription made in
   * onLoad decides whether to leave the screen or move up one level in the list.
   */
  private final PublishRelay<Unit> onUpButtonClicked = PublishRelay.create();
  /**
   * Set in onEnterScope; its parent key is captured before each async lookup and passed to the
   * editing screens the runner opens.
   */
  private ItemSelectScreen screen;

  @Override
  protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    RegisterTreeKey tmpScreen = RegisterTreeKey.get(scope);
    // The cast requires the scope's tree key to be an ItemSelectScreen, otherwise it throws
    // ClassCastException.
    screen = (ItemSelectScreen) tmpScreen;
    // Ties the library list manager to this scope's lifecycle.
    scope.register(libraryListManager);
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    ItemSelectCardView view = getView();
    // distinctUntilChanged rebuilds the action bar only when the list state actually changes, not
    // on every results emission.
    Rx2Views.disposeOnDetach(view,
        () -> libraryListManager.getResults()
            .map(LibraryListResults::getCurrentState)
            .distinctUntilChanged()
            .subscribe((libraryListState) -> updateActionBar(view, libraryListState)));

    Rx2Views.disposeOnDetach(view,
        () -> entryHandler.getLibraryEntryAction()
            .subscribe(this::onEntryClicked)
    );
    // withLatestFrom pairs each click with the most recent list results; a click arriving before
    // the list has emitted any results is dropped.
    Rx2Views.disposeOnDetach(view, () -> onUpButtonClicked
        .withLatestFrom(libraryListManager.getResults(), Pair::new)
        .subscribe((pair) -> {
          LibraryListResults libraryListResults = pair.getSecond();
          LibraryListState libraryListState = libraryListResults.component1();
          // At the top level the whole card is left through Flow; inside a category or filter the
          // list steps back one level instead.
          if (libraryListState.isTopLevel()) {
            flow.goBack();
          } else {
            libraryListManager.goBack();
          }
        }));
  }

  void updateActionBar(ItemSelectCardView view,
      LibraryListState libraryListState) {
    view.setActionBarConfig(getActionBarConfigForMode(libraryListState));
  }

  private MarinActionBar.Config getActionBarConfigForMode(LibraryListState mode) {
    // A single-category view is titled with the category name; any other filter uses its string
    // resource.
    final String title = mode.getFilter() == LibraryListState.Filter.SINGLE_CATEGORY
        ? mode.getCurrentCategoryName()
        : res.getString(mode.getFilter().getStringResId(catalogIntegrationController, false));
    // X at the top level, back arrow deeper in; both run onBackPressed.
    final GlyphTypeface.Glyph upGlyph =
        mode.isTopLevel() ? GlyphTypeface.Glyph.X : GlyphTypeface.Glyph.BACK_ARROW;
    return new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(upGlyph, title)
        .showUpButton(this::onBackPressed)
        .build();
  }

  /**
   * Dispatches on the tapped entry's kind; any kind not handled here throws IllegalStateException.
   */
  private void onEntryClicked(SimpleEntryHandler.LibraryEntryAction entryAction) {
    if (SimpleEntryHandler.LibraryEntryAction.CustomAmount.INSTANCE.equals(entryAction)) {
      addCustomAmount();
    } else if (entryAction instanceof SimpleEntryHandler.LibraryEntryAction.Item) {
      getCartItem(((SimpleEntryHandler.LibraryEntryAction.Item) entryAction).getLibraryEntry());
    } else if (entryAction instanceof SimpleEntryHandler.LibraryEntryAction.Discount) {
      getDiscount(((SimpleEntryHandler.LibraryEntryAction.Discount) entryAction).getLibraryEntry());
    } else if (entryAction instanceof SimpleEntryHandler.LibraryEntryAction.Surcharge) {
      getSurcharge(((SimpleEntryHandler.LibraryEntryAction.Surcharge) entryAction).getLibraryEntry());
    } else {
      throw new IllegalStateException("Unexpected entry type: " + entryAction);
    }
  }

  /**
   * Always reports the back press as handled. The navigation happens in the onLoad subscription,
   * so nothing moves while no view is loaded.
   */
  public boolean onBackPressed() {
    onUpButtonClicked.accept(Unit.INSTANCE);
    return true;
  }

  private void addCustomAmount() {
    orderEditor.addItemToCart(buildCustomItem());
    // Edits the last position in the order; with three items after the add, index 2 is opened.
    runner.startEditingOrder(orderEditor.getOrder().getItems().size() - 1);
  }

  /**
   * Loads the item's catalog data through Cogs, builds a WorkingItem, and picks a path. The
   * skip-detail setting goes straight to price entry or the cart. A single variable-priced
   * variation with modifiers or a unit price opens the modifier editor with a zero amount. Several
   * variations, modifiers or a unit price open the modifier editor. Otherwise a fixed price goes
   * to the cart and a variable price to price entry.
   */
  private void getCartItem(final LibraryEntry libraryEntry) {
    final String itemId = libraryEntry.getObjectId();

    // Read before the async lookup so the callback uses this screen's parent key.
    final RegisterTreeKey parentKey = screen.getParentKey();

    cogsProvider.get().execute(
        local -> CogsSelectedEntryDataLocator.getEntryDataForItem(itemId, local),
        result -> {
          final LegacyLibraryListEntryHandler.CogsSelectedEntryData data = result.get();

          final CatalogItem item = data.getItem();
          final String itemImageUrl;
          // The item image is optional; without one the WorkingItem gets a null URL.
          if (data.getItemImageOrNull() == null) {
            itemImageUrl = null;
          } else {
            itemImageUrl = data.getItemImageOrNull().getUrl();
          }

          final EmployeeInfo currentEmployeeInfo = employeeManagement.getCurrentEmployeeInfo();
          // Combines catalog data with the order's current tax rules and cart-scope discounts, so
          // the new item sees what the order already has applied.
          WorkingItem workingItem = new WorkingItem(
              item,
              itemImageUrl,
              data.getBackingDetails(),
              data.getCategory(),
              data.getTaxes(),
              orderEditor.getOrder().getAvailableTaxRules(),
              orderEditor.getOrder().getAddedCouponsAndCartScopeDiscounts(),
              orderEditor.getOrder().getAddedCouponsAndCartScopeDiscountEvents(),
              data.getVariations(),
              data.getModifierLists(),
              data.getModifierOverrides(),
              null, res, currentEmployeeInfo.createEmployeeProto(res),
              data.getMeasurementUnits(), data.getItemOptions());

          // First check if this item skips the detail screen
          if (settings.isSkipModifierDetailScreenEnabled() &&
              workingItem.skipsConfigureItemDetailScreen()) {
            // Treats the first variation as the default, which requires at least one variation; an
            // empty list throws here.
            boolean defaultValueHasVariablePricing =
                data.getVariations().get(0).isVariablePricing();
            skipConfigureScreenForClickedItem(defaultValueHasVariablePricing, workingItem);
            return;
          }

          // Example: one variable-priced variation plus a modifier list. The amount is zeroed, the
          // variation selected, and the modifier editor opened with the flag set to true.
          if (data.getVariations().size() == 1
              && data.getVariations().get(0).isVariablePricing()
              && (data.getModifierLists().size() > 0
                  || workingItem.variations.get(0).isUnitPriced())) {
            // A single variable-priced variation with modifier lists or a unit price.
            workingItem.setZeroCurrentAmount(currencyCode);

            // With only one variation there is no variation selector, so select it explicitly
            // to update the WorkingItem's internal state.
            workingItem.selectOnlyVariation();

            runner.startEditingItemWithModifiers(workingItem, true, parentKey);
            return;
          }

          if (data.getVariations().size() > 1
              || data.getModifierLists().size() > 0
              || workingItem.variations.get(0).isUnitPriced()) {
            // Variation 0 is preselected only when it has a fixed price; a variable-priced first
            // variation is left for the user to choose and price.
            if (!data.getVariations().get(0).isVariablePricing()) {
              // Select the default variation.
              workingItem.selectVariation(0);
            }
            runner.startEditingItemWithModifiers(workingItem, false, parentKey);
          } else {
            // Reached only with no modifier lists and no unit price on the first variation. A
            // fixed price finishes the item and returns; a variable price asks for the amount.
            if (data.getVariations().size() == 1
                && !data.getVariations().get(0).isVariablePricing()) {
              // Short-circuit straight to cart.
              orderEditor.addItemToCart(workingItem.finishWithOnlyFixedPrice());
              runner.goBackFromItemSelect();
            } else {
              runner.startEditingItemVariablePrice(workingItem, parentKey);
            }
          }
        });
  }

  /**
   * Used when the detail screen is skipped: only a variable default price still needs a screen,
   * and a fixed one goes directly to the cart.
   */
  private void skipConfigureScreenForClickedItem(boolean defaultValueHasVariablePricing,
      WorkingItem workingItem) {
    final RegisterTreeKey parentKey = screen.getParentKey();

    if (defaultValueHasVariablePricing) {
      runner.startEditingItemVariablePrice(workingItem, parentKey);
    } else {
      // Short-circuit straight to cart.
      orderEditor.addItemToCart(workingItem.finishWithOnlyFixedPrice());
      runner.goBackFromItemSelect();
    }
  }

  private void getDiscount(LibraryEntry libraryEntry) {
    final String discountId = libraryEntry.getObjectId();

    final RegisterTreeKey parentKey = screen.getParentKey();

    // Looks up the tapped discount by its catalog id through Cogs and continues in the result
    // callback.
    cogsProvider.get().execute(
        local -> local.findById(CatalogDiscount.class, discountId),
        result -> {
          final CatalogDiscount discount = result.get();
          // A passcode-required discount is added only in the success callback after permission is
          // granted; this method adds nothing otherwise.
          if (discount.getPasscodeRequired()) {
            passcodeGatekeeper.runWhenAccessGranted(
                Permission.USE_PASSCODE_RESTRICTED_DISCOUNT,
                new EmployeePermissionEnforcer.When() {
                  @Override public void success() {
                    addDiscount(parentKey, discount);
                  }
                });
          } else {
            addDiscount(parentKey, discount);
          }
        });
  }

  /**
   * Fixed or untyped discounts are applied at cart scope at once. Other types open a keypad
   * prefilled from the catalog, with an Apply button, so the user can enter the value.
   */
  private void addDiscount(final RegisterTreeKey parentKey, final CatalogDiscount discount) {
    final com.squareup.api.items.Discount.DiscountType discountType = discount.getDiscountType();
    // A null discount type is handled like FIXED. The multiple-coupons feature flag is passed
    // through when converting to an applied discount.
    if (discountType == null || discountType == com.squareup.api.items.Discount.DiscountType.FIXED) {
      // Don't show keypad, add discount directly.
      Discount appliedDiscount = Discounts.toAppliedDiscount(discount, Discount.Scope.CART,
          features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS));
      orderEditor.addDiscountToCart(appliedDiscount);
      runner.goBackFromItemSelect();
    } else {
      // Startup convenient keypad to input a custom discount amount.
      WorkingDiscount workingDiscount = new WorkingDiscount(discount, currencyCode);
      KeypadEntryScreen.KeypadInfo keypadInfo;
      // For a percentage discount, a percentageString that fails to parse falls back to
      // Percentage.ZERO; money discounts start from the catalog amount.
      if (workingDiscount.isPercentage()) {
        keypadInfo = new KeypadEntryScreen.KeypadInfo(
            Numbers.parsePercentage(workingDiscount.percentageString, Percentage.ZERO),
            workingDiscount.getName(), res.getString(R.string.apply));
      } else {
        keypadInfo = new KeypadEntryScreen.KeypadInfo(workingDiscount.amountMoney,
            workingDiscount.getName(), res.getString(R.string.apply));
      }
      runner.startEditingDiscount(workingDiscount, keypadInfo, parentKey);
    }
  }

  private void getSurcharge(LibraryEntry libraryEntry) {
    final String surchargeId = libraryEntry.getObjectId();
    Surcharge.CalculationType surchargeType = libraryEntry.getSurchargeCalculationType();
    // Non-fixed surcharges skip the pricing engine lookup. The feature flag decides between a
    // warning dialog and the variable service charge flow.
    if (surchargeType != Surcharge.CalculationType.FIXED) {
      if (!features.isEnabled(Features.Feature.INVOICES_ENABLE_VARIABLE_SERVICE_CHARGES)) {
        runner.showVariableSurchargeWarningDialog();
      } else {
        runner.startAddVariableServiceCharge(surchargeId);
      }
    } else {
      // The lookup yields the surcharge and its default fees. The subscription is disposed when
      // the view detaches, so a result arriving after detach is not added.
      Rx2Views.disposeOnDetach(getView(), () -> rxPricingEngineServiceWrapper
          .findCatalogSurchargeWithDefaultFees(surchargeId)
          .subscribe(findSurcharge -> addSurcharge(findSurcharge.getFirst(), findSurcharge.getSecond()))
      );
    }
  }

  private void addSurcharge(final CatalogSurcharge catalogSurcharge, List<FeeLineItem> fees) {
    // Wraps the catalog surcharge as a custom-surcharge line item carrying its default fees. Its
    // applied money comes from the catalog amount, then it is converted to a checkout Surcharge
    // for the cart.
    SurchargeLineItem fixedSurchargeLineItem = new SurchargeLineItem.Builder()
        .fee(fees)
        .amounts(
            new SurchargeLineItem.Amounts.Builder()
                .applied_money(Dineros.toMoneyOrNull(catalogSurcharge.getAmount()))
                .build()
        ).backing_details(
            new SurchargeLineItem.BackingDetails.Builder()
                .surcharge(catalogSurcharge.object())
                .backing_type(SurchargeLineItem.BackingDetails.BackingType.CUSTOM_SURCHARGE)
                .build()
        ).build();
    com.squareup.checkout.Surcharge surcharge =
        com.squareup.checkout.Surcharge.fromProto(fixedSurchargeLineItem);
    orderEditor.addSurchargeToCart(surcharge);
    runner.goBackFromItemSelect();
  }

  /**
   * Whitespace-only text counts as no search for the assistant, but the raw text is still passed
   * to the list search.
   */
  public void onTextSearched(String filterText) {
    libraryListAssistant.setHasSearchText(!Strings.isBlank(filterText));
    libraryListManager.search(filterText);
  }

  private CartItem buildCustomItem() {
    // LinkedHashMap keeps the transaction's tax order; a later tax with the same id replaces the
    // earlier value in its original position.
    Map<String, Tax> appliedTaxes = new LinkedHashMap<>();
    // Only enabled taxes that apply to custom amounts.
    for (Tax tax : transaction.getAvailableTaxes()) {
      if (tax.enabled && tax.appliesToCustomAmounts) {
        appliedTaxes.put(tax.id, tax);
      }
    }
    // The custom item has only the custom variation, the order's cart-scope discounts and a zero
    // variable price in the order's currency. The amount is entered in the editing screen opened
    // by addCustomAmount.
    return new CartItem.Builder()
        .backingDetails(new Itemization.BackingDetails.Builder()
            .available_options(new Itemization.BackingDetails.AvailableOptions.Builder()
                .item_variation(
                    Collections.singletonList(OrderVariation.CUSTOM_ITEM_VARIATION.getItemVariation()))
                .build())
            .build())
        .appliedDiscounts(orderEditor.getOrder().getAddedCouponsAndCartScopeDiscounts())
        .selectedVariation(OrderVariation.CUSTOM_ITEM_VARIATION)
        .appliedTaxes(appliedTaxes)
        .variablePrice(MoneyBuilder.of(0L, orderEditor.getOrder().getCurrencyCode()))
        .backingType(Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION)
        .build();
  }
}
