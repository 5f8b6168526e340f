/*
 * Coordinates the seller checkout scope. On scope entry it subscribes to several event streams:
 * change-HUD preparation, screen analytics, gated card swipes, favorites tile creation,
 * separated-printout results, customer choices and coupon item additions. Each of these is tied to
 * the scope's lifetime. Public methods show confirmation dialogs and then act on the cart once
 * confirmed. Barcode scans are looked up in the local catalog and lead to one of four outcomes:
 * adding an item, showing a chooser for duplicate SKUs, looking up a customer, or reporting that
 * nothing was found. Per-request subscriptions live in two composites that are cleared when the
 * scope exits.
 */
package com.squareup.ui.seller;

import android.util.Pair;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.DetailEvent;
import com.squareup.api.items.Item;
import com.squareup.appletsdrawer.AppletsDrawerRunner;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cogs.Cogs;
import com.squareup.container.Flows;
import com.squareup.crm.buyerid.CustomerBarcodeSearchLogger;
import com.squareup.crm.events.CrmAddCustomerToSaleEvent;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.ClearKeypadPanelDialogScreen;
import com.squareup.orderentry.FavoritePageTileCreator;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents.ItemSelectionResult;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents.ItemSelectionResult.CatalogItemSelected;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents.ItemSelectionResult.CatalogPlaceholderSelected;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents.TilePosition;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.print.TicketAutoIdentifiers;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponLegacyOutputs;
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput;
import com.squareup.register.widgets.ConfirmationStrings;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierLookupInfo;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType;
import com.squareup.sku.DuplicateSkuResultController;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.thread.Main;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ChooseCustomerFlow.Result;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.ticket.MasterDetailTicketScreen;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2TransformersKt;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.widgets.warning.WarningStrings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Public API for controlling the seller flow.
 */
public class SellerScopeRunner implements Scoped {
  private final Transaction transaction;
  private final TicketAutoIdentifiers ticketAutoIdentifiers;
  private final Res res;
  private final OpenTicketsSettings openTicketsSettings;
  private final Analytics analytics;
  private final BuyerFlowStarter buyerFlowStarter;
  private final ChooseCustomerFlow chooseCustomerFlow;
  private final ChangeHudToaster changeHudToaster;
  private final Cogs cogs;
  private final HudToaster hudToaster;
  private final Flow flow;
  private final FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents;
  private final FavoritePageTileCreator favoritePageTileCreator;
  private final CheckoutEntryHandler entryHandler;
  private final AddEligibleItemForCouponLegacyOutputs addEligibleItemForCouponLegacyOutputs;
  private final DuplicateSkuResultController duplicateSkuResultController;
  private final ReaderHudManager readerHudManager;
  private final TransactionDiscountAdapter transactionDiscountAdapter;
  private final TransactionInteractionsLogger transactionInteractionsLogger;
  private final PosContainer mainContainer;
  private final Features features;
  /**
   * Bus of card swipe events; every swipe it emits is passed through the cardSwipesEnabled gate
   * built in onEnterScope before reaching swipeHandler.
   */
  private final SwipeBusWhenVisible badBus;
  private final AppletsDrawerRunner appletsDrawerRunner;
  private final SwipeHandler swipeHandler;
  private final TenderCompleter tenderCompleter;
  private final LegacyOrderEntryAppletGateway posApplet;
  /**
   * Emits workflow outputs; only SeparatedPrintoutsFinished is consumed here, and it drives
   * navigation after printouts started by startSeparatedPrintouts.
   */
  private final SellerScopeWorkflowRunner workflowRunner;
  private final RolodexServiceHelper rolodex;
  private final CustomerBarcodeSearchLogger customerBarcodeSearchLogger;
  private final AccountStatusSettings settings;
  private final MaybeX2SellerScreenRunner maybeX2SellerScreenRunner;
  /**
   * Main-thread scheduler, used so that workflow results navigate with flow.set on the main
   * thread.
   */
  private final Scheduler mainScheduler;

  /**
   * Holds one-shot subscriptions waiting for a duplicate-SKU choice; each scan with several
   * matches adds one. clear() disposes them but leaves the composite usable for a later scope
   * entry.
   */
  private final CompositeDisposable variationSelectionDisposables = new CompositeDisposable();
  /**
   * Holds pending customer lookups by reference id, so that onExitScope cancels any that are still
   * in flight.
   */
  private final CompositeDisposable searchCustomerByBarcodeDisposables = new CompositeDisposable();

