/*
 * Supplies InvoiceTimelineCoordinator objects to Dagger, holding providers for the timeline screen
 * runner, the timeline view factory and a GlassSpinner. get() resolves all three each time it is
 * called and builds the coordinator through newInstance. Callers that already have the three
 * dependencies can call newInstance directly.
 */
package com.squareup.invoices;

import com.squareup.features.invoices.widgets.timeline.InvoiceTimelineView;
import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceTimelineCoordinator_Factory implements Factory<InvoiceTimelineCoordinator> {
  private final Provider<InvoiceTimelineScreen.Runner> runnerProvider;

  private final Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  public InvoiceTimelineCoordinator_Factory(Provider<InvoiceTimelineScreen.Runner> runnerProvider,
      Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.runnerProvider = runnerProvider;
    this.invoiceTimelineViewFactoryProvider = invoiceTimelineViewFactoryProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public InvoiceTimelineCoordinator get() {
    // Every call resolves the three providers again and returns a new coordinator; nothing is
    // cached here.
    return newInstance(runnerProvider.get(), invoiceTimelineViewFactoryProvider.get(), glassSpinnerProvider.get());
  }

  public static InvoiceTimelineCoordinator_Factory create(
      Provider<InvoiceTimelineScreen.Runner> runnerProvider,
      Provider<InvoiceTimelineView.Factory> invoiceTimelineViewFactoryProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    // Wraps the providers without resolving them, so nothing is built until get() runs.
    return new InvoiceTimelineCoordinator_Factory(runnerProvider, invoiceTimelineViewFactoryProvider, glassSpinnerProvider);
  }

  public static InvoiceTimelineCoordinator newInstance(InvoiceTimelineScreen.Runner runner,
      InvoiceTimelineView.Factory invoiceTimelineViewFactory, GlassSpinner glassSpinner) {
    // Arguments go to the coordinator's constructor in this fixed order: runner, view factory,
    // spinner.
    return new InvoiceTimelineCoordinator(runner, invoiceTimelineViewFactory, glassSpinner);
  }
}
