/*
 * Drives a transaction-history screen. It loads and reloads a bill history and picks which view
 * state to show: loading, list, empty, no-results or error. It also turns card swipes, dips,
 * contactless taps and typed text into history searches. Subscriptions made in onEnterScope live
 * for the scope: swipes (only while online and no gift-card refund is consuming swipes), reloads
 * on reconnect, and location changes. Listeners added in onLoad are removed in dropView. Every
 * search goes through doSearch, which logs it, reloads in search mode, syncs the search-bar text
 * and re-renders.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.activity.LegacyTransactionsHistory;
import com.squareup.activity.LoaderError;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.billhistory.CrossLocationTransactionsAllowed;
import com.squareup.billhistoryui.R;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHub.CardReaderAttachListener;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.StandardMessageResources.MessageResources;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.dagger.SingleIn;
import com.squareup.giftcard.refund.GiftCardRefundSwipeConsumptionStatus;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.TransactionsHistorySearchEvent;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.GetBillsRequest.InstrumentSearch;
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.NfcProcessor.NfcErrorHandler;
import com.squareup.ui.activity.ActivitySearchPaymentStarter.SearchListener;
import com.squareup.unitselection.UnitSelectionBootstrapScreen;
import com.squareup.user.UserToken;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.analytics.RegisterActionName.ACTIVITY_SEARCH;
import static com.squareup.cardreader.StandardMessageResources.forMessage;
import static com.squareup.connectivity.InternetState.CONNECTED;
import static com.squareup.settings.server.Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN;
import static com.squareup.settings.server.Features.Feature.USE_R12;
import static com.squareup.settings.server.Features.Feature.USE_R6;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_MUST_REINSERT_CARD;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_NFC_CARD_TAP_ONE_MORE_TIME;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_NFC_COLLISION;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_NFC_UNLOCK_PAYMENT_DEVICE;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_REQUEST_SWIPE;
import static com.squareup.ui.cardreader.HudToasts.ACTIVITY_SEARCH_REQUEST_TAP;
import static com.squareup.ui.cardreader.HudToasts.MUST_REMOVE_CARD;
import static com.squareup.ui.cardreader.HudToasts.TRY_INSERTING_AGAIN;
import static com.squareup.util.Strings.isEmpty;
import static io.reactivex.Observable.combineLatest;
import static io.reactivex.Observable.empty;
import static java.lang.String.format;

/**
 * One instance per TransactionsHistoryScreen scope. It listens for full-history permission
 * results, reader attach and detach, search-payment callbacks from ActivitySearchPaymentStarter,
 * and contactless (NFC) errors.
 */