  /**
   * Only stores the injected collaborators; no subscription starts until onEnterScope runs.
   */
  @Inject public SellerScopeRunner(
      Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter,
      ReaderHudManager readerHudManager,
      AccountStatusSettings settings,
      TransactionInteractionsLogger transactionInteractionsLogger,
      LegacyOrderEntryAppletGateway posApplet,
      PosContainer mainContainer,
      TicketAutoIdentifiers ticketAutoIdentifiers,
      SwipeHandler swipeHandler,
      SwipeBusWhenVisible badBus,
      Flow flow,
      ChangeHudToaster changeHudToaster,
      Res res,
      TenderCompleter tenderCompleter,
      BuyerFlowStarter buyerFlowStarter,
      DuplicateSkuResultController duplicateSkuResultController,
      CheckoutEntryHandler entryHandler,
      FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
      FavoritePageTileCreator favoritePageTileCreator,
      @Main Scheduler mainScheduler,
      ChooseCustomerFlow chooseCustomerFlow,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      Analytics analytics,
      Cogs cogs,
      Features features,
      AppletsDrawerRunner appletsDrawerRunner,
      OpenTicketsSettings openTicketsSettings,
      SellerScopeWorkflowRunner workflowRunner,
      AddEligibleItemForCouponLegacyOutputs addEligibleItemForCouponLegacyOutputs,
      RolodexServiceHelper rolodex,
      HudToaster hudToaster,
      CustomerBarcodeSearchLogger customerBarcodeSearchLogger) {
    this.transaction = transaction;
    this.transactionDiscountAdapter = transactionDiscountAdapter;
    this.readerHudManager = readerHudManager;
    this.settings = settings;
    this.transactionInteractionsLogger = transactionInteractionsLogger;
    this.posApplet = posApplet;
    this.mainContainer = mainContainer;
    this.ticketAutoIdentifiers = ticketAutoIdentifiers;
    this.swipeHandler = swipeHandler;
    this.badBus = badBus;
    this.flow = flow;
    this.changeHudToaster = changeHudToaster;
    this.res = res;
    this.tenderCompleter = tenderCompleter;
    this.buyerFlowStarter = buyerFlowStarter;
    this.duplicateSkuResultController = duplicateSkuResultController;
    this.entryHandler = entryHandler;
    this.favoritesTileItemSelectionEvents = favoritesTileItemSelectionEvents;
    this.favoritePageTileCreator = favoritePageTileCreator;
    this.mainScheduler = mainScheduler;
    this.chooseCustomerFlow = chooseCustomerFlow;
    this.maybeX2SellerScreenRunner = maybeX2SellerScreenRunner;
    this.analytics = analytics;
    this.cogs = cogs;
    this.features = features;
    this.appletsDrawerRunner = appletsDrawerRunner;
    this.openTicketsSettings = openTicketsSettings;
    this.workflowRunner = workflowRunner;
    this.addEligibleItemForCouponLegacyOutputs = addEligibleItemForCouponLegacyOutputs;
    this.rolodex = rolodex;
    this.hudToaster = hudToaster;
    this.customerBarcodeSearchLogger = customerBarcodeSearchLogger;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Forwards every change-HUD preparation event from the tender completer to the toaster until
    // the scope exits.
    MortarScopes.disposeOnExit(scope,
        tenderCompleter.onPrepareChangeHud()
            .subscribe(changeHudToaster::prepare));

    readerHudManager.toastIfAnyReaderBatteryLow();

    // The order entry applet is selected unless this sale is paying an invoice.
    if (!transaction.isTakingPaymentFromInvoice()) {
      posApplet.selectApplet();
    }

    // A ticket identifier is requested only when the cart already holds something.
    if (!transaction.isEmpty()) {
      ticketAutoIdentifiers.requestTicketIdentifierIfNecessary();
    }

    // Logs the analytics name of each upcoming screen; screens that are not RegisterTreeKeys have
    // no such name and are filtered out.
    MortarScopes.disposeOnExit(scope, PosContainers.nextScreen(mainContainer)
        .filter(next -> next instanceof RegisterTreeKey)
        .cast(RegisterTreeKey.class)
        .map(RegisterTreeKey::getAnalyticsName)
        .subscribe(transactionInteractionsLogger::logEvent));

    // True only when the main view exists, the next screen implements EnablesCardSwipes, and no
    // buyer-flow transition is under way. The transition flag is read only when one of the two
    // sources emits, not watched. For example, a view present plus a swipe-enabling next screen
    // gives true, and a repeated true is dropped by distinctUntilChanged.
    Observable<Boolean> cardSwipesEnabled = Observable.combineLatest(
        mainContainer.hasViewNow(),
        PosContainers.nextScreen(mainContainer)
            .map(next -> next instanceof EnablesCardSwipes),
        (hasMainView, isGoingToEnableCardSwipes)
            -> hasMainView && isGoingToEnableCardSwipes && !buyerFlowStarter.isInTransitionToBuyerFlow()
    ).distinctUntilChanged();

    // Successful swipes reach swipeHandler through the shared cardSwipesEnabled gate.
    MortarScopes.disposeOnExit(scope, badBus.successfulSwipes()
        .compose(Rx2TransformersKt.gateBy(cardSwipesEnabled))
        .subscribe(swipeHandler::onSuccessfulSwipe));
    // Failed swipes use the same gate, so both kinds of swipe are enabled and disabled together.
    MortarScopes.disposeOnExit(scope, badBus.failedSwipes()
        .compose(Rx2TransformersKt.gateBy(cardSwipesEnabled))
        .subscribe(swipeHandler::onFailedSwipe));

    // When a user starts selecting an item to put in a tile, we want to know the result of that
    // selection when it happens and then create a tile for it. This is a bit awkward because there
    // may be several in-flight tile item selections. We match the result to an in-flight selection
    // by switching to one event upon each selection, then switching again with the result of that
    // selection attempt.
    MortarScopes.disposeOnExit(scope,
        favoritesTileItemSelectionEvents.onItemSelectionStarted()
            .switchMapSingle(position -> favoritesTileItemSelectionEvents.onItemSelectionFinished()
                .firstOrError()
                .map(result -> Pair.create(position, result)))
            .subscribe(positionAndResult -> {
              TilePosition position = positionAndResult.first;
              ItemSelectionResult result = positionAndResult.second;
              // An item result builds the tile from catalog object type and id, while a
              // placeholder result uses placeholder type and name. Any other result type creates
              // no tile.
              if (result instanceof CatalogItemSelected) {
                CatalogItemSelected selected = (CatalogItemSelected) result;
                favoritePageTileCreator.createTile(selected.getCatalogObjectType(),
                    selected.getCatalogObjectId(),
                    position.pageId(),
                    position.position(),
                    position.columnCount());
              } else if (result instanceof CatalogPlaceholderSelected) {
                CatalogPlaceholderSelected selected = (CatalogPlaceholderSelected) result;
                favoritePageTileCreator.createTile(selected.getPlaceholderType(),
                    selected.getPlaceholderName(),
                    position.pageId(),
                    position.position(),
                    position.columnCount());
              }
            }));

    // Results are moved to the main scheduler first because the handler changes the Flow history.
    MortarScopes.disposeOnExit(scope, workflowRunner.onResult()
        .ofType(SellerScopeWorkflowOutput.SeparatedPrintoutsFinished.class)
        .observeOn(mainScheduler)
        .subscribe(event -> goToScreenAfterSaveOpenTicket()));

    // Only results keyed ORDER_ENTRY are handled here; results for other keys are left to their
    // own flows.
    MortarScopes.disposeOnExit(scope, chooseCustomerFlow.getResults()
        .filter(result -> result.getChooseCustomerResultKey()
            == ChooseCustomerFlow.ChooseCustomerResultKey.ORDER_ENTRY)
        .subscribe(result -> {
          if (result instanceof Result.ContactChosen) {
            final Result.ContactChosen contactChosen = (Result.ContactChosen) result;
            // The same action string goes into both analytics events, and it records whether the
            // contact came from the recent list or from search.
            String eventAction = contactChosen.getContactChosenFromRecent()
                ? "IN_CART_FROM_RECENT" : "IN_CART_FROM_SEARCH";
            analytics.logEvent(
                new DetailEvent(RegisterActionName.CRM_ADD_CUSTOMER_TO_SALE, eventAction));
            analytics.logEvent(
                new CrmAddCustomerToSaleEvent(eventAction));

            // Pushes the in-transaction customer screen onto the history, built on the parent key
            // the chosen result carries.
            Flows.editHistory(flow, Direction.FORWARD, builder -> builder.push(
                CrmScope.newViewInTransactionCrmScreen(contactChosen.getParentKeyForChild(),
                    contactChosen.getContact(),
                    transaction,
                    transactionDiscountAdapter,
                    false)));
          } else {
            // Any other result dismisses the save-customer flow.
            maybeX2SellerScreenRunner.dismissSaveCustomer();
          }
        })
    );

    // Each matching item added by the coupon flow is sent to the entry handler as an item click.
    MortarScopes.disposeOnExit(scope, addEligibleItemForCouponLegacyOutputs.getOutput()
        .ofType(AddEligibleItemForCouponOutput.MatchingItemAdded.class)
        .subscribe(mia -> entryHandler.itemClicked(null, mia.getItem(), "")));
  }

