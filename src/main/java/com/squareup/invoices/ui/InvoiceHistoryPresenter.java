/*
 * Drives the invoice history list screen. On load it ties the view to the scope runner's current
 * filter, search term and busy state, to the invoice loader's progress, state and paged results,
 * and to cached unit metadata and metrics; every subscription is disposed when the view detaches.
 * Filter and search changes flow from the scope runner into the loader. The loader's results are
 * appended to the view row by row, and scrolling near the end of the list triggers loadMore for
 * the next page. The remaining methods answer clicks (filter, search, invoice row, create,
 * estimates banner, back) by delegating to the scope runner, the filter drop-down, Flow or
 * analytics.
 */
package com.squareup.invoices.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.DetailEvent;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.applet.AppletSelection;
import com.squareup.datafetch.AbstractLoader;
import com.squareup.intents.Intents;
import com.squareup.invoices.DisplayDetails;
import com.squareup.invoices.ListState;
import com.squareup.invoices.analytics.FilterInvoicesList;
import com.squareup.invoices.analytics.InvoicesCdpLogger;
import com.squareup.invoices.analytics.InvoicesSearchList;
import com.squareup.invoices.analytics.ViewInvoiceDetails;
import com.squareup.invoices.analytics.ViewInvoicesList;
import com.squareup.invoices.applet.impl.R;
import com.squareup.invoices.qualifier.ShowEstimatesBanner;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.common.Money;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.LongForm;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.LoadMoreState;
import com.squareup.util.Device;
import com.squareup.util.OptionalExtensionsKt;
import com.squareup.util.Packages;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import mortar.ViewPresenter;

class InvoiceHistoryPresenter extends ViewPresenter<InvoiceHistoryView> {
  private final InvoicesAppletScopeRunner scopeRunner;

  private final Resources res;
  final Formatter<Money> moneyFormatter;
  private final DateFormat dateFormat;
  private final InvoiceLoader invoiceLoader;
  private final Provider<Locale> localeProvider;
  private final InvoiceFilterDropDownPresenter filterDropDownPresenter;
  private final Device device;
  private final Analytics analytics;
  private final ThreadEnforcer threadEnforcer;
  private final InvoicesCdpLogger invoicesCdpLogger;
  private final InvoiceUnitCache cache;
  private final Features features;
  private final Intent invoicesAppIntent;
  private final Preference<Boolean> showEstimatesBannerPreference;

  private final ActionBarNavigationHelper actionBarNavigationHelper;
  private final AppletSelection appletSelection;
  private final Flow flow;
  private final RootContainerConfiguration containerConfig;

  /**
   * Each loaded page that has more items pushes a one-shot near-end-of-list stream here. Because
   * switchOnNext follows only the latest stream, each page can trigger at most one loadMore.
   */
  private final PublishSubject<Observable<Unit>> onNearEndOfLists = PublishSubject.create();
  private final boolean canUseAnalytics;

  /**
   * True only while onLoad is subscribing. Filter emissions delivered during that time leave the
   * search state alone, while later filter changes end any search.
   */
  private boolean isEnteringHistoryScreen = false;
  boolean isLeavingHistoryScreen = false;
  private boolean hasEstimates = false;
  private boolean canLinkToInvoicesApp = false;

