package com.squareup.features.invoices.widgets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSectionContainerViewFactory_Factory implements Factory<EditSectionContainerViewFactory> {
  private final Provider<EditSectionRenderer> rendererProvider;

  public EditSectionContainerViewFactory_Factory(Provider<EditSectionRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public EditSectionContainerViewFactory get() {
    // Nothing is cached here, so each call builds a new container view factory from a freshly
    // requested renderer.
    return newInstance(rendererProvider.get());
  }

  public static EditSectionContainerViewFactory_Factory create(
      Provider<EditSectionRenderer> rendererProvider) {
    return new EditSectionContainerViewFactory_Factory(rendererProvider);
  }

  public static EditSectionContainerViewFactory newInstance(EditSectionRenderer renderer) {
    return new EditSectionContainerViewFactory(renderer);
  }
}