  /**
   * Subscriptions made in onEnterScope are already disposed through MortarScopes.disposeOnExit;
   * only the two per-request composites need clearing here.
   */
  @Override public void onExitScope() {
    variationSelectionDisposables.clear();
    searchCustomerByBarcodeDisposables.clear();
  }

  /**
   * Replaces the history with the bootstrap screen; when the workflow later reports
   * SeparatedPrintoutsFinished, onEnterScope's subscription calls goToScreenAfterSaveOpenTicket.
   */
  public void startSeparatedPrintouts(SeparatedPrintoutsInput separatedPrintoutsInput) {
    flow.set(new SeparatedPrintoutsOrderTicketBootstrapScreen(separatedPrintoutsInput));
  }

  /**
   * Chooses the ticket list in load mode when open tickets is the home screen, otherwise the last
   * selected order entry screen, and sets it as the whole history.
   */
  public void goToScreenAfterSaveOpenTicket() {
    RegisterTreeKey screen;
    if (openTicketsSettings.isOpenTicketsAsHomeScreenEnabled()) {
      screen = MasterDetailTicketScreen.forLoadTicket();
    } else {
      screen = OrderEntryScreen.LAST_SELECTED;
    }
    flow.set(screen);
  }

  /**
   * Changes nothing in the cart; it only shows the confirmation dialog tagged CLEAR_CART, and the
   * reset itself is done by confirmClearCart.
   */
  public void maybeClearCart() {
    final ConfirmationStrings strings = new ConfirmationStrings(res.getString(R.string.clear_sale),
        res.getString(R.string.are_you_sure), res.getString(R.string.clear),
        res.getString(com.squareup.widgets.R.string.cancel));
    flow.set(new ClearKeypadPanelDialogScreen(strings, ClearOptions.CLEAR_CART));
  }

