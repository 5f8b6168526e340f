/*
 * Dagger factory for SignatureAndReceiptsPageEntry. It builds the entry from a signature and
 * receipt settings workflow, its view builder, account settings, feature flags and the
 * receipt-skip state. Each get() resolves the five providers in constructor order and returns a
 * new page entry. create() wraps providers, while newInstance() takes the values directly.
 */
package com.squareup.ui.settings.signatureAndReceipt;

import com.squareup.checkoutflow.settings.signaturereceipt.PosSignatureReceiptSettingsWorkflow;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsViewBuilder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureAndReceiptsPageEntry_Factory implements Factory<SignatureAndReceiptsPageEntry> {
  /**
   * Workflow and view builder arrive as separate providers, so each get() pairs them with whatever
   * instances their bindings return at that time.
   */
  private final Provider<PosSignatureReceiptSettingsWorkflow> signatureAndReceiptsWorkflowProvider;

  private final Provider<SignatureReceiptSettingsViewBuilder> signatureAndReceiptsViewBuilderProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Unlike the section factories, this one takes SkipReceiptScreenState rather than
   * SkipReceiptScreenSettings; SkipReceiptScreenState_Factory builds that state from the settings.
   */
  private final Provider<SkipReceiptScreenState> skipReceiptScreenStateProvider;

  public SignatureAndReceiptsPageEntry_Factory(
      Provider<PosSignatureReceiptSettingsWorkflow> signatureAndReceiptsWorkflowProvider,
      Provider<SignatureReceiptSettingsViewBuilder> signatureAndReceiptsViewBuilderProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<SkipReceiptScreenState> skipReceiptScreenStateProvider) {
    this.signatureAndReceiptsWorkflowProvider = signatureAndReceiptsWorkflowProvider;
    this.signatureAndReceiptsViewBuilderProvider = signatureAndReceiptsViewBuilderProvider;
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.skipReceiptScreenStateProvider = skipReceiptScreenStateProvider;
  }

  @Override public SignatureAndReceiptsPageEntry get() {
    // Argument order must match the page entry constructor: workflow, view builder, settings,
    // features, then receipt-skip state.
    return new SignatureAndReceiptsPageEntry(signatureAndReceiptsWorkflowProvider.get(), signatureAndReceiptsViewBuilderProvider.get(), settingsProvider.get(), featuresProvider.get(), skipReceiptScreenStateProvider.get());
  }

  public static SignatureAndReceiptsPageEntry_Factory create(
      Provider<PosSignatureReceiptSettingsWorkflow> signatureAndReceiptsWorkflowProvider,
      Provider<SignatureReceiptSettingsViewBuilder> signatureAndReceiptsViewBuilderProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<Features> featuresProvider,
      Provider<SkipReceiptScreenState> skipReceiptScreenStateProvider) {
    // Stores the providers only; nothing is resolved until get().
    return new SignatureAndReceiptsPageEntry_Factory(signatureAndReceiptsWorkflowProvider, signatureAndReceiptsViewBuilderProvider, settingsProvider, featuresProvider, skipReceiptScreenStateProvider);
  }

  /**
   * Proxies {@link SignatureAndReceiptsPageEntry#SignatureAndReceiptsPageEntry} constructor.
   *
   * @return the created instance
   */
  public static SignatureAndReceiptsPageEntry newInstance(
      PosSignatureReceiptSettingsWorkflow signatureAndReceiptsWorkflow,
      SignatureReceiptSettingsViewBuilder signatureAndReceiptsViewBuilder,
      AccountStatusSettings settings, Features features,
      SkipReceiptScreenState skipReceiptScreenState) {
    // For callers that already hold all five values, with no providers involved.
    return new SignatureAndReceiptsPageEntry(signatureAndReceiptsWorkflow, signatureAndReceiptsViewBuilder, settings, features, skipReceiptScreenState);
  }
}
