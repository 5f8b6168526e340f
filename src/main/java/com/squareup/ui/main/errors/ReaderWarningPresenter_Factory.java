/*
 * A Dagger factory for ReaderWarningPresenter that holds one provider per constructor argument.
 * get() pulls a value from every provider and passes them, in constructor order, to newInstance,
 * which calls the constructor. create is a static way to build the factory from the same
 * providers. Each get call builds a new presenter, while whether its dependencies are shared
 * depends on the bindings behind the providers.
 */
package com.squareup.ui.main.errors;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.ui.NfcProcessorInterface;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph obtains presenters through get.
 */
public final class ReaderWarningPresenter_Factory implements Factory<ReaderWarningPresenter> {
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<Res> resProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  private final Provider<CardReaderHubScoper> cardReaderHubScoperProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<NfcProcessorInterface> nfcProcessorProvider;

  /**
   * Unlike its siblings, this field lacks the Provider suffix because the dependency type is
   * itself named ForegroundActivityProvider.
   */
  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<DefaultEmvCardInsertRemoveProcessor>
      defaultEmvCardInsertRemoveProcessorProvider;

  public ReaderWarningPresenter_Factory(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<Res> resProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<NfcProcessorInterface> nfcProcessorProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider) {
    this.badBusProvider = badBusProvider;
    this.resProvider = resProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderHubScoperProvider = cardReaderHubScoperProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.defaultEmvCardInsertRemoveProcessorProvider = defaultEmvCardInsertRemoveProcessorProvider;
  }

  @Override public ReaderWarningPresenter get() {
    // Every provider is queried on each call, so each presenter receives whatever its bindings
    // yield at that moment.
    return newInstance(badBusProvider.get(), resProvider.get(), cardreadersProvider.get(),
        cardReaderHubProvider.get(), cardReaderHubScoperProvider.get(),
        emvDipScreenHandlerProvider.get(), nfcProcessorProvider.get(),
        foregroundActivityProvider.get(), defaultEmvCardInsertRemoveProcessorProvider.get());
  }

  /**
   * A static equivalent of the constructor that takes the same nine providers in the same order.
   */
  public static ReaderWarningPresenter_Factory create(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<Res> resProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<NfcProcessorInterface> nfcProcessorProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider) {
    return new ReaderWarningPresenter_Factory(badBusProvider, resProvider, cardreadersProvider,
        cardReaderHubProvider, cardReaderHubScoperProvider, emvDipScreenHandlerProvider,
        nfcProcessorProvider, foregroundActivityProvider, defaultEmvCardInsertRemoveProcessorProvider);
  }

  /**
   * Builds a presenter from already-resolved values without touching any provider. It can also be
   * called directly with hand-made dependencies.
   */
  public static ReaderWarningPresenter newInstance(SwipeBusWhenVisible badBus, Res res,
      Cardreaders cardreaders, CardReaderHub cardReaderHub,
      CardReaderHubScoper cardReaderHubScoper, EmvDipScreenHandler emvDipScreenHandler,
      NfcProcessorInterface nfcProcessor, ForegroundActivityProvider foregroundActivityProvider,
      DefaultEmvCardInsertRemoveProcessor defaultEmvCardInsertRemoveProcessor) {
    // The arguments are forwarded unchanged, in the same order the presenter's constructor
    // declares them.
    return new ReaderWarningPresenter(badBus, res, cardreaders, cardReaderHub, cardReaderHubScoper, emvDipScreenHandler, nfcProcessor, foregroundActivityProvider, defaultEmvCardInsertRemoveProcessor);
  }
}
