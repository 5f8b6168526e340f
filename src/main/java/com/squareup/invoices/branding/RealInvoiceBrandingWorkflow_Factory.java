/*
 * Supplies RealInvoiceBrandingWorkflow to Dagger from providers for the color selection workflow,
 * the logo selection workflow and Res. get resolves the three providers on each call and passes
 * them, in that order, through newInstance to the workflow's constructor. create mirrors the
 * constructor, and newInstance builds a workflow directly from existing values.
 */
package com.squareup.invoices.branding;

import com.squareup.invoices.branding.color.ColorSelectionWorkflow;
import com.squareup.invoices.branding.logo.LogoSelectionWorkflow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoiceBrandingWorkflow_Factory implements Factory<RealInvoiceBrandingWorkflow> {
  private final Provider<ColorSelectionWorkflow> colorSelectionWorkflowProvider;

  private final Provider<LogoSelectionWorkflow> logoSelectionWorkflowProvider;

  private final Provider<Res> resProvider;

  public RealInvoiceBrandingWorkflow_Factory(
      Provider<ColorSelectionWorkflow> colorSelectionWorkflowProvider,
      Provider<LogoSelectionWorkflow> logoSelectionWorkflowProvider, Provider<Res> resProvider) {
    this.colorSelectionWorkflowProvider = colorSelectionWorkflowProvider;
    this.logoSelectionWorkflowProvider = logoSelectionWorkflowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealInvoiceBrandingWorkflow get() {
    // The color workflow is resolved first, then the logo workflow, then Res. Any reuse across
    // calls comes from the providers' scopes, not from this class.
    return newInstance(colorSelectionWorkflowProvider.get(), logoSelectionWorkflowProvider.get(), resProvider.get());
  }

  public static RealInvoiceBrandingWorkflow_Factory create(
      Provider<ColorSelectionWorkflow> colorSelectionWorkflowProvider,
      Provider<LogoSelectionWorkflow> logoSelectionWorkflowProvider, Provider<Res> resProvider) {
    return new RealInvoiceBrandingWorkflow_Factory(colorSelectionWorkflowProvider, logoSelectionWorkflowProvider, resProvider);
  }

  public static RealInvoiceBrandingWorkflow newInstance(
      ColorSelectionWorkflow colorSelectionWorkflow, LogoSelectionWorkflow logoSelectionWorkflow,
      Res res) {
    return new RealInvoiceBrandingWorkflow(colorSelectionWorkflow, logoSelectionWorkflow, res);
  }
}