  public void confirmClearCart() {
    // The string identifies this caller to the transaction's reset.
    transaction.reset("SellerScopeRunner#confirmClearCart");
  }

  /**
   * Same pattern as maybeClearCart, but the dialog is tagged CLEAR_NON_LOCKED_ITEMS and uses the
   * open-tickets title.
   */
  public void maybeRemoveNonLockedItems() {
    final ConfirmationStrings strings = new ConfirmationStrings(
        res.getString(R.string.open_tickets_clear_new_items),
        res.getString(R.string.are_you_sure),
        res.getString(R.string.clear),
        res.getString(com.squareup.widgets.R.string.cancel));
    flow.set(new ClearKeypadPanelDialogScreen(strings, ClearOptions.CLEAR_NON_LOCKED_ITEMS));
  }

  /**
   * Completes the non-locked-item clear that maybeRemoveNonLockedItems asked to confirm.
   */
  public void confirmRemoveNonLockedItems() {
    transaction.removeUnlockedItems(true);
  }

  /**
   * Tells the clear dialog which of the two confirm actions applies.
   */
  public enum ClearOptions {
    CLEAR_CART,
    CLEAR_NON_LOCKED_ITEMS;
  }

  public void maybeProcessBarcodeScanned(final String barcode) {
    // Scans are dropped when barcode scanners are disabled or the applets drawer is open; both
    // flags are logged so the reason can be seen.
    if (!features.isEnabled(Features.Feature.BARCODE_SCANNERS) || appletsDrawerRunner.isDrawerOpen()) {
      Timber.tag("SellerScopeRunner")
          .d("Ignoring barcode scanned. Feature enabled: %b, applets drawer open: %b",
              features.isEnabled(Features.Feature.BARCODE_SCANNERS), appletsDrawerRunner.isDrawerOpen());
      return;
    }
    // The lookup runs against the local catalog, and its list is then handed with the original
    // barcode to onResultOfVariationsMatchingBarcode.
    cogs.execute(local -> {
      ItemVariationLookupTableReader tableReader =
          local.getSyntheticTableReader(ItemVariationLookupTableReader.class);

      // Only SKU identifiers are searched.
      Set<IdentifierType> identifierTypes =
          new HashSet<>(Arrays.asList(
              IdentifierType.SKU
          ));

      // Gift card items are excluded from the supported catalog item types, so a gift card SKU
      // never matches here.
      List<IdentifierLookupInfo> result = tableReader
          .getInfoForIdentifier(barcode, identifierTypes,
              settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));

      // Also look up the trimmed barcode when it has leading or trailing whitespace.
      String trimmed = barcode.trim();
      // With a scan of " 123 ", the first lookup uses " 123 " and this one uses "123", and the two
      // result lists are joined. A barcode without surrounding whitespace is looked up only once.
      if (!trimmed.equals(barcode)) {
        List<IdentifierLookupInfo> trimmedResults = tableReader.getInfoForIdentifier(
            trimmed, identifierTypes,
            settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
        result.addAll(trimmedResults);
      }

      return result;
    }, result -> onResultOfVariationsMatchingBarcode(result.get(), barcode));
  }

