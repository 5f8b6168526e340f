/*
 * Keeps the latest result of fetching the merchant's settings in a relay, either as a success
 * holding the Merchant or as a failure. Loads are triggered on entering the scope, by refresh, and
 * by a CONNECTED state while the stored result is a ShowFailure. A newer trigger disposes any
 * request still running. Each result is mapped from the response to its merchant and delivered on
 * the main scheduler straight into the relay.
 */
package com.squareup.crm;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.protos.client.rolodex.GetMerchantResponse;
import com.squareup.protos.client.rolodex.Merchant;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.thread.Main;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import mortar.MortarScope;

/**
 * Loads the merchant's customer directory settings while its scope is alive: on entering the
 * scope, on {@link #refresh()}, and when the internet comes back after a failed load.
 */
public class RealRolodexMerchantLoader implements RolodexMerchantLoader {
  private final ConnectivityMonitor connectivityMonitor;
  private final RolodexServiceHelper rolodex;
  private final Scheduler mainScheduler;

  /**
   * No default, so merchant() emits nothing until the first load ends; after that it replays the
   * latest result.
   */
  private final BehaviorRelay<SuccessOrFailure<Merchant>> merchant = BehaviorRelay.create();
  private final PublishRelay<Object> refreshes = PublishRelay.create();
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Inject public RealRolodexMerchantLoader(ConnectivityMonitor connectivityMonitor,
      RolodexServiceHelper rolodex, @Main Scheduler mainScheduler) {
    this.connectivityMonitor = connectivityMonitor;
    this.rolodex = rolodex;
    this.mainScheduler = mainScheduler;
  }

  @Override public void refresh() {
    refreshes.accept(this);
  }

  /** The latest answer; a success carries the merchant of the response. */
  @Override public Observable<SuccessOrFailure<Merchant>> merchant() {
    return merchant;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // Only a stored ShowFailure counts as failed. Before any load, getValue() is null and fails
    // the instanceof test, so a reconnect then triggers nothing.
    Observable<Object> reconnected = connectivityMonitor.internetState()
        .filter(state -> state == InternetState.CONNECTED
            && merchant.getValue() instanceof SuccessOrFailure.ShowFailure)
        .map(state -> (Object) state);
    // The relay itself is the subscriber, so every mapped result, success or failure, replaces the
    // stored one.
    disposables.add(Observable.merge(refreshes, reconnected)
        .startWith(this)
        .switchMapSingle(ignored -> rolodex.getMerchant())
        .map(result -> result.<Merchant>map(response -> response.merchant))
        .observeOn(mainScheduler)
        .subscribe(merchant));
  }

  @Override public void onExitScope() {
    // clear rather than dispose, so the container can hold a new subscription when the scope is
    // entered again.
    disposables.clear();
  }
}
