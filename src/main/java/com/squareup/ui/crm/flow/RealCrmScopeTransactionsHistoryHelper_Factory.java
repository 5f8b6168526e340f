/*
 * Supplies Dagger with RealCrmScopeTransactionsHistoryHelper instances. It holds a provider for
 * the refund bill wrapper and another for resources. get() asks both providers for a value on
 * every call and builds a new helper through newInstance. create only stores the providers. The
 * helper publishes into the wrapper, so refunds reach other subscribers only when that provider
 * returns a shared wrapper.
 */
package com.squareup.ui.crm.flow;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCrmScopeTransactionsHistoryHelper_Factory
    implements Factory<RealCrmScopeTransactionsHistoryHelper> {
  private final Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;

  private final Provider<Res> resProvider;

  public RealCrmScopeTransactionsHistoryHelper_Factory(
      Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<Res> resProvider) {
    this.refundBillHistoryWrapperProvider = refundBillHistoryWrapperProvider;
    this.resProvider = resProvider;
  }

  @Override public RealCrmScopeTransactionsHistoryHelper get() {
    // Each call to get() builds a new helper.
    return newInstance(refundBillHistoryWrapperProvider.get(), resProvider.get());
  }

  public static RealCrmScopeTransactionsHistoryHelper_Factory create(
      Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<Res> resProvider) {
    return new RealCrmScopeTransactionsHistoryHelper_Factory(refundBillHistoryWrapperProvider,
        resProvider);
  }

  public static RealCrmScopeTransactionsHistoryHelper newInstance(
      RefundBillHistoryWrapper billWrapper, Res res) {
    return new RealCrmScopeTransactionsHistoryHelper(billWrapper, res);
  }
}
