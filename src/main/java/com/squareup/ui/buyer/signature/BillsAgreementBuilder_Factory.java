/*
 * Supplies BillsAgreementBuilder instances to Dagger from a Res provider and an AgreementBuilder
 * provider. Each get() call reads both providers and passes the values to newInstance, which calls
 * the constructor, so every call builds a new BillsAgreementBuilder.
 */
package com.squareup.ui.buyer.signature;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsAgreementBuilder_Factory
    implements Factory<BillsAgreementBuilder> {
  private final Provider<Res> buyerResProvider;

  private final Provider<AgreementBuilder> agreementBuilderProvider;

  public BillsAgreementBuilder_Factory(
      Provider<Res> buyerResProvider,
      Provider<AgreementBuilder> agreementBuilderProvider) {
    this.buyerResProvider = buyerResProvider;
    this.agreementBuilderProvider = agreementBuilderProvider;
  }

  @Override
  public BillsAgreementBuilder get() {
    return newInstance(buyerResProvider.get(), agreementBuilderProvider.get());
  }

  public static BillsAgreementBuilder_Factory create(
      Provider<Res> buyerResProvider,
      Provider<AgreementBuilder> agreementBuilderProvider) {
    return new BillsAgreementBuilder_Factory(buyerResProvider, agreementBuilderProvider);
  }

  /**
   * Static, so code that already holds the two values can build without providers.
   */
  public static BillsAgreementBuilder newInstance(Res buyerRes, AgreementBuilder agreementBuilder) {
    return new BillsAgreementBuilder(buyerRes, agreementBuilder);
  }
}
