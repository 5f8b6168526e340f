/*
 * Holds the current query (a text, a card, or none) and the selected location tokens, and turns
 * them into a TransactionHistory Configuration through runSearch. It also maps the history streams
 * onto which view state is shown. Card input arrives four ways: a card number typed into the
 * search bar, swipes on the swipe bus while online, reader callbacks from
 * ActivitySearchPaymentStarter, and payments ended by a swipe. All four end in searchByInstrument.
 * contactlessReaderSearching records whether the contactless field is on, so that taps do not
 * enable it twice; reader errors turn it off and show a toast. Reconnecting reloads an empty
 * history and asks the list presenter to check instant deposit again.
 */
package com.squareup.ui.activity;

import android.os.Bundle;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.account.LoggedInStatusProvider;
import com.squareup.activity.SelectedLoader;
import com.squareup.activity.SelectedTransaction;
import com.squareup.activity.TransactionHistory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.billhistory.CrossLocationTransactionsAllowed;
import com.squareup.billhistoryui.R;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.StandardMessageResources.MessageResources;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.dagger.SingleIn;
import com.squareup.giftcard.refund.GiftCardRefundSwipeConsumptionStatus;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.TransactionsHistorySearchEvent;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.CardConverter;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.GetBillsRequest.InstrumentSearch;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.receiving.FailureMessage;
import com.squareup.server.account.status.MerchantUnit;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.transactionhistory.Configuration;
import com.squareup.transactionhistory.TransactionsLoaderState;
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary;
import com.squareup.ui.NfcProcessor.NfcErrorHandler;
import com.squareup.ui.activity.ActivitySearchPaymentStarter.SearchListener;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Device;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.analytics.RegisterActionName.ACTIVITY_SEARCH;
import static com.squareup.cardreader.StandardMessageResources.forMessage;
import static com.squareup.connectivity.InternetState.CONNECTED;
import static com.squareup.settings.server.Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN;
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
import static io.reactivex.Observable.combineLatest;
import static io.reactivex.Observable.empty;

/**
 * The enhanced transaction history screen: searches the server's transactions by text, by a card
 * number typed in, swiped, dipped or tapped, at the selected locations, and shows the list, a
 * loading state, the last error or an empty-history message.
 */
