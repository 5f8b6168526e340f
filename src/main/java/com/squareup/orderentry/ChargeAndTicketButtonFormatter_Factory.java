/*
 * Builds ChargeAndTicketButtonFormatter for injection from providers of resources, device, the
 * current Transaction and a Money formatter. create only stores the providers. Every get resolves
 * all four in constructor order and builds a new formatter through newInstance, which callers that
 * already hold resolved values can also call directly. Whether each get receives the same
 * Transaction depends on how that provider is scoped.
 */
package com.squareup.orderentry;

import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeAndTicketButtonFormatter_Factory implements Factory<ChargeAndTicketButtonFormatter> {
  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Provider for a Formatter typed to Money; the generic type keeps a formatter for any other type
   * from being passed here.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public ChargeAndTicketButtonFormatter_Factory(Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.transactionProvider = transactionProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public ChargeAndTicketButtonFormatter get() {
    return newInstance(
        resProvider.get(),
        deviceProvider.get(),
        transactionProvider.get(),
        moneyFormatterProvider.get());
  }

  public static ChargeAndTicketButtonFormatter_Factory create(Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<Transaction> transactionProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new ChargeAndTicketButtonFormatter_Factory(resProvider, deviceProvider, transactionProvider, moneyFormatterProvider);
  }

  public static ChargeAndTicketButtonFormatter newInstance(Res res, Device device,
      Transaction transaction, Formatter<Money> moneyFormatter) {
    return new ChargeAndTicketButtonFormatter(res, device, transaction, moneyFormatter);
  }
}
