/*
 * Builds RealGlobalEditOptionViewBuilder by wrapping an EditOptionViewBuilder taken from a
 * Provider. It asks for that type rather than RealEditOptionViewBuilder, so whatever binding the
 * graph holds for EditOptionViewBuilder is what gets wrapped. Every get() resolves the provider
 * and passes the result to newInstance.
 */
package com.squareup.items.editoption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGlobalEditOptionViewBuilder_Factory implements Factory<RealGlobalEditOptionViewBuilder> {
  private final Provider<EditOptionViewBuilder> editOptionViewFactoryProvider;

  public RealGlobalEditOptionViewBuilder_Factory(
      Provider<EditOptionViewBuilder> editOptionViewFactoryProvider) {
    this.editOptionViewFactoryProvider = editOptionViewFactoryProvider;
  }

  @Override
  public RealGlobalEditOptionViewBuilder get() {
    return newInstance(editOptionViewFactoryProvider.get());
  }

  public static RealGlobalEditOptionViewBuilder_Factory create(
      Provider<EditOptionViewBuilder> editOptionViewFactoryProvider) {
    return new RealGlobalEditOptionViewBuilder_Factory(editOptionViewFactoryProvider);
  }

  public static RealGlobalEditOptionViewBuilder newInstance(EditOptionViewBuilder editOptionViewFactory) {
    return new RealGlobalEditOptionViewBuilder(editOptionViewFactory);
  }
}
