/*
 * Builds RealEditOptionViewBuilder from an EditOptionLayoutRunner.Factory, the type that
 * EditOptionLayoutRunner_Factory_Factory supplies. The provider is kept from construction and
 * asked on every get(), and the result goes straight to the view builder's constructor through
 * newInstance.
 */
package com.squareup.items.editoption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditOptionViewBuilder_Factory implements Factory<RealEditOptionViewBuilder> {
  /**
   * The provider stays unresolved until get(), so the layout runner factory is fetched only when a
   * view builder is requested.
   */
  private final Provider<EditOptionLayoutRunner.Factory> selectOptionsLayoutRunnerFactoryProvider;

  public RealEditOptionViewBuilder_Factory(
      Provider<EditOptionLayoutRunner.Factory> selectOptionsLayoutRunnerFactoryProvider) {
    this.selectOptionsLayoutRunnerFactoryProvider = selectOptionsLayoutRunnerFactoryProvider;
  }

  @Override
  public RealEditOptionViewBuilder get() {
    return newInstance(selectOptionsLayoutRunnerFactoryProvider.get());
  }

  public static RealEditOptionViewBuilder_Factory create(
      Provider<EditOptionLayoutRunner.Factory> selectOptionsLayoutRunnerFactoryProvider) {
    return new RealEditOptionViewBuilder_Factory(selectOptionsLayoutRunnerFactoryProvider);
  }

  public static RealEditOptionViewBuilder newInstance(EditOptionLayoutRunner.Factory selectOptionsLayoutRunnerFactory) {
    return new RealEditOptionViewBuilder(selectOptionsLayoutRunnerFactory);
  }
}