  @Inject InvoiceHistoryPresenter(InvoicesAppletScopeRunner scopeRunner,
      ActionBarNavigationHelper actionBarNavigationHelper, Resources res,
      Formatter<Money> moneyFormatter,
      @LongForm DateFormat dateFormat, InvoiceLoader invoiceLoader,
      Provider<Locale> localeProvider,
      InvoiceFilterDropDownPresenter filterDropDownPresenter,
      Device device, Features features,
      Analytics analytics,
      InvoiceUnitCache cache,
      AppletSelection appletSelection,
      @ShowEstimatesBanner Preference<Boolean> showEstimatesBannerPreference,
      Flow flow,
      @Main ThreadEnforcer threadEnforcer,
      RootContainerConfiguration containerConfig,
      InvoicesCdpLogger invoicesCdpLogger) {
    this.scopeRunner = scopeRunner;
    this.actionBarNavigationHelper = actionBarNavigationHelper;
    this.res = res;
    this.moneyFormatter = moneyFormatter;
    this.dateFormat = dateFormat;
    this.invoiceLoader = invoiceLoader;
    this.localeProvider = localeProvider;
    this.filterDropDownPresenter = filterDropDownPresenter;
    this.device = device;
    this.analytics = analytics;
    this.cache = cache;
    this.features = features;
    this.appletSelection = appletSelection;
    this.showEstimatesBannerPreference = showEstimatesBannerPreference;
    this.flow = flow;
    this.threadEnforcer = threadEnforcer;
    this.containerConfig = containerConfig;
    this.invoicesCdpLogger = invoicesCdpLogger;

    this.canUseAnalytics = features.isEnabled(Features.Feature.INVOICES_ANALYTICS);

    // Built once. onLoad checks whether any activity can handle this intent, and clicking the
    // estimates banner launches it.
    String uriString = res.getString(R.string.invoices_app_landing_page_url);
    this.invoicesAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    InvoiceHistoryView view = getView();
    // Runs on every load, so returning to the list starts with no detail input and no leftover
    // invoice error.
    scopeRunner.setDisplayDetailsInput(null);
    scopeRunner.clearInvoiceError();

    canLinkToInvoicesApp = Intents.isIntentAvailable(getView().getContext(), invoicesAppIntent);
    isEnteringHistoryScreen = true;
    isLeavingHistoryScreen = false;

    // Only phone-sized layouts get the applet action bar and the filter drop-down rows. Larger
    // layouts receive their titles through setTabletDetailTitle instead.
    if (device.isPhoneOrPortraitLessThan10Inches()) {
      Rx2Views.disposeOnDetach(view, () -> appletSelection.selectedApplet().subscribe(applet -> {
        actionBarNavigationHelper.makeActionBarForAppletActivationScreen(
                view.getActionBar().getPresenter(), res.getString(R.string.invoice_history_title),
                applet);
      }));
      setUpFilters();
    }

    // Both streams come from the same progress stream. Present progress on the first page means
    // the full-list spinner, and present progress on a later page means the appended loading row;
    // when progress is absent, neither is shown.
    Observable<Boolean> showInitialLoading =
            invoiceLoader //
                    .progress() //
                    .map(progress -> progress.isPresent() && progress.getValue().isFirstPage());
    Observable<Boolean> showAppendedRowLoading =
            invoiceLoader //
                    .progress() //
                    .map(progress -> progress.isPresent() && !progress.getValue().isFirstPage());

    Rx2Views.disposeOnDetach(view, () -> scopeRunner.currentListFilter().subscribe(filter -> {
      // Routes the filter to one of three loader setters by kind: recurring series filters, parent
      // recurring filters (anything neither recurring nor a state filter), and plain invoice state
      // filters. Each cast relies on that kind matching the named concrete class.
      if (filter.isRecurringListFilter()) {
        invoiceLoader.setSeriesStateFilter(
                ((SeriesStateFilter) filter).getStateFilter());
      } else if (!filter.isStateFilter()) {
        invoiceLoader.setParentRecurringListFilter((ParentRecurringSeriesListFilter) filter);
      } else {
        invoiceLoader.setInvoiceStateFilter(((InvoiceStateFilter) filter).getStateFilter());
      }
      String title = filter.formatTitle(res);
      setTabletDetailTitle(title);
      view.setFilterTitle(title);
      if (!isEnteringHistoryScreen) {
        scopeRunner.setIsSearching(false);
      }
      view.setSearchBarHint(filter.getSearchBarHint());
    }));

    Rx2Views.disposeOnDetach(view,
            () -> scopeRunner.invoiceListBusy().distinctUntilChanged().subscribe(
                    view::showProgressBarForLoadingDraftInvoice));

    Rx2Views.disposeOnDetach(view, () -> cache.unitMetadataDisplayDetails()
        .distinctUntilChanged()
        .subscribe(unitMetadataDisplayDetails -> {
          // has_estimates may be null. Null is treated as no estimates, which makes
          // hasNeverCreatedEstimate return true.
          if (unitMetadataDisplayDetails.has_estimates != null) {
            hasEstimates = unitMetadataDisplayDetails.has_estimates;
          } else {
            hasEstimates = false;
          }

          if (unitMetadataDisplayDetails.has_invoices) {
            view.showFilterDropDownAndSearchIfPossible();
          } else {
            view.hideFilterDropDownAndSearch();
          }
        }));

    Rx2Views.disposeOnDetach(view, () -> cache.metrics()
        .distinctUntilChanged()
        .subscribe(view::refreshAnalyticsRow));

    Rx2Views.disposeOnDetach(view, () -> {
      AtomicBoolean searchReady = new AtomicBoolean(false); // False for the first, synchronous emission.
      Disposable disposable = scopeRunner.getIsSearchingObservable()
              .distinctUntilChanged()
              .subscribe(isSearching -> view.setSearch(isSearching, searchReady.get()));
      // Flipped only after subscribe returns, so only emissions after the initial one pass true to
      // setSearch.
      searchReady.set(true);
      return disposable;
    });

    Rx2Views.disposeOnDetach(view, () -> scopeRunner.getSearchTerm().subscribe(query -> {
      // An empty term restores the filter title (when a filter is set) and clears the loader query
      // with null. A non-empty term switches the tablet title to the search hint, sets the query
      // and logs the search on each emission.
      if (query.equals("")) {
        if (scopeRunner.hasListFilter()) {
          setTabletDetailTitle(scopeRunner.getCurrentListFilter().formatTitle(res));
        }
        invoiceLoader.setQuery(null);
      } else {
        setTabletDetailTitle(res.getString(com.squareup.common.strings.R.string.search_hint));
        invoiceLoader.setQuery(query);
        analytics.logEvent(new DetailEvent(RegisterActionName.INVOICES_APPLET_SEARCH, query));
        analytics.logEvent(InvoicesSearchList.INSTANCE);
        invoicesCdpLogger.logInvoicesClickEvent(InvoicesSearchList.INSTANCE);
      }
    }));

    Observable<ListState> listStateObservable =
            Observable.combineLatest(invoiceLoader.state(), showInitialLoading,
                    invoiceLoader.optionalResults(),
                    (state, showLoading, results) -> {
                      // Order of precedence: first-page loading wins first. A failure then shows
                      // the error only when no results exist. For example, state Failure with
                      // showLoading false and results present still yields SHOW_INVOICES.
                      if (showLoading) {
                        return ListState.SHOW_LOADING;
                      }
                      if (state instanceof AbstractLoader.LoaderState.Failure && !results.isPresent()) {
                        return ListState.SHOW_ERROR;
                      }
                      return ListState.SHOW_INVOICES;
                    });

    Rx2Views.disposeOnDetach(view, () -> listStateObservable.distinctUntilChanged()
            .subscribe(view::changeListState));

    Observable<LoadMoreState> loadMoreStateObservable =
            Observable.combineLatest(invoiceLoader.state(), showAppendedRowLoading,
            (state, showLoading) -> {
              // Here failure wins over loading, the reverse of the list-state order. A failed page
              // fetch therefore shows the retry row even while progress is still reported.
              if (state instanceof AbstractLoader.LoaderState.Failure) {
                return LoadMoreState.NO_CONNECTION_RETRY;
              }
              if (showLoading) {
                return LoadMoreState.LOADING;
              }
              return LoadMoreState.NO_MORE;
            });
    Rx2Views.disposeOnDetach(view,
            () -> loadMoreStateObservable.distinctUntilChanged().subscribe(view::changeLoadingRowState));

    Rx2Views.disposeOnDetach(view,
            () -> Observable.switchOnNext(onNearEndOfLists).subscribe(it -> {
              // Asserts main-thread delivery before touching the loader.
              threadEnforcer.confine();
              // No input passes to the loader with loadMore(null).
              //noinspection ConstantConditions
              invoiceLoader.loadMore(null);
            }));

    // A new first-page load empties the view. The results consumer below resets its counter when
    // the item count shrinks or is one, so rows are added again from the start.
    Rx2Views.disposeOnDetach(view, () -> showInitialLoading.distinctUntilChanged().subscribe(loading -> {
      if (loading) {
        view.clearInvoices();
      }
    }));

    Rx2Views.disposeOnDetach(view,
            () -> invoiceLoader.optionalResults()
                    .compose(OptionalExtensionsKt.mapIfPresentObservable())
                    .subscribe(new Consumer<AbstractLoader.LoaderState.Results<InvoiceLoader.Input, DisplayDetails>>() {

                      // Count of result items already added to the view. Each emission appends
                      // only the items from this index onward.
                      private int previousSize = 0;

                      @Override
                      public void accept(
                              AbstractLoader.LoaderState.Results<InvoiceLoader.Input, DisplayDetails> results) {
                        threadEnforcer.confine();
                        // A shorter list, or a list of exactly one item, is treated as a fresh
                        // list. For example, previousSize 20 with a new filter returning 5 items
                        // resets to 0, and all 5 items are added.
                        if (previousSize > results.getItems().size() || results.getItems()
                                .size() == 1) {
                          previousSize = 0;
                        }
                        // The request is queued before rows are added. Its take(1) makes it fire
                        // once, on the next near-end signal from the view.
                        if (results.getHasMore()) {
                          // One near-end-of-list event per loaded page.
                          onNearEndOfLists.onNext(view.onNearEndOfList().take(1));
                        }
                        // Appends only the new tail. With previousSize 20 and 35 items, items 20
                        // through 34 are added and previousSize ends at 35.
                        while (previousSize < results.getItems().size()) {
                          view.addInvoicesToList(results.getItems().get(previousSize));
                          previousSize++;
                        }
                      }
                    }));

    // Logged once per load, after all subscriptions are in place.
    analytics.logEvent(ViewInvoicesList.INSTANCE);
    invoicesCdpLogger.logInvoicesViewEvent(ViewInvoicesList.INSTANCE);
    isEnteringHistoryScreen = false;
  }

