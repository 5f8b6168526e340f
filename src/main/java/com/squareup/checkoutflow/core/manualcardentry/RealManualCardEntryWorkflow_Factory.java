/*
 * Supplies RealManualCardEntryWorkflow objects to Dagger from three stored providers: Features, a
 * money Formatter, and a CnpFeesMessageHelper. Nothing is resolved at construction; get() fetches
 * all three and passes them to newInstance, which calls the workflow constructor directly.
 */
package com.squareup.checkoutflow.core.manualcardentry;

import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManualCardEntryWorkflow_Factory implements Factory<RealManualCardEntryWorkflow> {
  private final Provider<Features> featuresProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider;

  /**
   * Only keeps the providers; none of them is called here, so any of them may be bound later in
   * the graph.
   */
  public RealManualCardEntryWorkflow_Factory(Provider<Features> featuresProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider) {
    this.featuresProvider = featuresProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.cnpFeesMessageHelperProvider = cnpFeesMessageHelperProvider;
  }

  @Override
  public RealManualCardEntryWorkflow get() {
    // All three dependencies are fetched again on every call, in the order features, formatter,
    // fees helper. Each call therefore returns a new workflow.
    return newInstance(featuresProvider.get(), moneyFormatterProvider.get(), cnpFeesMessageHelperProvider.get());
  }

  public static RealManualCardEntryWorkflow_Factory create(Provider<Features> featuresProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider) {
    return new RealManualCardEntryWorkflow_Factory(featuresProvider, moneyFormatterProvider, cnpFeesMessageHelperProvider);
  }

  /**
   * Parameter order must match the RealManualCardEntryWorkflow constructor, since the values are
   * passed through positionally.
   */
  public static RealManualCardEntryWorkflow newInstance(Features features,
      Formatter<Money> moneyFormatter, CnpFeesMessageHelper cnpFeesMessageHelper) {
    return new RealManualCardEntryWorkflow(features, moneyFormatter, cnpFeesMessageHelper);
  }
}