  /**
   * Routes by the number of matches. Zero tries a customer lookup when that feature is on and
   * otherwise reports the item as not found. More than one opens the duplicate-SKU chooser, and
   * exactly one is added directly.
   */
  public void onResultOfVariationsMatchingBarcode(List<IdentifierLookupInfo> result,
      String barcode) {
    if (result.isEmpty()) {
      if (features.isEnabled(Features.Feature.CRM_CAN_ADD_CUSTOMER_BY_REFERENCE_ID)) {
        // Try and find a customer.
        processCustomerBarcodeSearch(barcode);
      } else {
        entryHandler.itemNotFound(barcode);
      }
    } else if (result.size() > 1) {
      // Several variations share this SKU, so the user has to pick one before anything is added.
      onMultipleVariationsMatchingBarcode(result);
    } else {
      // A single match: add it directly.
      IdentifierLookupInfo info = result.get(0);
      entryHandler.itemScanned(info.itemId, info.variationId);
    }
  }

  /**
   * Presents the UI with the options for selection found in the presence of multiple variations
   * matching the same SKU and adds the item to the transaction.
   */
  private void onMultipleVariationsMatchingBarcode(List<IdentifierLookupInfo> matchingVariations) {
    // Listens for variation selections
    variationSelectionDisposables.add(duplicateSkuResultController.variationSelection()
        .firstOrError()
        .filter(Optional::isPresent)
        .map(Optional::getValue)
        .subscribe(variation -> entryHandler.itemScanned(variation.getItemId(), variation.getVariationId())));

    // Displays the UI
    duplicateSkuResultController.showDuplicateSkuResult(matchingVariations);
  }

  /**
   * Looks up a contact whose reference id equals the scanned code. Success attaches the contact to
   * the sale; an error response shows the invalid-code warning.
   */
  private void processCustomerBarcodeSearch(String code) {
    searchCustomerByBarcodeDisposables.add(rolodex.lookupContactByReferenceId(code)
        .successOrFailure()
        .subscribe(response -> response.handle(
            result -> onCustomerBarcodeSearchSuccess(result.contact, code),
            error -> onCustomerBarcodeSearchFailure(code))));
  }

  /**
   * Sets the contact as the sale's customer with the two other arguments null, then shows a short
   * check-mark HUD and logs the match.
   */
  private void onCustomerBarcodeSearchSuccess(Contact contact, String code) {
    transaction.setCustomer(contact, null, null);
    hudToaster.toastShortHud(GlyphTypeface.Glyph.CIRCLE_CHECK,
        com.squareup.crm.buyerid.R.string.crm_customer_added_from_scan_hud_message, 0);
    customerBarcodeSearchLogger.logCustomerBarcodeSearchSuccess(contact, code);
  }

  /**
   * Substitutes the scanned code into the message's "code" placeholder, shows the warning dialog
   * as the whole history, and logs the failed search.
   */
  private void onCustomerBarcodeSearchFailure(String code) {
    final WarningStrings strings = new WarningStrings(
        res.getString(R.string.crm_customer_code_not_valid_title),
        res.phrase(R.string.crm_customer_code_not_valid_message)
            .put("code", code)
            .format()
            .toString());
    flow.set(new WarningDialogScreen(strings));
    customerBarcodeSearchLogger.logCustomerBarcodeSearchFailure(code);
  }
}