  String getSearchTermString() {
    // Reads the latest search term synchronously instead of subscribing.
    return scopeRunner.getSearchTerm().getValue();
  }

  void filterDropDownClicked() {
    filterDropDownPresenter.toggle();
  }

  /**
   * Setting the filter on the scope runner feeds the currentListFilter subscription in onLoad,
   * which updates the loader and titles. The filter's title is then logged and the drop-down
   * closed.
   */
  void onDisplayStateSelected(GenericListFilter stateFilter) {
    scopeRunner.setCurrentListFilter(stateFilter);

    analytics.logEvent(new DetailEvent(RegisterActionName.INVOICES_APPLET_FILTER,
            res.getString(stateFilter.getTitle())));
    analytics.logEvent(FilterInvoicesList.INSTANCE);
    invoicesCdpLogger.logInvoicesClickEvent(FilterInvoicesList.INSTANCE);
        filterDropDownPresenter.close();
  }

  String formatHeaderDate(Date date) {
    return InvoiceHistoryHelperKt.formatHeaderDate(date, localeProvider, res, dateFormat);
  }

  String getCustomerTitle(Invoice invoice) {
    return InvoiceHistoryHelperKt.getCustomerTitle(invoice, res);
  }

  /**
   * Marks the screen as being left and drops search focus before opening the invoice's detail by
   * its server id and recurring flag.
   */
  void onInvoiceClicked(DisplayDetails displayDetails) {
    isLeavingHistoryScreen = true;
    getView().clearSearchTextFocus();
    analytics.logView(RegisterViewName.INVOICES_APPLET_INVOICE_DETAILS);
    analytics.logEvent(ViewInvoiceDetails.INSTANCE);
    invoicesCdpLogger.logInvoicesViewEvent(ViewInvoiceDetails.INSTANCE);
    scopeRunner.showInvoiceDetail(
        displayDetails.getInvoice().id_pair.server_id,
        displayDetails.isRecurring());
  }

