/*
 * Keeps the ordered list of dining options the pager shows and links it to the transaction. The
 * list is refilled from DiningOptionCache on load and on bus events, with the transaction's
 * current option put at the front when the cache lacks it, after which the pager rebuilds its
 * pages. The pager reads counts, names and the current index from this list and writes swipes back
 * through setCurrentDiningOption. Bus subscriptions last as long as the Mortar scope.
 */
package com.squareup.ui.cart;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.checkout.DiningOption;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class DiningOptionViewPagerPresenter extends ViewPresenter<DiningOptionViewPager> {

  private final BadBus bus;
  private final Transaction transaction;
  private final DiningOptionCache diningOptionCache;
  /**
   * Pager page numbers index this list, so it must be refreshed before the adapter reads it.
   */
  private final List<DiningOption> availableDiningOptions = new ArrayList<>();
  private final Locale locale;
  private final Analytics analytics;

  @Inject DiningOptionViewPagerPresenter(BadBus bus, Transaction transaction,
      DiningOptionCache diningOptionCache, Locale locale, Analytics analytics) {
    this.bus = bus;
    this.transaction = transaction;
    this.diningOptionCache = diningOptionCache;
    this.locale = locale;
    this.analytics = analytics;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Both subscriptions are disposed when the scope exits; either can fire while no view is
    // attached, which both handlers check.
    MortarScopes.disposeOnExit(scope,
        bus.events(OrderEntryEvents.CartChanged.class).subscribe(this::onCurrentDiningOptionChanged));
    MortarScopes.disposeOnExit(scope,
        bus.events(DiningOptionCache.Update.class).subscribe(update -> onAvailableDiningOptionChanged()));
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // Without a dining option the pager gets no adapter; a later cart or cache event installs it
    // through updateAdapter.
    if (!transaction.hasDiningOption()) {
      return;
    }

    updateAvailableDiningOptions();
    getView().installAdapter();
  }

  void onCurrentDiningOptionChanged(OrderEntryEvents.CartChanged update) {
    // Refreshes only for cart changes that replace everything or when the list is still empty;
    // smaller cart edits keep the current list.
    if (hasView() && transaction.hasDiningOption() && (update.everythingChanged()
        || availableDiningOptions.isEmpty())) {
      updateAvailableDiningOptions();
      getView().updateAdapter();
    }
  }

  // if dining options change, we need to re-hydrate from the cache
  void onAvailableDiningOptionChanged() {
    if (transaction.hasDiningOption() && hasView()) {
      updateAvailableDiningOptions();
      getView().updateAdapter();
    }
  }

  int currentDiningOptionIndex() {
    DiningOption currentDiningOption = transaction.getCurrentDiningOption();
    Preconditions.nonNull(currentDiningOption,
        "The cart must have a dining option when showing dining options.");
    // indexOf gives -1 if the option is missing; a refresh inserts the current option, so it is
    // present right after one. The pager adds 1 for its leading ghost page.
    return availableDiningOptions.indexOf(currentDiningOption);
  }

  int diningOptionCount() {
    return availableDiningOptions.size();
  }

  void setCurrentDiningOption(int position) {
    DiningOption option = availableDiningOptions.get(position);
    // The equality check turns repeat selections, such as a ghost page followed by its real page,
    // into no-ops, so the transaction is not rewritten and no extra tap is logged.
    if (!option.equals(transaction.getCurrentDiningOption())) {
      transaction.setDiningOption(option);
      analytics.logTap(RegisterTapName.DINING_OPTION_CART_LEVEL_CHANGED);
    }
  }

  String getDiningOptionDisplayName(int position) {
    // Upper-casing uses the injected locale so casing follows that locale's rules.
    return availableDiningOptions.get(position).getName().toUpperCase(locale);
  }

  private void updateAvailableDiningOptions() {
    availableDiningOptions.clear();
    availableDiningOptions.addAll(diningOptionCache.getDiningOptions());

    DiningOption currentDiningOption = transaction.getCurrentDiningOption();
    Preconditions.nonNull(currentDiningOption,
        "The cart must have a dining option when showing dining options.");

    // Gives the current option a page even when the cache no longer lists it; it goes first, at
    // pager page 1.
    if (!availableDiningOptions.contains(currentDiningOption)) {
      availableDiningOptions.add(0, currentDiningOption);
    }
  }

  List<DiningOption> getAvailableDiningOptions() {
    // Returns the live list, so callers see later refreshes.
    return availableDiningOptions;
  }
}
