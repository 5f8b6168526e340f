/*
 * Builds RealToolbarDialogWorkflowViewBuilder objects for Dagger and hands each one a
 * ToolbarDialogFactory.Factory. The constructor and create only store a Provider. get reads from
 * that Provider when it is called, so each view builder receives whatever the provider returns at
 * that moment.
 */
package com.squareup.common.toolbar.dialog;

import com.squareup.common.toolbar.dialog.view.ToolbarDialogFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealToolbarDialogWorkflowViewBuilder_Factory implements Factory<RealToolbarDialogWorkflowViewBuilder> {
  private final Provider<ToolbarDialogFactory.Factory> toolbarDialogFactoryProvider;

  public RealToolbarDialogWorkflowViewBuilder_Factory(
      Provider<ToolbarDialogFactory.Factory> toolbarDialogFactoryProvider) {
    this.toolbarDialogFactoryProvider = toolbarDialogFactoryProvider;
  }

  @Override
  public RealToolbarDialogWorkflowViewBuilder get() {
    return newInstance(toolbarDialogFactoryProvider.get());
  }

  public static RealToolbarDialogWorkflowViewBuilder_Factory create(
      Provider<ToolbarDialogFactory.Factory> toolbarDialogFactoryProvider) {
    return new RealToolbarDialogWorkflowViewBuilder_Factory(toolbarDialogFactoryProvider);
  }

  /**
   * Lets callers that already hold a dialog factory build a view builder directly, without going
   * through a provider.
   */
  public static RealToolbarDialogWorkflowViewBuilder newInstance(
      ToolbarDialogFactory.Factory toolbarDialogFactory) {
    return new RealToolbarDialogWorkflowViewBuilder(toolbarDialogFactory);
  }
}
