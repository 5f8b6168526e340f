/*
 * Builds HelpTroubleshootingRunner instances from thirteen providers, one per constructor
 * parameter. The providers are stored at construction. Each get() reads every provider once and
 * passes the values to newInstance, which calls the runner's constructor in the same argument
 * order. The factory keeps no runner of its own, so a single runner per help applet scope depends
 * on how this factory is used, not on this class.
 */
package com.squareup.help.troubleshooting;

import com.squareup.analytics.Analytics;
import com.squareup.payment.ledger.DiagnosticsReporter;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.DiagnosticCrasher;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class HelpTroubleshootingRunner_Factory implements Factory<HelpTroubleshootingRunner> {
  private final Provider<DiagnosticCrasher> diagnosticCrasherProvider;

  private final Provider<DiagnosticsReporter> diagnosticsReporterProvider;

  /**
   * The main and RPC schedulers share the type Provider<Scheduler>, so only their position tells
   * them apart. Swapping them would still compile, but the runner would then start uploads on the
   * main scheduler and deliver toasts on the RPC one.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  private final Provider<Res> resProvider;

  private final Provider<TroubleshootingVisibility> troubleshootingVisibilityProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The runner does not keep Flow or the container configuration itself; it passes both to
   * BaseHelpRunner through its super call.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  /**
   * The parameter order here, in create() and in newInstance() must match the runner's
   * constructor. That constructor takes the two schedulers third and fourth, and Res before the
   * troubleshooting visibility.
   */
  public HelpTroubleshootingRunner_Factory(
      Provider<DiagnosticCrasher> diagnosticCrasherProvider,
      Provider<DiagnosticsReporter> diagnosticsReporterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Res> resProvider,
      Provider<TroubleshootingVisibility> troubleshootingVisibilityProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    this.diagnosticCrasherProvider = diagnosticCrasherProvider;
    this.diagnosticsReporterProvider = diagnosticsReporterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.resProvider = resProvider;
    this.troubleshootingVisibilityProvider = troubleshootingVisibilityProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.containerConfigProvider = containerConfigProvider;
  }

  @Override
  public HelpTroubleshootingRunner get() {
    // Every call builds a new runner. The providers are read in constructor order, each exactly
    // once.
    return newInstance(
        diagnosticCrasherProvider.get(),
        diagnosticsReporterProvider.get(),
        mainSchedulerProvider.get(),
        rpcSchedulerProvider.get(),
        resProvider.get(),
        troubleshootingVisibilityProvider.get(),
        toastFactoryProvider.get(),
        transactionLedgerManagerProvider.get(),
        accountStatusSettingsProvider.get(),
        analyticsProvider.get(),
        featuresProvider.get(),
        flowProvider.get(),
        containerConfigProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read from them until get() is called.
   */
  public static HelpTroubleshootingRunner_Factory create(
      Provider<DiagnosticCrasher> diagnosticCrasherProvider,
      Provider<DiagnosticsReporter> diagnosticsReporterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Res> resProvider,
      Provider<TroubleshootingVisibility> troubleshootingVisibilityProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider) {
    return new HelpTroubleshootingRunner_Factory(
        diagnosticCrasherProvider,
        diagnosticsReporterProvider,
        mainSchedulerProvider,
        rpcSchedulerProvider,
        resProvider,
        troubleshootingVisibilityProvider,
        toastFactoryProvider,
        transactionLedgerManagerProvider,
        accountStatusSettingsProvider,
        analyticsProvider,
        featuresProvider,
        flowProvider,
        containerConfigProvider);
  }

  /**
   * Lets a caller that already holds all thirteen values build a runner without any providers,
   * with the same argument order and scheduler caution as the constructor.
   */
  public static HelpTroubleshootingRunner newInstance(
      DiagnosticCrasher diagnosticCrasher,
      DiagnosticsReporter diagnosticsReporter,
      Scheduler mainScheduler,
      Scheduler rpcScheduler,
      Res res,
      TroubleshootingVisibility troubleshootingVisibility,
      ToastFactory toastFactory,
      TransactionLedgerManager transactionLedgerManager,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics,
      Features features,
      Flow flow,
      RootContainerConfiguration containerConfig) {
    return new HelpTroubleshootingRunner(
        diagnosticCrasher,
        diagnosticsReporter,
        mainScheduler,
        rpcScheduler,
        res,
        troubleshootingVisibility,
        toastFactory,
        transactionLedgerManager,
        accountStatusSettings,
        analytics,
        features,
        flow,
        containerConfig);
  }
}