  void onCreateClicked(boolean shouldShowBottomSheet) {
    // False creates an invoice directly; true lets the bottom sheet offer the choice.
    if (!shouldShowBottomSheet) {
      scopeRunner.createNewInvoice();
    } else {
      scopeRunner.displayCreateNewInvoiceBottomSheet();
    }
  }

  void searchExitClicked() {
    scopeRunner.setIsSearching(false);
  }

  public void searchClicked() {
    filterDropDownPresenter.close();
    scopeRunner.setIsSearching(true);
  }

  public GenericListFilter getState() {
    return scopeRunner.getCurrentListFilter();
  }

  String getCreateButtonText(boolean createInvoiceSelected) {
    // Recurring filters show the series label unless the caller says the invoice option is
    // selected. Every other case shows the plain create-invoice label.
    if (getState().isRecurringListFilter() && !createInvoiceSelected) {
      return res.getString(R.string.create_recurring_series);
    }

    return res.getString(com.squareup.invoices.applet.R.string.create_invoice);
  }

  void setState(InvoiceStateFilter state) {
    scopeRunner.setCurrentListFilter(state);
  }

  boolean canShowAnalytics() {
    // The analytics row appears only under the all-sent state filter, and only when the analytics
    // feature was enabled at construction time.
    return scopeRunner.getCurrentListFilter() == InvoiceStateFilter.ALL_SENT && canUseAnalytics;
  }

