/*
 * Dagger module that binds nineteen server service interfaces, each built by passing its class to
 * ServiceCreator.create. Two of them, LogoutService and PublicApiService, take the
 * @RetrofitUnauthenticated creator; the other seventeen take @RetrofitAuthenticated, so the
 * qualifier on each parameter decides which ServiceCreator Dagger injects. The methods are static
 * and share no state, and none carries a scope annotation, so reuse of instances is decided by the
 * component that installs the module.
 */
package com.squareup.api;

import com.squareup.server.PublicApiService;
import com.squareup.server.account.LogoutService;
import com.squareup.server.activation.ActivationService;
import com.squareup.server.activation.RewardsBalanceService;
import com.squareup.server.cashmanagement.CashManagementService;
import com.squareup.server.catalog.CatalogConnectV2Service;
import com.squareup.server.catalog.CatalogService;
import com.squareup.server.disputes.DisputesService;
import com.squareup.server.employees.EmployeesService;
import com.squareup.server.help.JediService;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.invoices.ClientInvoiceService;
import com.squareup.server.messagehub.MessagehubService;
import com.squareup.server.onboard.OnboardingService;
import com.squareup.server.orderhub.OrderHubService;
import com.squareup.server.referral.ReferralService;
import com.squareup.server.reporting.ReportEmailService;
import com.squareup.server.reporting.TransferReportsService;
import com.squareup.server.transactions.ProcessedTransactionsService;

import dagger.Module;
import dagger.Provides;

@SuppressWarnings("unused")
@Module
public class ServicesReleaseModule {
  /**
   * The pattern every method below follows: a qualified creator in, create(SomeService.class) out.
   */
  @Provides static ActivationService provideActivationService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(ActivationService.class);
  }

  @Provides static LogoutService provideLogoutService(
      @RetrofitUnauthenticated ServiceCreator sc) {
    return sc.create(LogoutService.class);
  }

  @Provides static CashManagementService provideCashManagementService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(CashManagementService.class);
  }

  @Provides static RewardsBalanceService provideRewardsBalanceService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(RewardsBalanceService.class);
  }

  @Provides static ClientInvoiceService provideClientInvoiceService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(ClientInvoiceService.class);
  }

  @Provides static TransferReportsService provideTransferReportsService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(TransferReportsService.class);
  }

  @Provides static OrderHubService provideOrderHubService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(OrderHubService.class);
  }

  @Provides static ReportEmailService provideReportEmailService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(ReportEmailService.class);
  }

  @Provides static ReferralService provideReferralService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(ReferralService.class);
  }

  /**
   * Dagger keys this binding by its PublicApiService return type, so the method name does not
   * affect injection; this is the second binding on the unauthenticated creator.
   */
  @Provides static PublicApiService providePublicStatusService(
      @RetrofitUnauthenticated ServiceCreator sc) {
    return sc.create(PublicApiService.class);
  }

  /**
   * From here the parameter is named retrofitServiceCreator instead of sc; only its type and
   * qualifier matter to Dagger, and the matching factories name their provider field after it.
   */
  @Provides static EmployeesService provideEmployeesService(
      @RetrofitAuthenticated ServiceCreator retrofitServiceCreator) {
    return retrofitServiceCreator.create(EmployeesService.class);
  }

  @Provides static CatalogService provideCatalogService(
      @RetrofitAuthenticated ServiceCreator retrofitServiceCreator) {
    return retrofitServiceCreator.create(CatalogService.class);
  }

  @Provides static CatalogConnectV2Service provideCatalogConnectV2Service(
      @RetrofitAuthenticated ServiceCreator retrofitServiceCreator) {
    return retrofitServiceCreator.create(CatalogConnectV2Service.class);
  }

  @Provides static InventoryService provideInventoryService(
      @RetrofitAuthenticated ServiceCreator retrofitServiceCreator) {
    return retrofitServiceCreator.create(InventoryService.class);
  }

  @Provides static JediService provideJediService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(JediService.class);
  }

  @Provides static OnboardingService provideOnboardingService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(OnboardingService.class);
  }

  @Provides static MessagehubService provideMessagehubService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(MessagehubService.class);
  }

  /**
   * Back to the short sc parameter name; the binding still uses the authenticated creator.
   */
  @Provides
  static DisputesService provideDisputesService(@RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(DisputesService.class);
  }

  /**
   * Bound by the ProcessedTransactionsService return type, so renaming the method leaves injection
   * sites unchanged.
   */
  @Provides
  static ProcessedTransactionsService provideTransactionsService(
      @RetrofitAuthenticated ServiceCreator sc) {
    return sc.create(ProcessedTransactionsService.class);
  }

}
