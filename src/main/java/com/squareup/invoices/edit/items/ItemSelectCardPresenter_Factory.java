/*
 * Builds ItemSelectCardPresenter objects for Dagger from sixteen providers held in fields.
 * create() or the constructor stores the providers without calling any of them, so no dependency
 * is resolved until get() runs. get() resolves fifteen providers, passes the Cogs provider through
 * unresolved, and hands everything to newInstance(), which calls the presenter constructor. Each
 * get() call builds a new presenter.
 */
package com.squareup.invoices.edit.items;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.cogs.Cogs;
import com.squareup.librarylist.LibraryListManager;
import com.squareup.librarylist.SimpleEntryHandler;
import com.squareup.librarylist.SimpleLibraryListAssistant;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.prices.RxPricingEngineServiceWrapper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ItemSelectCardPresenter_Factory implements Factory<ItemSelectCardPresenter> {
  /**
   * The constructor fills these provider fields once and they are never reassigned. Whether
   * repeated get() calls share dependency instances depends on how each provider is bound, not on
   * this class.
   */
  private final Provider<Res> resProvider;

  private final Provider<ItemSelectOrderEditor> orderEditorProvider;

  /**
   * Unlike the other fields, this provider is handed to the presenter itself rather than resolved
   * here. The presenter therefore decides when, or whether, to obtain a Cogs instance.
   */
  private final Provider<Cogs> cogsProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<LibraryListManager> libraryListManagerProvider;

  private final Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<SimpleEntryHandler> entryHandlerProvider;

  private final Provider<SimpleLibraryListAssistant> libraryListAssistantProvider;

  private final Provider<ItemSelectScreenRunner> runnerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  private final Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider;

  /**
   * Only stores references, so building the factory has no side effects and cannot fail because a
   * dependency is unavailable. Parameter order must match the order of the fields and of create().
   */
  public ItemSelectCardPresenter_Factory(Provider<Res> resProvider,
      Provider<ItemSelectOrderEditor> orderEditorProvider, Provider<Cogs> cogsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LibraryListManager> libraryListManagerProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider, Provider<Flow> flowProvider,
      Provider<SimpleEntryHandler> entryHandlerProvider,
      Provider<SimpleLibraryListAssistant> libraryListAssistantProvider,
      Provider<ItemSelectScreenRunner> runnerProvider,
      Provider<Transaction> transactionProvider, Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider) {
    this.resProvider = resProvider;
    this.orderEditorProvider = orderEditorProvider;
    this.cogsProvider = cogsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.settingsProvider = settingsProvider;
    this.libraryListManagerProvider = libraryListManagerProvider;
    this.passcodeGatekeeperProvider = passcodeGatekeeperProvider;
    this.flowProvider = flowProvider;
    this.entryHandlerProvider = entryHandlerProvider;
    this.libraryListAssistantProvider = libraryListAssistantProvider;
    this.runnerProvider = runnerProvider;
    this.transactionProvider = transactionProvider;
    this.featuresProvider = featuresProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
    this.rxPricingEngineServiceWrapperProvider = rxPricingEngineServiceWrapperProvider;
  }

  /**
   * Resolves the providers in the order of the constructor parameters, so any provider that throws
   * stops construction before later providers are asked.
   */
  @Override
  public ItemSelectCardPresenter get() {
    // cogsProvider has no .get() call, which matches the Provider<Cogs> parameter of
    // newInstance(). Adding .get() here would no longer compile unless the presenter signature
    // changed as well.
    return newInstance(resProvider.get(), orderEditorProvider.get(), cogsProvider, currencyCodeProvider.get(), employeeManagementProvider.get(), settingsProvider.get(), libraryListManagerProvider.get(), passcodeGatekeeperProvider.get(), flowProvider.get(), entryHandlerProvider.get(), libraryListAssistantProvider.get(), runnerProvider.get(), transactionProvider.get(), featuresProvider.get(), catalogIntegrationControllerProvider.get(), rxPricingEngineServiceWrapperProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory. It is equivalent to calling the
   * constructor, and the argument order must stay aligned with it.
   */
  public static ItemSelectCardPresenter_Factory create(Provider<Res> resProvider,
      Provider<ItemSelectOrderEditor> orderEditorProvider, Provider<Cogs> cogsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<LibraryListManager> libraryListManagerProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider, Provider<Flow> flowProvider,
      Provider<SimpleEntryHandler> entryHandlerProvider,
      Provider<SimpleLibraryListAssistant> libraryListAssistantProvider,
      Provider<ItemSelectScreenRunner> runnerProvider,
      Provider<Transaction> transactionProvider, Provider<Features> featuresProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider,
      Provider<RxPricingEngineServiceWrapper> rxPricingEngineServiceWrapperProvider) {
    return new ItemSelectCardPresenter_Factory(resProvider, orderEditorProvider, cogsProvider, currencyCodeProvider, employeeManagementProvider, settingsProvider, libraryListManagerProvider, passcodeGatekeeperProvider, flowProvider, entryHandlerProvider, libraryListAssistantProvider, runnerProvider, transactionProvider, featuresProvider, catalogIntegrationControllerProvider, rxPricingEngineServiceWrapperProvider);
  }

  /**
   * Lets a caller that already holds concrete values build a presenter without providers. The Cogs
   * argument is still a Provider here, so every construction path defers Cogs the same way.
   * Arguments go to the presenter constructor by position, so a reordered presenter signature must
   * be reflected here.
   */
  public static ItemSelectCardPresenter newInstance(Res res,
      ItemSelectOrderEditor orderEditor, Provider<Cogs> cogsProvider, CurrencyCode currencyCode,
      EmployeeManagement employeeManagement, AccountStatusSettings settings,
      LibraryListManager libraryListManager,
      EmployeePermissionEnforcer passcodeGatekeeper, Flow flow,
      SimpleEntryHandler entryHandler, SimpleLibraryListAssistant libraryListAssistant,
      ItemSelectScreenRunner runner, Transaction transaction, Features features,
      CatalogIntegrationController catalogIntegrationController,
      RxPricingEngineServiceWrapper rxPricingEngineServiceWrapper) {
    return new ItemSelectCardPresenter(res, orderEditor, cogsProvider, currencyCode, employeeManagement, settings, libraryListManager, passcodeGatekeeper, flow, entryHandler, libraryListAssistant, runner, transaction, features, catalogIntegrationController, rxPricingEngineServiceWrapper);
  }
}
