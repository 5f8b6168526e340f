/*
 * Sets a RetryTenderView's presenter, ApiTransactionState and Res fields from three Dagger
 * providers. The constructor and create only store the providers. Each injectMembers call pulls
 * one value from each provider and hands it to the matching static setter, which writes straight
 * into the view's field.
 */
package com.squareup.ui.buyer.retry;

import com.squareup.api.ApiTransactionState;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetryTenderView_MembersInjector
    implements MembersInjector<RetryTenderView> {
  private final Provider<RetryTenderPresenter> presenterProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<Res> resProvider;

  public RetryTenderView_MembersInjector(
      Provider<RetryTenderPresenter> presenterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<RetryTenderView> create(
      Provider<RetryTenderPresenter> presenterProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<Res> resProvider) {
    return new RetryTenderView_MembersInjector(presenterProvider, apiTransactionStateProvider, resProvider);
  }

  @Override
  public void injectMembers(RetryTenderView instance) {
    // Values are read at injection time, not when the injector is built, so every view injected
    // gets whatever its providers return at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectApiTransactionState(instance, apiTransactionStateProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Public static setters let a caller that already holds a value set one field without any
   * provider; there is no null check, so a null argument leaves the field null.
   */
  public static void injectPresenter(RetryTenderView instance, RetryTenderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApiTransactionState(RetryTenderView instance, ApiTransactionState apiTransactionState) {
    instance.apiTransactionState = apiTransactionState;
  }

  public static void injectRes(RetryTenderView instance, Res res) {
    instance.res = res;
  }
}
