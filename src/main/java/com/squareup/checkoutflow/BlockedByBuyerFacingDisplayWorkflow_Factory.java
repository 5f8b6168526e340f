/*
 * Builds BlockedByBuyerFacingDisplayWorkflow from one Formatter<Money> provider. get() resolves
 * the formatter and passes it to newInstance, which calls the constructor; create is the static
 * way to obtain this factory.
 */
package com.squareup.checkoutflow;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedByBuyerFacingDisplayWorkflow_Factory
    implements Factory<BlockedByBuyerFacingDisplayWorkflow> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public BlockedByBuyerFacingDisplayWorkflow_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public BlockedByBuyerFacingDisplayWorkflow get() {
    // The formatter is fetched from its provider on every get(); this factory keeps no copy of it.
    return newInstance(moneyFormatterProvider.get());
  }

  public static BlockedByBuyerFacingDisplayWorkflow_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new BlockedByBuyerFacingDisplayWorkflow_Factory(moneyFormatterProvider);
  }

  public static BlockedByBuyerFacingDisplayWorkflow newInstance(Formatter<Money> moneyFormatter) {
    return new BlockedByBuyerFacingDisplayWorkflow(moneyFormatter);
  }
}
