/*
 * Produces the nested EditEstimateScreen1LayoutRunner.Factory from a SectionContainerView.Factory
 * and a GlassSpinner. get pulls both from their providers and forwards them to newInstance, which
 * holds this file's only call to the nested Factory's constructor.
 */
package com.squareup.estimates.edit.workflow;

import com.squareup.features.invoices.widgets.SectionContainerView;
import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateScreen1LayoutRunner_Factory_Factory implements Factory<EditEstimateScreen1LayoutRunner.Factory> {
  private final Provider<SectionContainerView.Factory> sectionContainerViewFactoryProvider;

  /**
   * The GlassSpinner is resolved on each get, so the scope of its binding decides whether separate
   * runner factories share one spinner.
   */
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public EditEstimateScreen1LayoutRunner_Factory_Factory(
      Provider<SectionContainerView.Factory> sectionContainerViewFactoryProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.sectionContainerViewFactoryProvider = sectionContainerViewFactoryProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public EditEstimateScreen1LayoutRunner.Factory get() {
    return newInstance(sectionContainerViewFactoryProvider.get(), glassSpinnerProvider.get());
  }

  public static EditEstimateScreen1LayoutRunner_Factory_Factory create(
      Provider<SectionContainerView.Factory> sectionContainerViewFactoryProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new EditEstimateScreen1LayoutRunner_Factory_Factory(sectionContainerViewFactoryProvider, glassSpinnerProvider);
  }

  /**
   * Argument order is the section container factory and then the spinner, matching the
   * constructor.
   */
  public static EditEstimateScreen1LayoutRunner.Factory newInstance(
      SectionContainerView.Factory sectionContainerViewFactory, GlassSpinner glassSpinner) {
    return new EditEstimateScreen1LayoutRunner.Factory(sectionContainerViewFactory, glassSpinner);
  }
}
