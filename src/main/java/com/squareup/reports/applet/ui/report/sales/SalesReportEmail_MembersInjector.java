/*
 * Fills the fields of an existing SalesReportEmail rather than constructing one. injectMembers
 * resolves a main Scheduler and a ReportEmailService and assigns both to the instance. The
 * scheduler is set through Retrofit2Task_MembersInjector's static helper, while the email service
 * field is assigned directly by this class.
 */
package com.squareup.reports.applet.ui.report.sales;

import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.reporting.ReportEmailService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SalesReportEmail_MembersInjector implements MembersInjector<SalesReportEmail> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ReportEmailService> reportEmailServiceProvider;

  public SalesReportEmail_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<ReportEmailService> reportEmailServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.reportEmailServiceProvider = reportEmailServiceProvider;
  }

  public static MembersInjector<SalesReportEmail> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ReportEmailService> reportEmailServiceProvider) {
    return new SalesReportEmail_MembersInjector(mainSchedulerProvider, reportEmailServiceProvider);
  }

  @Override
  public void injectMembers(SalesReportEmail instance) {
    // The scheduler is injected before the email service, and both providers are queried on every
    // call.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectReportEmailService(instance, reportEmailServiceProvider.get());
  }

  @InjectedFieldSignature("com.squareup.reports.applet.ui.report.sales.SalesReportEmail.reportEmailService")
  public static void injectReportEmailService(SalesReportEmail instance,
      ReportEmailService reportEmailService) {
    // Assigns the field directly, so the field must stay non-private and reachable from this
    // package.
    instance.reportEmailService = reportEmailService;
  }
}