@SingleIn(TransactionsHistoryScreen.class)
public class TransactionHistoryPresenter extends ViewPresenter<TransactionsHistoryView>
    implements ShowFullHistoryPermissionController.OnFullHistoryPermissionGrantedListener,
    SearchListener, NfcErrorHandler {

  private final Device device;
  private final ConnectivityMonitor connectivityMonitor;
  /**
   * Source of successful swipes, subscribed to only while swipe search is allowed.
   */
  private final SwipeBusWhenVisible badBus;
  private final AccountStatusSettings settings;
  private final Features features;
  private final Analytics analytics;
  private final PosEs2CdpLogger cdpLogger;
  private final Res res;
  private final LoggedInStatusProvider loggedInStatusProvider;
  private final TransactionHistory transactionHistory;
  private final TransactionHistoryListPresenter listPresenter;
  private final BulkAdjustButtonPresenter bulkAdjustButtonPresenter;
  private final ShowFullHistoryPermissionController showFullHistoryPermission;
  private final ActivitySearchPaymentStarter activitySearchPaymentStarter;
  private final CardConverter cardConverter;
  private final CardReaderHub cardReaderHub;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final HudToaster hudToaster;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final Flow flow;
  private final BrowserLauncher browserLauncher;
  /**
   * The current location's token; updateLocations compares the selection against it.
   */
  private final String unitToken;
  private final boolean crossLocationTransactionsAllowed;
  private final LocationSelection locationSelection;
  private final SelectedTransaction selectedTransaction;
  private final GiftCardRefundSwipeConsumptionStatus giftCardRefundSwipeConsumptionStatus;

  /** The search shown: a text, a card, or none (all transactions). */
  private String queryText;
  /**
   * Every assignment keeps at most one of queryText and queryInstrument non-null.
   */
  private InstrumentSearch queryInstrument;
  /**
   * Stays empty unless a cross-location selection is made; each search passes it on unchanged.
   */
  private List<String> selectedUnitTokens = Collections.emptyList();
  /**
   * True while the contactless field is enabled for search.
   */
  private boolean contactlessReaderSearching;

  @Inject public TransactionHistoryPresenter(Device device,
      ConnectivityMonitor connectivityMonitor, SwipeBusWhenVisible badBus,
      AccountStatusSettings settings, Features features, Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger, Res res, LoggedInStatusProvider loggedInStatusProvider,
      TransactionHistory transactionHistory, TransactionHistoryListPresenter presenter,
      BulkAdjustButtonPresenter bulkAdjustButtonPresenter,
      ShowFullHistoryPermissionController showFullHistoryPermission,
      ActivitySearchPaymentStarter activitySearchPaymentStarter, CardConverter cardConverter,
      CardReaderHub cardReaderHub, CardReaderHubUtils cardReaderHubUtils, HudToaster hudToaster,
      MaybeX2SellerScreenRunner x2ScreenRunner, Flow flow, BrowserLauncher browserLauncher,
      String unitToken, @CrossLocationTransactionsAllowed boolean crossLocationTransactionsAllowed,
      LocationSelection locationSelection, SelectedTransaction selectedTransaction,
      GiftCardRefundSwipeConsumptionStatus giftCardRefundSwipeConsumptionStatus) {
    this.device = device;
    this.connectivityMonitor = connectivityMonitor;
    this.badBus = badBus;
    this.settings = settings;
    this.features = features;
    this.analytics = analytics;
    this.cdpLogger = posEs2CdpLogger;
    this.res = res;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.transactionHistory = transactionHistory;
    this.listPresenter = presenter;
    this.bulkAdjustButtonPresenter = bulkAdjustButtonPresenter;
    this.showFullHistoryPermission = showFullHistoryPermission;
    this.activitySearchPaymentStarter = activitySearchPaymentStarter;
    this.cardConverter = cardConverter;
    this.cardReaderHub = cardReaderHub;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.hudToaster = hudToaster;
    this.x2ScreenRunner = x2ScreenRunner;
    this.flow = flow;
    this.browserLauncher = browserLauncher;
    this.unitToken = unitToken;
    this.crossLocationTransactionsAllowed = crossLocationTransactionsAllowed;
    this.locationSelection = locationSelection;
    this.selectedTransaction = selectedTransaction;
    this.giftCardRefundSwipeConsumptionStatus = giftCardRefundSwipeConsumptionStatus;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // Swipes search only while online and while no gift card refund takes them.
    MortarScopes.disposeOnExit(scope, combineLatest(connectivityMonitor.internetState(),
        giftCardRefundSwipeConsumptionStatus.isConsumingSwipes(),
        (state, consuming) -> state == CONNECTED && !consuming)
        .switchMap(searchBySwipe -> searchBySwipe ? badBus.successfulSwipes() : empty())
        .subscribe(swipe -> handleCard(swipe.card)));
    // This presenter is registered as both the search listener and the NFC error handler, for the
    // lifetime of the scope.
    activitySearchPaymentStarter.register(scope, this, this);
    // Back online, an empty history loads again and the instant deposit is asked again.
    MortarScopes.disposeOnExit(scope, connectivityMonitor.internetState()
        .skip(1)
        .filter(state -> state == CONNECTED)
        .withLatestFrom(transactionHistory.cumulativeSummaries(),
            (state, summaries) -> summaries.isEmpty())
        .subscribe(historyEmpty -> {
          // Nothing is reloaded while logged out. restart comes before loadNext so that the load
          // starts again from the first page.
          if (loggedInStatusProvider.isLoggedIn()) {
            if (historyEmpty) {
              transactionHistory.restart();
              transactionHistory.loadNext();
            }
            listPresenter.queryInstantDeposits();
          }
        }));
    // Location changes are followed only when both the feature and the injected flag allow
    // cross-location transactions.
    if (features.isEnabled(RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)
        && crossLocationTransactionsAllowed) {
      MortarScopes.disposeOnExit(scope, locationSelection.onLocationSelectionChanged()
          .subscribe(this::updateLocations));
    }
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    TransactionsHistoryView view = getView();
    showFullHistoryPermission.addOnPermissionGrantedListener(this);
    // The search bar stays hidden until the full history permission is granted;
    // onShowFullHistoryPermissionGranted reveals it later.
    view.setSearchBarVisible(showFullHistoryPermission.isPermissionGranted());
    // The hint depends on whether card processing is eligible and, if it is, on whether the X2
    // screen runner is ready.
    view.setSearchBarHint(settings.getPaymentSettings().eligibleForSquareCardProcessing()
        ? (x2ScreenRunner.isBranReady() ? R.string.search_history_x2_hint
        : R.string.search_history_hint_deprecated)
        : R.string.search_history_hint_rw);
    // Each combined emission drives updateHistory; the subscription ends when the view detaches.
    Rx2Views.disposeOnDetach(view, () -> combineLatest(
        transactionHistory.currentLoader(),
        transactionHistory.loadingState(),
        transactionHistory.cumulativeSummaries(),
        transactionHistory.error(),
        HistoryState::new)
        .subscribe(this::updateHistory));
  }

  @Override public void dropView(TransactionsHistoryView view) {
    if (view == getView()) showFullHistoryPermission.removeOnPermissionGrantedListener(this);
    super.dropView(view);
  }

  @Override public void onShowFullHistoryPermissionGranted() {
    if (hasView()) getView().setSearchBarVisible(true);
  }

  boolean isDisplayedAsSidebar() {
    return !device.isPhoneOrPortraitLessThan10Inches();
  }

  /** Back leaves a search for all transactions first, then the screen. */
  void onBackPressed() {
    if (queryText != null || queryInstrument != null) {
      getView().setSearchBarText("");
      selectLoader(SelectedLoader.ALL_HISTORY);
    } else {
      flow.goBack();
    }
  }

  /** Input that parses as a card number searches by that card, anything else by text. */
  void onSearchAction(String searchText) {
    // Without the full history permission, search actions do nothing.
    if (!showFullHistoryPermission.isPermissionGranted()) return;
    getView().hideSoftKeyboard();
    Card card = Card.createFromPAN(new Pan(searchText.toCharArray()));
    if (card != null) {
      searchByInstrument(instrumentSearchForCard(card), true);
    } else if (searchText.isEmpty()) {
      queryText = null;
      queryInstrument = null;
      transactionHistory.showAllHistory();
    } else {
      queryText = searchText;
      queryInstrument = null;
      // Text searches are logged twice: as an analytics event and as a click event.
      logSearch(false, searchText);
      analytics.logEvent(new TransactionsHistorySearchEvent(searchText));
      runSearch();
    }
  }

  /**
   * Any loader other than ALL_HISTORY only re-runs the active query; with no query, nothing
   * happens.
   */
  void selectLoader(SelectedLoader loader) {
    if (loader == SelectedLoader.ALL_HISTORY) {
      queryText = null;
      queryInstrument = null;
      transactionHistory.showAllHistory();
    } else if (queryText != null || queryInstrument != null) {
      runSearch();
    }
  }

  /**
   * Restarts from the first page and also asks for instant deposit eligibility again.
   */
  void onPullToRefresh() {
    transactionHistory.restart();
    transactionHistory.loadNext();
    listPresenter.queryInstantDeposits();
  }

  void onSearchBarTapped() {
    // Guards against enabling the contactless field a second time while it is already on.
    if (!contactlessReaderSearching) startContactlessSearch();
  }

  void onSearchBarLostFocus() {
    stopContactlessSearch();
  }

  void onEnableTapClicked() {
    if (!contactlessReaderSearching) startContactlessSearch();
  }

  void onSupportCenterClicked() {
    browserLauncher.launchBrowser(settings.getSupportSettings().getHelpCenterUrl());
  }

  private void startContactlessSearch() {
    // The field is not enabled while a card sits in any contactless reader; a toast asks for the
    // card to be removed instead.
    if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
      hudToaster.toastShortHud(MUST_REMOVE_CARD);
    } else {
      contactlessReaderSearching = true;
      activitySearchPaymentStarter.enableContactlessField();
    }
  }

  private void stopContactlessSearch() {
    contactlessReaderSearching = false;
    activitySearchPaymentStarter.disableContactlessField();
  }

  private void stopSearchWithToast(HudToasts.HudToast toast) {
    stopContactlessSearch();
    hudToaster.toastShortHud(toast);
  }

  /** Card searches need the full history permission; invalid cards are ignored. */
  private void handleCard(Card card) {
    // Swipes and swipe-ended payments search only with the full history permission and a valid
    // card.
    if (!showFullHistoryPermission.isPermissionGranted() || !card.isValid()) return;
    searchByInstrument(instrumentSearchForCard(card), true);
  }

  private InstrumentSearch instrumentSearchForCard(Card card) {
    // A manually entered card is searched as KEYED and any other card as SWIPED; reader results
    // arrive already built through onInstrumentSearch.
    return new InstrumentSearch.Builder()
        .entry_method(card.isManual() ? CardTender.Card.EntryMethod.KEYED
            : CardTender.Card.EntryMethod.SWIPED)
        .payment_instrument(
            new PaymentInstrument.Builder().card_data(cardConverter.getCardData(card)).build())
        .build();
  }

  /**
   * log is false only for reader results, so typed and swiped card searches are logged here and
   * reader searches are not.
   */
  private void searchByInstrument(InstrumentSearch instrumentSearch, boolean log) {
    queryText = null;
    queryInstrument = instrumentSearch;
    if (log) logSearch(true, null);
    if (hasView()) getView().handleSearchByCard();
    runSearch();
  }

  /**
   * search sets the configuration and loadNext then fetches its first page; calling only search
   * would start no load.
   */
  private void runSearch() {
    transactionHistory.search(
        new Configuration(null, queryText, queryInstrument, selectedUnitTokens));
    transactionHistory.loadNext();
  }

  /**
   * Card searches pass null text, so no card number reaches the click event.
   */
  private void logSearch(boolean byCard, String text) {
    analytics.logAction(ACTIVITY_SEARCH);
    Map<String, Object> arg = new HashMap<>();
    arg.put("search_type", byCard ? "card" : "text");
    cdpLogger.logClickEvent(
        new ClickEvent("Transaction History: Search History", "Transaction", arg, text));
  }

  private void updateLocations(List<MerchantUnit> locations) {
    List<String> tokens = new ArrayList<>();
    // Tokens are collected only for a cross-location selection; a selection of only this location
    // leaves the list empty.
    if (LocationSelection.isCrossLocationSelection(locations, unitToken)) {
      for (MerchantUnit location : locations) tokens.add(location.token);
    }
    selectedUnitTokens = tokens;
    // The active query is re-run with the new locations, but all-history is not reloaded.
    if (queryText != null || queryInstrument != null) runSearch();
  }

  /**
   * Example: LOADED with no rows under SEARCH_RESULTS shows a top message with an empty body;
   * without a search it shows the empty-history message and the support button.
   */
  private void updateHistory(HistoryState state) {
    TransactionsHistoryView view = getView();
    if (view == null) return;
    boolean hasRows = !state.summaries.isEmpty();
    boolean searching = state.loader == SelectedLoader.SEARCH_RESULTS;
    switch (state.loadingState) {
      case START:
      case LOADING_INITIAL_REQUEST:
        // While the first page reloads, rows already loaded stay visible; the spinner shows only
        // when there are none.
        if (hasRows) view.showTransactionsHistory(); else view.showLoading();
        break;
      case LOADING_NEXT_REQUEST:
        view.showTransactionsHistory();
        break;
      case LOADED:
        if (hasRows) {
          view.showTransactionsHistory();
        } else if (searching) {
          view.showDeprecatedTopMessage(
              res.getString(R.string.activity_applet_search_no_payments_title_deprecated), "");
        } else {
          view.showMessageCenter(res.getString(R.string.activity_applet_no_payments_title),
              res.getString(R.string.activity_applet_no_payments_message));
          view.showDeprecatedSupportCenterButton();
        }
        // Called on every LOADED state, whether or not any rows came back.
        x2ScreenRunner.activitySearchCardRead();
        break;
      case ERROR:
        FailureMessage failure = state.error.isPresent() ? state.error.getValue() : null;
        // Outside a search, an error keeps the list whenever there are rows or the sidebar layout
        // is used. Otherwise the failure's message is shown, and with no failure the view is left
        // as it was.
        if ((hasRows || isDisplayedAsSidebar()) && !searching) {
          view.showTransactionsHistory();
        } else if (failure != null) {
          view.showMessageCenter(failure.getTitle(), failure.getBody());
        }
        break;
    }
  }

  // Reader search results.

  @Override public void onInstrumentSearch(InstrumentSearch instrumentSearch) {
    // The reader finished, so the field is marked off before the search runs without logging.
    contactlessReaderSearching = false;
    searchByInstrument(instrumentSearch, false);
  }

  /**
   * The reader reports that it is searching, so the flag follows it.
   */
  @Override public void onSearching() {
    contactlessReaderSearching = true;
  }

  @Override public void onCardError() {
    // A card error only shows a toast and leaves the contactless state unchanged.
    hudToaster.toastShortHud(ACTIVITY_SEARCH_REQUEST_SWIPE);
  }

  @Override public void onFieldTimeout() {
    stopContactlessSearch();
  }

  @Override public void onPaymentTerminatedDueToSwipe(Card card) {
    handleCard(card);
  }

  @Override public void onCardRemoved() {
  }

  @Override public void onPaymentTerminated(CrPaymentStandardMessage standardMessage) {
    // The reader's standard message supplies the toast's glyph, title and text.
    MessageResources m = forMessage(standardMessage);
    stopContactlessSearch();
    hudToaster.toastShortHud(m.getGlyph(), m.getTitle(res), m.getMessage(res));
  }

  /**
   * Removing the card mid-payment shows a toast but keeps the contactless search on.
   */
  @Override public void onCardRemovedDuringPayment() {
    hudToaster.toastShortHud(TRY_INSERTING_AGAIN);
  }

  @Override public void onCardInserted() {
  }

  @Override public void onCardMustBeReInserted() {
    hudToaster.toastShortHud(ACTIVITY_SEARCH_MUST_REINSERT_CARD);
  }

  /**
   * Each NFC handler below stops the contactless search and shows a toast; most use the
   * insert-or-swipe toast, and the rest have their own.
   */
  @Override public void handleInterfaceUnavailable() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
  }

  @Override public void handleTryAnotherCard() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
  }

  @Override public void handleActionRequired() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
  }

  @Override public void handleUnlockDevice() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_UNLOCK_PAYMENT_DEVICE);
  }

  @Override public void handleCardDeclined() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
  }

  @Override public void handleCardTapAgain() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_CARD_TAP_AGAIN);
  }

  @Override public void handleCardTapOneMoreTime() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_CARD_TAP_ONE_MORE_TIME);
  }

  @Override public void handleCollisionDetected() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_COLLISION);
  }

  @Override public void handleLimitExceededTryAnotherCard() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
  }

  @Override public void handleLimitExceededInsertCard() {
    stopSearchWithToast(ACTIVITY_SEARCH_NFC_INSERT_OR_SWIPE);
  }

  @Override public void handleOnRequestTapCard() {
    stopSearchWithToast(ACTIVITY_SEARCH_REQUEST_TAP);
  }

  /**
   * An immutable snapshot of the four combined history streams for each emission.
   */
  private static final class HistoryState {
    final SelectedLoader loader;
    final TransactionsLoaderState loadingState;
    final List<HistoricalTransactionSummary> summaries;
    final Optional<FailureMessage> error;

    HistoryState(SelectedLoader loader, TransactionsLoaderState loadingState,
        List<HistoricalTransactionSummary> summaries, Optional<FailureMessage> error) {
      this.loader = loader;
      this.loadingState = loadingState;
      this.summaries = summaries;
      this.error = error;
    }
  }
}
