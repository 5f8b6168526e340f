/*
 * Supplies BillEmoneyAddTenderProcessor.Factory objects through Dagger's Factory interface. The
 * two providers are held as given, and every get() reads a TenderFactory and a TenderInEdit from
 * them and passes both to newInstance. newInstance calls the constructor directly, so callers that
 * already hold the two dependencies can build one without any providers. create only wraps a pair
 * of providers in a new instance.
 */
package com.squareup.ui.buyer.emoney;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.tender.TenderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillEmoneyAddTenderProcessor_Factory_Factory implements Factory<BillEmoneyAddTenderProcessor.Factory> {
  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  public BillEmoneyAddTenderProcessor_Factory_Factory(
      final Provider<TenderFactory> tenderFactoryProvider,
      final Provider<TenderInEdit> tenderInEditProvider) {
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  @Override
  public BillEmoneyAddTenderProcessor.Factory get() {
    // The providers are read on each call rather than once at construction, so each result is
    // built from whatever instances the providers return at that moment.
    return newInstance(tenderFactoryProvider.get(), tenderInEditProvider.get());
  }

  public static BillEmoneyAddTenderProcessor_Factory_Factory create(
      final Provider<TenderFactory> tenderFactoryProvider,
      final Provider<TenderInEdit> tenderInEditProvider) {
    return new BillEmoneyAddTenderProcessor_Factory_Factory(tenderFactoryProvider, tenderInEditProvider);
  }

  public static BillEmoneyAddTenderProcessor.Factory newInstance(
      final TenderFactory tenderFactory, final TenderInEdit tenderInEdit) {
    return new BillEmoneyAddTenderProcessor.Factory(tenderFactory, tenderInEdit);
  }
}
