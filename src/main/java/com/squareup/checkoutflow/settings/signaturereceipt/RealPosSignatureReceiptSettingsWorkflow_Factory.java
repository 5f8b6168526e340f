/*
 * Assembles RealPosSignatureReceiptSettingsWorkflow for Dagger from nine providers: a nested
 * SignatureReceiptSettingsWorkflow, account status, signature settings, skip-receipt settings,
 * feature flags, paper signature settings, a currency code, a ReceiptPrinterStatusWorkflow and the
 * action bar config. The constructor and create() only store the providers; get() resolves all
 * nine in one pass and forwards them through newInstance to the workflow constructor. The
 * ReceiptPrinterStatusWorkflow input is the type that ReceiptPrinterStatusWorkflow_Factory in this
 * package builds, so that workflow is created fresh whenever this one is.
 */
package com.squareup.checkoutflow.settings.signaturereceipt;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPosSignatureReceiptSettingsWorkflow_Factory implements Factory<RealPosSignatureReceiptSettingsWorkflow> {
  private final Provider<SignatureReceiptSettingsWorkflow> signatureReceiptAndReceiptWorkflowProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * The dependency type is itself called SignatureSettingsProvider, so this is a Provider of a
   * SignatureSettingsProvider; calling get() on it yields the settings provider object, not a
   * settings value.
   */
  private final Provider<SignatureSettingsProvider> signatureSettingsProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  /**
   * Injected as a plain CurrencyCode value, so the workflow receives whatever CurrencyCode the
   * binding supplies at the moment get() runs and does not see later changes through this field.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<ReceiptPrinterStatusWorkflow> receiptPrinterStatusWorkflowProvider;

  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  /**
   * Stores the providers unresolved, so no dependency is created here; a provider that throws
   * fails at get(), not when the factory is built.
   */
  public RealPosSignatureReceiptSettingsWorkflow_Factory(
      Provider<SignatureReceiptSettingsWorkflow> signatureReceiptAndReceiptWorkflowProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<SignatureSettingsProvider> signatureSettingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<ReceiptPrinterStatusWorkflow> receiptPrinterStatusWorkflowProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    this.signatureReceiptAndReceiptWorkflowProvider = signatureReceiptAndReceiptWorkflowProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.signatureSettingsProvider = signatureSettingsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.receiptPrinterStatusWorkflowProvider = receiptPrinterStatusWorkflowProvider;
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
  }

  @Override
  public RealPosSignatureReceiptSettingsWorkflow get() {
    // All nine argument types are distinct, so a misordered argument here fails to compile instead
    // of silently swapping values; each call resolves every provider again and returns a new
    // workflow.
    return newInstance(signatureReceiptAndReceiptWorkflowProvider.get(), accountStatusSettingsProvider.get(), signatureSettingsProvider.get(), skipReceiptScreenSettingsProvider.get(), featuresProvider.get(), paperSignatureSettingsProvider.get(), currencyCodeProvider.get(), receiptPrinterStatusWorkflowProvider.get(), settingsActionBarConfigProvider.get());
  }

  public static RealPosSignatureReceiptSettingsWorkflow_Factory create(
      Provider<SignatureReceiptSettingsWorkflow> signatureReceiptAndReceiptWorkflowProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<SignatureSettingsProvider> signatureSettingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<ReceiptPrinterStatusWorkflow> receiptPrinterStatusWorkflowProvider,
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    // Same nine providers as the constructor, in the same order; create() adds no checks or
    // caching.
    return new RealPosSignatureReceiptSettingsWorkflow_Factory(signatureReceiptAndReceiptWorkflowProvider, accountStatusSettingsProvider, signatureSettingsProvider, skipReceiptScreenSettingsProvider, featuresProvider, paperSignatureSettingsProvider, currencyCodeProvider, receiptPrinterStatusWorkflowProvider, settingsActionBarConfigProvider);
  }

  public static RealPosSignatureReceiptSettingsWorkflow newInstance(
      SignatureReceiptSettingsWorkflow signatureReceiptAndReceiptWorkflow,
      AccountStatusSettings accountStatusSettings,
      SignatureSettingsProvider signatureSettingsProvider,
      SkipReceiptScreenSettings skipReceiptScreenSettings, Features features,
      PaperSignatureSettings paperSignatureSettings, CurrencyCode currencyCode,
      ReceiptPrinterStatusWorkflow receiptPrinterStatusWorkflow,
      SettingsActionBarConfig settingsActionBarConfig) {
    // Takes the SignatureSettingsProvider and the nested workflows as plain objects, so callers
    // outside Dagger can pass existing instances without wrapping them in providers.
    return new RealPosSignatureReceiptSettingsWorkflow(signatureReceiptAndReceiptWorkflow, accountStatusSettings, signatureSettingsProvider, skipReceiptScreenSettings, features, paperSignatureSettings, currencyCode, receiptPrinterStatusWorkflow, settingsActionBarConfig);
  }
}
