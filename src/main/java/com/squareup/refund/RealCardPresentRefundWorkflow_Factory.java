/*
 * Builds RealCardPresentRefundWorkflow, the widest object in this group, from fourteen
 * dependencies. These are money formatting, NFC and card reader access, the refund event channel
 * and workers, a Unique, the pin pad, secure touch and account type selection workflows, a secure
 * touch result runner, the merchant country code source and feature flags. create only stores the
 * fourteen providers. get() resolves all of them in declaration order and passes the values to
 * newInstance, which calls the constructor in the same order.
 */
package com.squareup.refund;

import com.squareup.accountselection.AccountTypeSelectionWorkflow;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.pinpad.dialog.PinPadWorkflow;
import com.squareup.protos.common.Money;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchWorkflow;
import com.squareup.securetouch.SecureTouchWorkflowResultRunner;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.NfcProcessor;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Unique;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardPresentRefundWorkflow_Factory implements Factory<RealCardPresentRefundWorkflow> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * The workflow receives an NFC processor directly from this provider, and
   * CardPresentRefundWorkers also takes one when built through its factory; the bindings decide
   * whether both are one object.
   */
  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<CardPresentRefundEvents> readerEventChannelProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<CardPresentRefundWorkers> workersProvider;

  private final Provider<Unique> uniqueProvider;

  private final Provider<PinPadWorkflow> pinpadWorkflowProvider;

  /**
   * CurrentSecureTouchMode is also a dependency of CardPresentRefundWorkers, so the mode can reach
   * the workflow both directly and through the workers.
   */
  private final Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider;

  private final Provider<SecureTouchWorkflow> secureTouchWorkflowProvider;

  /**
   * The pin pad, secure touch and account type selection workflows arrive as separate objects;
   * this factory does not order or connect them.
   */
  private final Provider<AccountTypeSelectionWorkflow> accountTypeSelectionWorkflowProvider;

  private final Provider<SecureTouchWorkflowResultRunner> secureTouchResultRunnerProvider;

  /**
   * Wraps a MerchantCountryCodeProvider in a javax Provider; the newInstance parameter of the same
   * name receives the unwrapped MerchantCountryCodeProvider.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProvider;

  /**
   * Features is resolved once per get(), so each workflow holds the Features instance that was
   * provided when it was built.
   */
  private final Provider<Features> featuresProvider;

  /**
   * Stores the fourteen providers without checking them and resolves none, so building this
   * factory never touches card reader or NFC state; that only happens when get() runs.
   */
  public RealCardPresentRefundWorkflow_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardPresentRefundEvents> readerEventChannelProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardPresentRefundWorkers> workersProvider, Provider<Unique> uniqueProvider,
      Provider<PinPadWorkflow> pinpadWorkflowProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchWorkflow> secureTouchWorkflowProvider,
      Provider<AccountTypeSelectionWorkflow> accountTypeSelectionWorkflowProvider,
      Provider<SecureTouchWorkflowResultRunner> secureTouchResultRunnerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<Features> featuresProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.readerEventChannelProvider = readerEventChannelProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.workersProvider = workersProvider;
    this.uniqueProvider = uniqueProvider;
    this.pinpadWorkflowProvider = pinpadWorkflowProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.secureTouchWorkflowProvider = secureTouchWorkflowProvider;
    this.accountTypeSelectionWorkflowProvider = accountTypeSelectionWorkflowProvider;
    this.secureTouchResultRunnerProvider = secureTouchResultRunnerProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealCardPresentRefundWorkflow get() {
    // Each call resolves all fourteen providers left to right and builds a new workflow; an
    // exception from any provider stops the call, so if activeCardReaderProvider, the fifth,
    // throws, workersProvider and the ones after it are never asked.
    return newInstance(moneyFormatterProvider.get(), nfcProcessorProvider.get(), readerEventChannelProvider.get(), cardReaderHubUtilsProvider.get(), activeCardReaderProvider.get(), workersProvider.get(), uniqueProvider.get(), pinpadWorkflowProvider.get(), currentSecureTouchModeProvider.get(), secureTouchWorkflowProvider.get(), accountTypeSelectionWorkflowProvider.get(), secureTouchResultRunnerProvider.get(), countryCodeProvider.get(), featuresProvider.get());
  }

  public static RealCardPresentRefundWorkflow_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardPresentRefundEvents> readerEventChannelProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardPresentRefundWorkers> workersProvider, Provider<Unique> uniqueProvider,
      Provider<PinPadWorkflow> pinpadWorkflowProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchWorkflow> secureTouchWorkflowProvider,
      Provider<AccountTypeSelectionWorkflow> accountTypeSelectionWorkflowProvider,
      Provider<SecureTouchWorkflowResultRunner> secureTouchResultRunnerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProvider,
      Provider<Features> featuresProvider) {
    return new RealCardPresentRefundWorkflow_Factory(moneyFormatterProvider, nfcProcessorProvider, readerEventChannelProvider, cardReaderHubUtilsProvider, activeCardReaderProvider, workersProvider, uniqueProvider, pinpadWorkflowProvider, currentSecureTouchModeProvider, secureTouchWorkflowProvider, accountTypeSelectionWorkflowProvider, secureTouchResultRunnerProvider, countryCodeProvider, featuresProvider);
  }

  /**
   * For callers that already hold all fourteen objects; get() uses this same path, so construction
   * is identical either way.
   */
  public static RealCardPresentRefundWorkflow newInstance(Formatter<Money> moneyFormatter,
      NfcProcessor nfcProcessor, CardPresentRefundEvents readerEventChannel,
      CardReaderHubUtils cardReaderHubUtils, ActiveCardReader activeCardReader,
      CardPresentRefundWorkers workers, Unique unique, PinPadWorkflow pinpadWorkflow,
      CurrentSecureTouchMode currentSecureTouchMode, SecureTouchWorkflow secureTouchWorkflow,
      AccountTypeSelectionWorkflow accountTypeSelectionWorkflow,
      SecureTouchWorkflowResultRunner secureTouchResultRunner,
      MerchantCountryCodeProvider countryCodeProvider, Features features) {
    return new RealCardPresentRefundWorkflow(moneyFormatter, nfcProcessor, readerEventChannel, cardReaderHubUtils, activeCardReader, workers, unique, pinpadWorkflow, currentSecureTouchMode, secureTouchWorkflow, accountTypeSelectionWorkflow, secureTouchResultRunner, countryCodeProvider, features);
  }
}
