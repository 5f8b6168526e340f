/*
 * Builds RealBillSignatureWorkflow objects from six Dagger providers. These are the core signature
 * workflow, the transaction, the buyer locale override, a tip determiner factory, the agreement
 * builder and account status settings. The constructor and create only store the providers. Each
 * get() call reads one value from each provider and hands them to newInstance, which calls the
 * workflow constructor. Because values are read at get() time, successive workflows depend on what
 * the providers return at each call.
 */
package com.squareup.ui.buyer.signature;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.core.signature.SignatureWorkflow;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBillSignatureWorkflow_Factory
    implements Factory<RealBillSignatureWorkflow> {
  private final Provider<SignatureWorkflow> signatureWorkflowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<BillsAgreementBuilder> billsAgreementBuilderProvider;

  /**
   * Supplies the AccountStatusSettings passed as the sixth and last constructor argument.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  public RealBillSignatureWorkflow_Factory(
      Provider<SignatureWorkflow> signatureWorkflowProvider,
      Provider<Transaction> transactionProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BillsAgreementBuilder> billsAgreementBuilderProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.signatureWorkflowProvider = signatureWorkflowProvider;
    this.transactionProvider = transactionProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.billsAgreementBuilderProvider = billsAgreementBuilderProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealBillSignatureWorkflow get() {
    // All six argument types differ, so putting them in the wrong order fails to compile rather
    // than wiring the wrong object.
    return newInstance(
        signatureWorkflowProvider.get(), transactionProvider.get(), buyerLocaleOverrideProvider.get(), tipDeterminerFactoryProvider.get(), billsAgreementBuilderProvider.get(), settingsProvider.get());
  }

  public static RealBillSignatureWorkflow_Factory create(
      Provider<SignatureWorkflow> signatureWorkflowProvider,
      Provider<Transaction> transactionProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BillsAgreementBuilder> billsAgreementBuilderProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new RealBillSignatureWorkflow_Factory(
        signatureWorkflowProvider, transactionProvider, buyerLocaleOverrideProvider, tipDeterminerFactoryProvider, billsAgreementBuilderProvider, settingsProvider);
  }

  /**
   * Static, so a caller holding the six values can build the workflow without providers; no
   * argument is checked for null here.
   */
  public static RealBillSignatureWorkflow newInstance(SignatureWorkflow signatureWorkflow,
      Transaction transaction,
      BuyerLocaleOverride buyerLocaleOverride,
      TipDeterminerFactory tipDeterminerFactory,
      BillsAgreementBuilder billsAgreementBuilder,
      AccountStatusSettings settings) {
    return new RealBillSignatureWorkflow(
        signatureWorkflow, transaction, buyerLocaleOverride, tipDeterminerFactory, billsAgreementBuilder, settings);
  }
}
