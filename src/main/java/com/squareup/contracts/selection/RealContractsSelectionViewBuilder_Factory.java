/*
 * Builds RealContractsSelectionViewBuilder objects from a single provider of
 * ContractsPreviewViewBuilder. The provider is read only when get() runs, and its result is passed
 * to newInstance.
 */
package com.squareup.contracts.selection;

import com.squareup.contracts.preview.ContractsPreviewViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealContractsSelectionViewBuilder_Factory implements Factory<RealContractsSelectionViewBuilder> {
  /**
   * Despite its name, this provider yields a ContractsPreviewViewBuilder, which becomes the
   * selection view builder's only constructor argument.
   */
  private final Provider<ContractsPreviewViewBuilder> previewViewFactoryProvider;

  public RealContractsSelectionViewBuilder_Factory(
      Provider<ContractsPreviewViewBuilder> previewViewFactoryProvider) {
    this.previewViewFactoryProvider = previewViewFactoryProvider;
  }

  @Override
  public RealContractsSelectionViewBuilder get() {
    // The preview view builder is resolved again on every call, and a new selection view builder
    // is created around it.
    return newInstance(previewViewFactoryProvider.get());
  }

  public static RealContractsSelectionViewBuilder_Factory create(
      Provider<ContractsPreviewViewBuilder> previewViewFactoryProvider) {
    return new RealContractsSelectionViewBuilder_Factory(previewViewFactoryProvider);
  }

  public static RealContractsSelectionViewBuilder newInstance(
      ContractsPreviewViewBuilder previewViewFactory) {
    return new RealContractsSelectionViewBuilder(previewViewFactory);
  }
}