@SingleIn(TransactionsHistoryScreen.class)
public class LegacyTransactionsHistoryPresenter
        extends ViewPresenter<TransactionsHistoryView> implements
        ShowFullHistoryPermissionController.OnFullHistoryPermissionGrantedListener,
        CardReaderAttachListener, SearchListener, NfcErrorHandler {

    private final Analytics analytics;
    private final LoggedInStatusProvider loggedInStatusProvider;
    /**
     * Source of successful swipes. It is subscribed only while the device is connected and no
     * gift-card refund is consuming swipes.
     */
    private final SwipeBusWhenVisible badBus;
    private final LegacyTransactionsHistory legacyTransactionsHistory;
    private final AccountStatusSettings settings;
    private final CardReaderHub cardReaderHub;
    private final Features features;
    private final Device device;
    private final LegacyTransactionsHistoryListPresenter legacyListPresenter;
    private final Res res;
    private final ShowFullHistoryPermissionController showFullHistoryPermission;
    private final BulkAdjustButtonPresenter bulkAdjustButtonPresenter;
    private final ActivitySearchPaymentStarter activitySearchPaymentStarter;
    private final HudToaster hudToaster;
    /**
     * Taken once from ConnectivityMonitor. Each subscription in onEnterScope observes it
     * separately.
     */
    private final Observable<InternetState> internetState;
    private final MaybeX2SellerScreenRunner x2ScreenRunner;
    private final CardReaderHubUtils cardReaderHubUtils;
    private final BrowserLauncher browserLauncher;
    /**
     * The current unit's token. It is the default location selection and the reference
     * LocationSelection uses to decide whether a selection spans locations.
     */
    private final String unitToken;
    /**
     * Boxed flag that is unboxed inside the && conditions of onEnterScope and updateActionBar, so
     * it must be non-null.
     */
    private final Boolean crossLocationTransactionsAllowed;
    private final LocationSelection locationSelection;
    private final GiftCardRefundSwipeConsumptionStatus giftCardRefundSwipeConsumptionStatus;

    /**
     * True while the contactless field is enabled for a search. onEnableTapClicked,
     * onSearchBarTapped and onSearching set it; handleSearchStopped and onInstrumentSearch clear
     * it. updateSearchPrompts reads it as tapHwEnabled.
     */
    private boolean contactlessReaderSearching;
    /**
     * Last query written to the search bar, starting as null. updateSearchQuery compares against
     * it so it skips redundant writes.
     */
    private String currentSearchQuery;
    /**
     * Marks a location-selector tap that is waiting on the full-history permission. A grant then
     * opens the location screen, and either a grant or a dismissal clears it.
     */
    private boolean requestingCrossLocationPermission;
    private PosEs2CdpLogger cdpLogger;

    @Inject LegacyTransactionsHistoryPresenter(Analytics analytics,
            LoggedInStatusProvider loggedInStatusProvider,
            SwipeBusWhenVisible badBus,
            LegacyTransactionsHistory legacyTransactionsHistory,
            AccountStatusSettings settings,
            CardReaderHub cardReaderHub,
            Features features,
            Device device,
            LegacyTransactionsHistoryListPresenter legacyListPresenter,
            Res res,
            ShowFullHistoryPermissionController showFullHistoryPermission,
            BulkAdjustButtonPresenter bulkAdjustButtonPresenter,
            ActivitySearchPaymentStarter activitySearchPaymentStarter,
            HudToaster hudToaster,
            ConnectivityMonitor connectivityMonitor,
            MaybeX2SellerScreenRunner x2ScreenRunner,
            CardReaderHubUtils cardReaderHubUtils,
            BrowserLauncher browserLauncher,
            @UserToken String unitToken,
            @CrossLocationTransactionsAllowed Boolean crossLocationTransactionsAllowed,
            LocationSelection locationSelection,
            PosEs2CdpLogger cdpLogger,
            GiftCardRefundSwipeConsumptionStatus giftCardRefundSwipeConsumptionStatus) {
        this.analytics = analytics;
        this.loggedInStatusProvider = loggedInStatusProvider;
        this.badBus = badBus;
        this.legacyTransactionsHistory = legacyTransactionsHistory;
        this.settings = settings;
        this.cardReaderHub = cardReaderHub;
        this.features = features;
        this.device = device;
        this.legacyListPresenter = legacyListPresenter;
        this.res = res;
        this.showFullHistoryPermission = showFullHistoryPermission;
        this.bulkAdjustButtonPresenter = bulkAdjustButtonPresenter;
        this.activitySearchPaymentStarter = activitySearchPaymentStarter;
        this.hudToaster = hudToaster;
        this.internetState = connectivityMonitor.internetState();
        this.x2ScreenRunner = x2ScreenRunner;
        this.cardReaderHubUtils = cardReaderHubUtils;
        this.browserLauncher = browserLauncher;
        this.unitToken = unitToken;
        this.crossLocationTransactionsAllowed = crossLocationTransactionsAllowed;
        this.locationSelection = locationSelection;
        this.cdpLogger = cdpLogger;
        this.giftCardRefundSwipeConsumptionStatus = giftCardRefundSwipeConsumptionStatus;
    }

    @Override protected void onEnterScope(MortarScope scope) {
        // The combined stream is true only when the state is CONNECTED and swipes are not being
        // consumed. switchMap drops the swipe subscription whenever it turns false, so swipes made
        // offline or during gift-card swipe consumption are lost, not queued. Example: connected
        // with consuming true gives empty(). When consuming flips to false, successfulSwipes is
        // subscribed again.
        MortarScopes.disposeOnExit(scope,
                combineLatest(
                        internetState,
                        giftCardRefundSwipeConsumptionStatus.isConsumingSwipes(),
                        (networkState, isConsumingSwipes) -> networkState == CONNECTED
                                && !isConsumingSwipes)
                        .switchMap(connectedToNetworkAndNotConsumingSwipes ->
                                connectedToNetworkAndNotConsumingSwipes
                                        ? badBus.successfulSwipes()
                                        : empty()
                        )
                        .subscribe(this::onSwipe)
        );
        // Registers this presenter as both the SearchListener and the NfcErrorHandler for the
        // lifetime of the scope.
        activitySearchPaymentStarter.register(scope, this, this);
        // skip(1) drops the first emission, so only later moves to CONNECTED trigger the block
        // below.
        MortarScopes.disposeOnExit(scope,
                internetState
                        .skip(1)
                        .filter(it -> it == CONNECTED)
                        .subscribe((state) -> {
                            if (loggedInStatusProvider.isLoggedIn()) {
                                // History is reloaded only when no bills are held, so an existing
                                // list is not refetched. Instant deposits are re-queried on every
                                // reconnect while logged in.
                                if (legacyTransactionsHistory.getBills().isEmpty()) {
                                    legacyTransactionsHistory.load();
                                }
                                legacyListPresenter.queryInstantDeposits();
                            }
                        })
        );

        // Location changes are observed only when the cross-location feature is on and allowed.
        // Otherwise updateLocations never runs.
        if (features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)
                && crossLocationTransactionsAllowed) {
            MortarScopes.disposeOnExit(scope, locationSelection.onLocationSelectionChanged()
                    .subscribe(this::updateLocations));
        }
    }

    /**
     * The search-bar visibility depends on the permission listener added first. The default hint
     * is replaced when the account is not eligible for card processing. After the first render,
     * later history changes keep rendering until the view detaches.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
        TransactionsHistoryView view = getView();

        showFullHistoryPermission.addOnPermissionGrantedListener(this);
        updateActionBar();
        cardReaderHub.addCardReaderAttachListener(this);
        updateSearchBarVisibility();
        if (!settings.getPaymentSettings().eligibleForSquareCardProcessing()) {
            view.setSearchBarHint(R.string.search_history_hint_rw);
        }
        updateHistory();
        // Each change syncs the search-bar text before re-rendering, so the bar matches the query
        // the new results belong to.
        Rx2Views.disposeOnDetach(view,
                () -> legacyTransactionsHistory.onChanged().subscribe((None) -> {
                    updateSearchQuery();
                    updateHistory();
                })
        );
    }

    /**
     * Listeners are removed only when the view being dropped is the current one. Dropping a stale
     * view leaves the current view's listeners in place.
     */
    @Override public void dropView(TransactionsHistoryView view) {
        if (view == getView()) {
            cardReaderHub.removeCardReaderAttachListener(this);
            this.showFullHistoryPermission.removeOnPermissionGrantedListener(this);
        }
        super.dropView(view);
    }

    /**
     * updateLocations sets unit tokens only for cross-location selections, so an empty list means
     * the current unit alone and leads to a full reset. A non-empty list takes resetSearch. A load
     * and an instant-deposit query follow either way.
     */
    public void onSwipeRefresh() {
        if (legacyTransactionsHistory.getUnitTokens().isEmpty()) {
            legacyTransactionsHistory.reset();
        } else {
            legacyTransactionsHistory.resetSearch();
        }
        legacyTransactionsHistory.load();
        legacyListPresenter.queryInstantDeposits();
    }

    void onSwipe(SuccessfulSwipe event) {
        handleSwipe(event.card);
    }

    /**
     * Swipes are acted on only with the full-history permission. They also need a valid card and a
     * Flow top that is not IssueRefundScreen; any other swipe is dropped silently.
     */
    private void handleSwipe(Card card) {
        if (!showFullHistoryPermission.isPermissionGranted()) {
            return;
        }
        if (!card.isValid()) {
            // Invalid cards are ignored.
        } else if (Flow.get(getView()).getHistory().top() instanceof IssueRefundScreen) {
            // Swipes are not used for search while the refund screen is showing.
        } else {
            cardSearchRequested(card);
        }
    }

    /**
     * A granted permission first completes a pending location-selection request. It then shows the
     * search bar, which depends on the permission.
     */
    @Override public void onShowFullHistoryPermissionGranted() {
        if (requestingCrossLocationPermission) {
            requestingCrossLocationPermission = false;
            showLocationSelectionScreen();
        }
        updateSearchBarVisibility();
    }

    @Override public void onShowFullHistoryPermissionDismissed() {
        requestingCrossLocationPermission = false;
    }

    /**
     * The keyboard is hidden and loading is shown while the inserted card is read.
     */
    @Override public void onCardInserted() {
        getView().hideSoftKeyboard();
        showLoading();
    }

    @Override public void onCardRemoved() {
        updateHistory();
    }

    /**
     * The contactless search has produced instrument data, so the flag is cleared before the card
     * search starts.
     */
    @Override public void onInstrumentSearch(InstrumentSearch instrumentSearch) {
        contactlessReaderSearching = false;
        cardSearchRequestedWithCardData(instrumentSearch);
    }

    @Override public void onCardError() {
        hudToaster.toastShortHud(ACTIVITY_SEARCH_REQUEST_SWIPE);
        updateHistory();
    }

    /**
     * A swipe that ended a search payment goes through the same permission and refund-screen
     * checks as a bus swipe.
     */
    @Override public void onPaymentTerminatedDueToSwipe(Card card) {
        handleSwipe(card);
    }

    @Override public void onCardRemovedDuringPayment() {
        hudToaster.toastShortHud(TRY_INSERTING_AGAIN);
        updateHistory();
    }

    @Override public void onCardMustBeReInserted() {
        hudToaster.toastShortHud(ACTIVITY_SEARCH_MUST_REINSERT_CARD);
        updateHistory();
    }

    /**
     * Marks the contactless field as live and rewrites the prompt so it reads tap enabled.
     */
    @Override public void onSearching() {
        contactlessReaderSearching = true;
        updateSearchPrompts();
    }

    @Override public void onFieldTimeout() {
        handleSearchStopped();
    }

    /**
     * The reader's standard message supplies the glyph, title and text of the toast. The
     * contactless search is stopped first.
     */
    @Override public void onPaymentTerminated(CrPaymentStandardMessage standardMessage) {
        MessageResources m = forMessage(standardMessage);
        handleSearchStopped();
        hudToaster.toastShortHud(m.getGlyph(), m.getTitle(res), m.getMessage(res));
    }

    /**
     * Builds on the current action-bar config. With more than one merchant unit, cross-location on
     * and allowed, the title becomes the subunit name and a location selector is added. It sits on
     * the up button when bulk adjust shows and on the secondary button otherwise. Example: three
     * units and no bulk adjust give a secondary burger button with up-button padding turned off.
     */
    private void updateActionBar() {
        TransactionsHistoryView view = getView();
        boolean showBulkAdjust = bulkAdjustButtonPresenter.shouldShowButton();

        MarinActionBar.Config.Builder builder = view.getActionBar().getConfig().buildUpon()
                .setUpButtonTextRightPadded(true);

        if (features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)
                && crossLocationTransactionsAllowed
                && settings.getMerchantUnits().size() > 1) {
            // nullToEmpty keeps a missing subunit name from reaching the title as null.
            builder.setTitle(Strings.nullToEmpty(settings.getMerchantLocationSettings()
                    .getSubunitName()));

            if (showBulkAdjust) {
                builder.showUpButton(this::onSelectLocationClicked)
                        .updateUpButtonGlyph(GlyphTypeface.Glyph.BURGER_SETTINGS)
                        .setContentDescription(res.getString(R.string.select_location_hint));
            } else {
                builder.showSecondaryButton(this::onSelectLocationClicked)
                        .setSecondaryButtonGlyphNoText(GlyphTypeface.Glyph.BURGER_SETTINGS,
                                res.getString(R.string.select_location_hint))
                        .setUpButtonTextRightPadded(false);
            }
        }

        // Bulk adjust occupies the custom-view slot and also turns off the up-button right
        // padding.
        if (showBulkAdjust) {
            builder.showCustomView(bulkAdjustButtonPresenter::onBulkAdjustClicked)
                    .setCustomView(BulkAdjustButton::new,
                            bulkAdjustButtonPresenter.getSettleTooltip())
                    .setUpButtonTextRightPadded(false);
        }

        view.getActionBar().setConfig(builder.build());
    }

    /**
     * Logs the number of selected locations. Unit tokens are collected only for a cross-location
     * selection; otherwise the empty list makes the history cover the current unit. The title is
     * set only if a view is attached, because this runs from a scope-level subscription. The
     * history then reloads with the new tokens.
     */
    private void updateLocations(List<MerchantUnit> locations) {
        analytics.logEvent(new TransactionHistoryUnitsSelectedEvent(locations.size()));
        TransactionsHistoryView view = getView();
        List<String> unitTokens = new ArrayList<>();
        if (LocationSelection.isCrossLocationSelection(locations, unitToken)) {
            for (MerchantUnit location : locations) {
                unitTokens.add(location.token);
            }
        }
        if (view != null) {
            view.setTitle(
                    LocationSelection.getLocationTitle(
                            locations,
                            settings.getMerchantUnits().size(),
                            res));
        }
        legacyTransactionsHistory.setUnitTokens(unitTokens);
        legacyTransactionsHistory.load();
    }

    /**
     * Shared stop path for NFC errors, field timeout, terminated payments and search-bar focus
     * loss. It clears the flag, turns off the contactless field and refreshes the prompts.
     */
    private void handleSearchStopped() {
        contactlessReaderSearching = false;
        activitySearchPaymentStarter.disableContactlessField();
        updateSearchPrompts();
    }

    /**
     * Without the permission, typed searches are ignored. With it, a missing view is treated as an
     * illegal state. The text is handed to Card.createFromPAN: a non-null card starts a card
     * search and null falls back to a text search. Example: text that createFromPAN accepts
     * searches by card, and "coffee" searches by text.
     */
    void onSearchAction(String searchText) {
        if (!showFullHistoryPermission.isPermissionGranted()) {
            return;
        }
        TransactionsHistoryView view = getView();
        if (view == null) {
            throw new IllegalStateException(
                    "TransactionsHistoryView is not visible, onSearchAction should never be called!");
        }
        view.hideSoftKeyboard();
        Card card = Card.createFromPAN(new Pan(searchText.toCharArray()));

        if (card != null) {
            cardSearchRequested(card);
        } else {
            textSearchRequested(searchText);
        }
    }

    /**
     * The query is stored before doSearch because doSearch reads it back. Empty text clears the
     * search and restores the prompts; non-empty text is logged as a search event.
     */
    private void textSearchRequested(String searchText) {
        legacyTransactionsHistory.setQuery(searchText);
        doSearch(SearchType.TEXT);
        if (isEmpty(searchText)) {
            updateSearchPrompts();
        } else {
            analytics.logEvent(new TransactionsHistorySearchEvent(searchText));
        }
    }

    private void cardSearchRequestedWithCardData(InstrumentSearch instrumentSearch) {
        legacyTransactionsHistory.setQueryWithInstrumentSearch(instrumentSearch);
        doSearch(SearchType.CARD);
    }

    private void cardSearchRequested(Card card) {
        legacyTransactionsHistory.setQuery(card);
        doSearch(SearchType.CARD);
    }

    private enum SearchType {
        CARD,
        TEXT
    }

    /**
     * Every call logs the search action. A CDP click is logged for every card search and for text
     * searches with a non-empty query, and only text searches attach the query. A load happens
     * only while the history reports search mode. Example: an empty text query outside search mode
     * loads nothing and just re-renders.
     */
    private void doSearch(SearchType searchType) {
        analytics.logAction(ACTIVITY_SEARCH);
        String query = legacyTransactionsHistory.getQuery();
        if (searchType == SearchType.CARD || (query != null && !query.isEmpty())) {
            String searchTerm = searchType == SearchType.CARD ? "card" : "text";
            Map<String, Object> arg = new HashMap<>();
            arg.put("search_type", searchTerm);
            cdpLogger.logClickEvent(
                    new ClickEvent("Transaction History: Search History", "Transaction", arg,
                            searchType == SearchType.TEXT ? legacyTransactionsHistory.getQuery() : null));
        }
        if (legacyTransactionsHistory.isInSearchMode()) {
            legacyTransactionsHistory.load();
        }
        updateSearchQuery();
        updateHistory();
    }

    private void updateSearchBarVisibility() {
        getView().setSearchBarVisible(showFullHistoryPermission.isPermissionGranted());
    }

    /**
     * Uses null-safe equality against the cached query. A query with no text part (a card search)
     * also switches the view into card-search mode, and no query clears the bar. The cache is
     * updated last, so a second call with the same query returns at once.
     */
    void updateSearchQuery() {
        if (Objects.equal(currentSearchQuery, legacyTransactionsHistory.getQuery())) {
            return; // no need to update
        }
        if (legacyTransactionsHistory.hasQuery()) {
            getView().setSearchBarText(legacyTransactionsHistory.getQuery());
            if (!legacyTransactionsHistory.hasTextQuery()) {
                getView().handleSearchByCard();
            }
        } else {
            getView().setSearchBarText("");
        }
        currentSearchQuery = legacyTransactionsHistory.getQuery();
    }

    /**
     * Maps the history state plus bill presence to one view state. inSidebar is true unless the
     * device is a phone or a portrait screen under 10 inches. Example: FAILED with no bills, in
     * the sidebar and with no query shows the list, while the same state with a query shows the
     * error.
     */
    private void updateHistory() {
        boolean hasBills = !legacyTransactionsHistory.getBills().isEmpty();
        boolean inSidebar = !device.isPhoneOrPortraitLessThan10Inches();
        switch (legacyTransactionsHistory.getState()) {
            case NEW:
                showLoading();
                break;

            case LOADING:
                if (hasBills) {
                    showTransactionsHistory();
                } else {
                    showLoading();
                }
                break;

            case LOADED:
                if (hasBills) {
                    showTransactionsHistory();
                } else if (legacyTransactionsHistory.hasQuery()) {
                    handleNoSearchResults();
                } else {
                    handleNoPreviousTransactions(inSidebar);
                }
                // The X2 runner is notified after every LOADED render, whichever of the three
                // outcomes was shown.
                x2ScreenRunner.activitySearchCardRead();
                break;

            case FAILED:
                // Without a query, a failed load keeps the history shown if there are bills
                // or the view is in the sidebar.
                if ((hasBills || inSidebar) && !legacyTransactionsHistory.hasQuery()) {
                    showTransactionsHistory();
                } else {
                    showError(legacyTransactionsHistory.getLastError());
                }
                break;
            default:
                // A state outside the four handled values fails immediately rather than leaving
                // the view unchanged.
                throw new AssertionError("Unknown state: " + legacyTransactionsHistory.getState());
        }
    }

    private void handleNoSearchResults() { showNoSearchResults(); }

    /**
     * In the sidebar, an empty history shows the search prompts instead of the no-payments message
     * and support button.
     */
    private void handleNoPreviousTransactions(boolean inSidebar) {
        if (inSidebar) {
            updateSearchPrompts();
        } else {
            showNoPreviousTransactions();
        }
    }

    /**
     * updateHistory also runs from reader and history callbacks, so this and the show helpers
     * below do nothing when no view is attached.
     */
    private void showLoading() {
        TransactionsHistoryView view = getView();
        if (view != null) {
            view.showLoading();
        }
    }

    private void showTransactionsHistory() {
        TransactionsHistoryView view = getView();
        if (view != null) {
            view.showTransactionsHistory();
        }
    }

    /**
     * Shown when a search matched no transactions.
     */
    private void showNoSearchResults() {
        TransactionsHistoryView view = getView();
        if (view != null) {
            view.showDeprecatedTopMessage(
                    res.getString(R.string.activity_applet_search_no_payments_title_deprecated),
                    ""
            );
        }
    }

    /**
     * Relies on the history holding a non-null last error whenever its state is FAILED.
     */
    private void showError(LoaderError lastError) {
        TransactionsHistoryView view = getView();
        if (view != null) {
            view.showMessageCenter(lastError.title, lastError.message);
        }
    }

    /**
     * Each tap is logged. Without the permission, the pending flag is set and the permission is
     * requested, and onShowFullHistoryPermissionGranted opens the screen once granted.
     */
    void onSelectLocationClicked() {
        analytics.logEvent(TransactionHistoryTapUnitSelectorEvent.INSTANCE);
        if (!showFullHistoryPermission.isPermissionGranted()) {
            requestingCrossLocationPermission = true;
            showFullHistoryPermission.requestPermission();
            return;
        }
        showLocationSelectionScreen();
    }

    /**
     * Preselects the current unit tokens. An empty set means the current unit alone, so its token
     * is added. All merchant units are offered for selection.
     */
    private void showLocationSelectionScreen() {
        Set<String> selected = new HashSet<>(legacyTransactionsHistory.getUnitTokens());
        if (selected.isEmpty()) {
            selected.add(unitToken);
        }
        Flow.get(getView())
                .set(new UnitSelectionBootstrapScreen(ActivityAppletScope.INSTANCE, settings
                        .getMerchantUnits(), selected, unitToken));
    }

    /**
     * Does nothing while a contactless search is already active. If a card sits in any contactless
     * reader, the field is not enabled and a remove-card toast is shown.
     */
    void onEnableTapClicked() {
        if (contactlessReaderSearching) {
            return;
        }
        if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
            hudToaster.toastShortHud(MUST_REMOVE_CARD);
        } else {
            contactlessReaderSearching = true;
            activitySearchPaymentStarter.enableContactlessField();
        }
    }

    void onSearchBarLostFocus() {
        handleSearchStopped();
        updateHistory();
    }

    /**
     * Same checks as onEnableTapClicked, but the prompts are refreshed on every path, including
     * when a search is already active.
     */
    void onSearchBarTapped() {
        if (contactlessReaderSearching) {
            updateSearchPrompts();
            return;
        }
        if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
            hudToaster.toastShortHud(MUST_REMOVE_CARD);
        } else {
            contactlessReaderSearching = true;
            activitySearchPaymentStarter.enableContactlessField();
        }
        updateSearchPrompts();
    }

    /**
     * Picks the X2 hint when the X2 runner reports ready and the default hint otherwise.
     */
    int getHintTextResId() {
        return x2ScreenRunner.isBranReady()
                ? R.string.search_history_x2_hint
                : R.string.search_history_hint_deprecated;
    }

    /**
     * Opens the help center in the browser.
     */
    void onSupportCenterClicked() {
        browserLauncher.launchBrowser(settings.getSupportSettings().getHelpCenterUrl());
    }

    private void showNoPreviousTransactions() {
        TransactionsHistoryView view = getView();
        if (view != null) {
            view.showMessageCenter(
                    res.getString(R.string.activity_applet_no_payments_title),
                    res.getString(R.string.activity_applet_no_payments_message));
            view.showDeprecatedSupportCenterButton();
        }
    }

    @Override public void onCardReaderAdded(CardReader cardReader) {
        updateHistory();
    }

    @Override public void onCardReaderRemoved(CardReader cardReader) {
        updateHistory();
    }

    /**
     * Sets the flag without enabling or disabling the contactless field or refreshing the prompts.
     */
    void setContactlessReaderSearching(boolean contactlessReaderSearching) {
        this.contactlessReaderSearching = contactlessReaderSearching;
    }

    /**
     * Collects what the attached readers can do. R6 readers are skipped unless USE_R6 is on, and
     * R12 readers unless USE_R12 is on, since && binds tighter than ||. Example: an R12 with
     * USE_R12 off plus a swipe-only reader gives swipe true and dip and tap false.
     */
    void updateSearchPrompts() {
        boolean swipeHwConnected = false;
        boolean dipHwConnected = false;
        boolean tapHwConnected = false;

        for (CardReader reader : cardReaderHub.getCardReaders()) {
            if (reader.getCardReaderInfo().getReaderType() == CardData.ReaderType.R6
                    && !features.isEnabled(USE_R6)
                    || reader.getCardReaderInfo().getReaderType() == CardData.ReaderType.R12
                    && !features.isEnabled(USE_R12)) {
                continue;
            }
            if (reader.getCardReaderInfo().supportsSwipes()) {
                swipeHwConnected = true;
            }
            if (reader.getCardReaderInfo().supportsDips()) {
                dipHwConnected = true;
            }
            if (reader.getCardReaderInfo().supportsTaps()) {
                tapHwConnected = true;
            }
        }

        // Tap hardware can be present while the field is off; this flag reflects only whether a
        // contactless search is active.
        boolean tapHwEnabled = contactlessReaderSearching;

        boolean hasDefaultCardProcessing = settings.getPaymentSettings()
                .eligibleForSquareCardProcessing();

        showSearchPrompts(
                hasDefaultCardProcessing,
                swipeHwConnected,
                dipHwConnected,
                tapHwConnected,
                tapHwEnabled);
    }

    /**
     * Checks run in priority order. No view does nothing. No default card processing shows the
     * none message. A ready X2 runner shows its own messages whatever readers are attached.
     * Without tap hardware, swipe and dip choose one of four messages. With tap hardware, the
     * prompt is enabled only while tap is off, and swipe, dip and tap-enabled choose the message.
     */
    private void showSearchPrompts(
            boolean hasDefaultCardProcessing,
            boolean isSwipeHwConnected,
            boolean isDipHwConnected,
            boolean isTapHwConnected,
            boolean isTapHwEnabled) {
        TransactionsHistoryView view = getView();
        if (view == null) {
            return;
        }

        if (!hasDefaultCardProcessing) {
            view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_none), "");
            return;
        }

        if (x2ScreenRunner.isBranReady()) {
            if (isTapHwEnabled) {
                view.showDeprecatedTopMessage(
                        res.getString(R.string.activity_applet_search_x2_swipe_dip_tap),
                        res.getString(R.string.activity_applet_tap_enabled));
            } else {
                view.showDeprecatedTopMessage(
                        res.getString(R.string.activity_applet_search_x2_swipe_dip),
                        res.getString(R.string.activity_applet_tap_disabled));
            }
            // The prompt is enabled only while tap is off; the return skips the reader-based
            // messages below.
            view.setPromptEnabled(!isTapHwEnabled);
            return;
        }

        // The four branches cover every swipe and dip combination, and the subtitle stays empty
        // because no tap hardware is present.
        if (!isTapHwConnected) {
            if (!isSwipeHwConnected && !isDipHwConnected) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_none),
                        "");
            } else if (isSwipeHwConnected && !isDipHwConnected) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_swipe),
                        "");
            } else if (!isSwipeHwConnected && isDipHwConnected) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_dip),
                        "");
            } else if (isSwipeHwConnected && isDipHwConnected) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_swipe_dip),
                        "");
            }
        } else {
            // Example: swipe and dip hardware with tap enabled disables the prompt and shows the
            // swipe-dip-tap title with the tap-enabled subtitle.
            view.setPromptEnabled(!isTapHwEnabled);
            if (!isSwipeHwConnected && isDipHwConnected && isTapHwEnabled) {
                view.showDeprecatedTopMessage(
                        res.getString(R.string.activity_applet_search_dip_tap),
                        res.getString(R.string.activity_applet_tap_enabled));
            } else if (!isSwipeHwConnected && isDipHwConnected && !isTapHwEnabled) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_dip),
                        res.getString(R.string.activity_applet_tap_disabled));
            } else if (isSwipeHwConnected && isDipHwConnected && isTapHwEnabled) {
                view.showDeprecatedTopMessage(
                        res.getString(R.string.activity_applet_search_swipe_dip_tap),
                        res.getString(R.string.activity_applet_tap_enabled));
            } else if (isSwipeHwConnected && !isDipHwConnected && isTapHwEnabled) {
                view.showDeprecatedTopMessage(
                        res.getString(R.string.activity_applet_search_swipe_tap),
                        res.getString(R.string.activity_applet_tap_enabled));
            } else if (!isSwipeHwConnected && !isDipHwConnected && isTapHwEnabled) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_tap),
                        res.getString(R.string.activity_applet_tap_enabled));
            } else if (isSwipeHwConnected && isDipHwConnected && !isTapHwEnabled) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_swipe_dip),
                        res.getString(R.string.activity_applet_tap_disabled));
            } else if (isSwipeHwConnected && !isDipHwConnected && !isTapHwEnabled) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_swipe),
                        res.getString(R.string.activity_applet_tap_disabled));
            } else if (!isSwipeHwConnected && !isDipHwConnected && !isTapHwEnabled) {
                view.showDeprecatedTopMessage(res.getString(R.string.activity_applet_search_none),
                        res.getString(R.string.activity_applet_tap_disabled));
            } else {
                throw new IllegalArgumentException(
                        format("Invalid search HW combination, swipe=%b/dip=%b/tap=%b/tapEnabled=%b",
                                isSwipeHwConnected, isDipHwConnected, isTapHwConnected,
                                isTapHwEnabled));
            }
        }
    }

    /**
     * Each NFC error handler stops the contactless search before toasting. Unavailable interface,
     * try another card, action required, declined and both limit errors all ask for an insert or
     * swipe.
     */
    @Override public void handleInterfaceUnavailable() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
    }

    @Override public void handleTryAnotherCard() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
    }

    @Override public void handleActionRequired() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
    }

    /**
     * A locked payment device gets its own unlock toast, after the search is stopped.
     */
    @Override public void handleUnlockDevice() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_UNLOCK_PAYMENT_DEVICE);
    }

    @Override public void handleCardDeclined() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
    }

    /**
     * Both tap-again cases stop the search as well. Tapping again needs the field enabled anew
     * through the search bar or the tap button.
     */
    @Override public void handleCardTapAgain() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN);
    }

    @Override public void handleCardTapOneMoreTime() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_CARD_TAP_ONE_MORE_TIME);
    }

    /**
     * A collision of several contactless cards stops the search and shows the collision toast.
     */
    @Override public void handleCollisionDetected() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_COLLISION);
    }

    @Override public void handleLimitExceededTryAnotherCard() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
    }

    @Override public void handleLimitExceededInsertCard() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
    }

    /**
     * A request to tap also stops the current contactless search first, then toasts a request to
     * tap the card.
     */
    @Override public void handleOnRequestTapCard() {
        handleSearchStopped();
        hudToaster.toastShortHud(ACTIVITY_SEARCH_REQUEST_TAP);
    }
}
