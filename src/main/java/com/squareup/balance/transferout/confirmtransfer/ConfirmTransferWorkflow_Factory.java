/*
 * Supplies ConfirmTransferWorkflow objects to Dagger from a money formatter, a settings applet
 * gateway, an employee permission enforcer and transfer-out analytics. Providers arrive through
 * the constructor or create and are kept in final fields. get() pulls one value from each provider
 * and passes them through newInstance to the ConfirmTransferWorkflow constructor. Every get()
 * makes a new workflow, and only the providers decide whether the objects behind it are shared
 * across workflows.
 */
package com.squareup.balance.transferout.confirmtransfer;

import com.squareup.balance.transferout.TransferOutAnalytics;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.settings.SettingsAppletGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmTransferWorkflow_Factory implements Factory<ConfirmTransferWorkflow> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<SettingsAppletGateway> settingsAppletGatewayProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TransferOutAnalytics> analyticsProvider;

  public ConfirmTransferWorkflow_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TransferOutAnalytics> analyticsProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.settingsAppletGatewayProvider = settingsAppletGatewayProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConfirmTransferWorkflow get() {
    // Providers are queried once per call in the order formatter, gateway, enforcer, analytics. A
    // failure in any of them stops construction.
    return newInstance(moneyFormatterProvider.get(), settingsAppletGatewayProvider.get(), employeePermissionEnforcerProvider.get(), analyticsProvider.get());
  }

  public static ConfirmTransferWorkflow_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<SettingsAppletGateway> settingsAppletGatewayProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TransferOutAnalytics> analyticsProvider) {
    return new ConfirmTransferWorkflow_Factory(moneyFormatterProvider, settingsAppletGatewayProvider, employeePermissionEnforcerProvider, analyticsProvider);
  }

  /**
   * Takes the dependencies directly and forwards them unchanged, so callers outside injection can
   * build the workflow with objects they choose.
   */
  public static ConfirmTransferWorkflow newInstance(Formatter<Money> moneyFormatter,
      SettingsAppletGateway settingsAppletGateway,
      EmployeePermissionEnforcer employeePermissionEnforcer, TransferOutAnalytics analytics) {
    return new ConfirmTransferWorkflow(moneyFormatter, settingsAppletGateway, employeePermissionEnforcer, analytics);
  }
}
