/*
 * Supplies ApiTransactionFactory.Parser objects through the dagger Factory interface. It holds one
 * provider each for ApiTransactionState and ApiTransactionController. On every get() it pulls a
 * value from each provider and builds a new Parser through newInstance, which calls Parser's
 * package-private constructor.
 */
package com.squareup.ui.main;

import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiTransactionFactory_Parser_Factory implements Factory<ApiTransactionFactory.Parser> {
  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  public ApiTransactionFactory_Parser_Factory(Provider<ApiTransactionState> apiTransactionStateProvider, Provider<ApiTransactionController> apiTransactionControllerProvider) {
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
  }

  /**
   * Returns a new Parser on each call, with fresh get() calls on both providers.
   */
  @Override
  public ApiTransactionFactory.Parser get() {
    return newInstance(apiTransactionStateProvider.get(), apiTransactionControllerProvider.get());
  }

  public static ApiTransactionFactory_Parser_Factory create(Provider<ApiTransactionState> apiTransactionStateProvider, Provider<ApiTransactionController> apiTransactionControllerProvider) {
    return new ApiTransactionFactory_Parser_Factory(apiTransactionStateProvider, apiTransactionControllerProvider);
  }

  /**
   * Builds a Parser from ready values, bypassing the providers.
   */
  public static ApiTransactionFactory.Parser newInstance(ApiTransactionState apiTransactionState, ApiTransactionController apiTransactionController) {
    return new ApiTransactionFactory.Parser(apiTransactionState, apiTransactionController);
  }
}
