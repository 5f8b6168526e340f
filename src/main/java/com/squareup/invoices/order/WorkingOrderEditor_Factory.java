/*
 * Provides WorkingOrderEditor instances. Four providers are stored at construction. Each get()
 * call reads all four in order and passes them to newInstance, which runs the editor's
 * constructor. The factory holds no other state and caches nothing, so repeated get() calls return
 * distinct editors.
 */
package com.squareup.invoices.order;

import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeesEditor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkingOrderEditor_Factory implements Factory<WorkingOrderEditor> {
  private final Provider<WorkingOrderLogger> workingOrderLoggerProvider;

  /**
   * Named settingsProvider but typed AccountStatusSettings; it is always forwarded second, right
   * after the logger.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<FeesEditor> feesEditorProvider;

  private final Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider;

  public WorkingOrderEditor_Factory(Provider<WorkingOrderLogger> workingOrderLoggerProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<FeesEditor> feesEditorProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider) {
    this.workingOrderLoggerProvider = workingOrderLoggerProvider;
    this.settingsProvider = settingsProvider;
    this.feesEditorProvider = feesEditorProvider;
    this.rxPricingEngineServiceWrapperProvider = rxPricingEngineServiceWrapperProvider;
  }

  @Override
  public WorkingOrderEditor get() {
    // Arguments are positional and must line up with WorkingOrderEditor's constructor: logger,
    // account status settings, fees editor, then pricing engine wrapper. Any provider that throws
    // stops construction before the editor is created.
    return newInstance(workingOrderLoggerProvider.get(), settingsProvider.get(), feesEditorProvider.get(), rxPricingEngineServiceWrapperProvider.get());
  }

  public static WorkingOrderEditor_Factory create(
      Provider<WorkingOrderLogger> workingOrderLoggerProvider,
      Provider<AccountStatusSettings> settingsProvider, Provider<FeesEditor> feesEditorProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider) {
    return new WorkingOrderEditor_Factory(workingOrderLoggerProvider, settingsProvider, feesEditorProvider, rxPricingEngineServiceWrapperProvider);
  }

  /**
   * get() goes through this method, and callers can also use it directly when the four
   * dependencies are already at hand.
   */
  public static WorkingOrderEditor newInstance(WorkingOrderLogger workingOrderLogger,
      AccountStatusSettings settings, FeesEditor feesEditor,
      RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper) {
    return new WorkingOrderEditor(workingOrderLogger, settings, feesEditor, rxPricingEngineServiceWrapper);
  }
}