  public boolean hasNeverCreatedInvoice() {
    // Reads the cache at call time, unlike hasEstimates, which is updated from the metadata
    // subscription.
    return !cache.hasInvoices();
  }

  public boolean hasNeverCreatedEstimate() {
    return !hasEstimates;
  }

  public boolean canShowEstimatesBanner() {
    // All four must hold: banner not dismissed, resource flag, feature flag, and an app able to
    // open the landing page (as checked in onLoad).
    return
        showEstimatesBannerPreference.get() && // user hasn't closed the banner.
            res.getBoolean(R.bool.prompt_invoices_app_download) &&
            features.isEnabled(Features.Feature.INVOICE_APP_BANNER) &&
            canLinkToInvoicesApp;
  }

  public boolean hasInvoicesAppInstalled() {
    return Packages.INVOICES.isInstalled(getView().getContext().getPackageManager());
  }

  public void onEstimatesBannerClosed() {
    // Persisting false keeps canShowEstimatesBanner false on later loads.
    showEstimatesBannerPreference.set(false);
  }

  public void onEstimatesBannerClicked() {
    getView().getContext().startActivity(invoicesAppIntent);
  }

  public void onBackPressed() {
    flow.goBack();
  }

  public boolean appRefreshEnabled() {
    return containerConfig.isAppRefreshEnabled();
  }

  private void setUpFilters() {
    getView().addDropdownRows(InvoiceDropdownRowKt.buildDropdownRows(features));
  }

  private void setTabletDetailTitle(String title) {
    // Tablet-sized layouts only. On phones the action bar title comes from the applet-selection
    // subscription in onLoad.
    if (!device.isPhoneOrPortraitLessThan10Inches()) {
      getView().getActionBar().getPresenter().setTitleNoUpButton(title);
    }
  }
}
