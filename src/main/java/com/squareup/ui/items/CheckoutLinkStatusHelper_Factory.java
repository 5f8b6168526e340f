/*
 * Builds CheckoutLinkStatusHelper objects for Dagger from six dependency providers. The
 * constructor only stores the providers; nothing is resolved until get() is called. Each get()
 * call asks every provider for a value and passes the six values to newInstance, which calls the
 * helper's constructor. So each call yields a new helper, while whether its dependencies are
 * shared depends on what each provider returns. create is a static way to build the same factory
 * from the same providers.
 */
package com.squareup.ui.items;

import com.squareup.http.Server;
import com.squareup.onlinestore.repository.CheckoutLinksConnectV2Repository;
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckoutLinkStatusHelper_Factory implements Factory<CheckoutLinkStatusHelper> {
  private final Provider<CheckoutLinksConnectV2Repository> checkoutLinksConnectV2RepositoryProvider;

  private final Provider<EditItemScopeRunner> scopeRunnerProvider;

  private final Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider;

  /**
   * Its value is passed to the helper as the main dispatcher, in the fourth argument slot.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Server> serverProvider;

  private final Provider<Res> resProvider;

  public CheckoutLinkStatusHelper_Factory(
      Provider<CheckoutLinksConnectV2Repository> checkoutLinksConnectV2RepositoryProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Server> serverProvider,
      Provider<Res> resProvider) {
    this.checkoutLinksConnectV2RepositoryProvider = checkoutLinksConnectV2RepositoryProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.onlineStoreRestrictionsProvider = onlineStoreRestrictionsProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.serverProvider = serverProvider;
    this.resProvider = resProvider;
  }

  @Override
  public CheckoutLinkStatusHelper get() {
    // Providers are read in the order of the helper's constructor parameters. Moving an argument
    // here, or in newInstance, would put a value in the wrong slot only where two slots share a
    // type. No two of these six types match, so such a change would fail to compile.
    return newInstance(checkoutLinksConnectV2RepositoryProvider.get(), scopeRunnerProvider.get(), onlineStoreRestrictionsProvider.get(), mainDispatcherProvider.get(), serverProvider.get(), resProvider.get());
  }

  public static CheckoutLinkStatusHelper_Factory create(
      Provider<CheckoutLinksConnectV2Repository> checkoutLinksConnectV2RepositoryProvider,
      Provider<EditItemScopeRunner> scopeRunnerProvider,
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Server> serverProvider,
      Provider<Res> resProvider) {
    return new CheckoutLinkStatusHelper_Factory(checkoutLinksConnectV2RepositoryProvider, scopeRunnerProvider, onlineStoreRestrictionsProvider, mainDispatcherProvider, serverProvider, resProvider);
  }

  public static CheckoutLinkStatusHelper newInstance(
      CheckoutLinksConnectV2Repository checkoutLinksConnectV2Repository,
      EditItemScopeRunner scopeRunner, OnlineStoreRestrictions onlineStoreRestrictions,
      CoroutineDispatcher mainDispatcher, Server server, Res res) {
    // Callers that already hold resolved values can build a helper here directly, without going
    // through any provider.
    return new CheckoutLinkStatusHelper(checkoutLinksConnectV2Repository, scopeRunner, onlineStoreRestrictions, mainDispatcher, server, res);
  }
}
