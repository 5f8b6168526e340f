/*
 * Builds DippedCardSpinnerScreen.Presenter instances for Dagger from providers of the runner,
 * resources, the dipped-card processor, the active card reader and the device check. The class
 * sits in the same package as the package-private nested Presenter and its package-private
 * constructor, which lets newInstance call that constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.crm.cardonfile.CofDippedCardInfoProcessor;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DippedCardSpinnerScreen_Presenter_Factory implements Factory<DippedCardSpinnerScreen.Presenter> {
  private final Provider<DippedCardSpinnerScreen.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<CofDippedCardInfoProcessor> cofDippedCardInfoProcessorProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  public DippedCardSpinnerScreen_Presenter_Factory(
      Provider<DippedCardSpinnerScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<CofDippedCardInfoProcessor> cofDippedCardInfoProcessorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.cofDippedCardInfoProcessorProvider = cofDippedCardInfoProcessorProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  @Override
  public DippedCardSpinnerScreen.Presenter get() {
    // Each call to get takes one value from every provider, in constructor order, and returns a
    // new presenter, which reads the reader state only when a view loads.
    return newInstance(
        runnerProvider.get(),
        resProvider.get(),
        cofDippedCardInfoProcessorProvider.get(),
        activeCardReaderProvider.get(),
        badMaybeSquareDeviceCheckProvider.get());
  }

  public static DippedCardSpinnerScreen_Presenter_Factory create(
      Provider<DippedCardSpinnerScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<CofDippedCardInfoProcessor> cofDippedCardInfoProcessorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    // create only stores the providers and nothing is fetched until get runs, so a dependency that
    // cannot be built yet causes no failure before then.
    return new DippedCardSpinnerScreen_Presenter_Factory(
        runnerProvider,
        resProvider,
        cofDippedCardInfoProcessorProvider,
        activeCardReaderProvider,
        badMaybeSquareDeviceCheckProvider);
  }

  public static DippedCardSpinnerScreen.Presenter newInstance(
      DippedCardSpinnerScreen.Runner runner,
      Res res,
      CofDippedCardInfoProcessor cofDippedCardInfoProcessor,
      ActiveCardReader activeCardReader,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    // Arguments follow the Presenter constructor's order. The runner is what the presenter cancels
    // through, from both the X button and back.
    return new DippedCardSpinnerScreen.Presenter(
        runner,
        res,
        cofDippedCardInfoProcessor,
        activeCardReader,
        badMaybeSquareDeviceCheck);
  }
}
