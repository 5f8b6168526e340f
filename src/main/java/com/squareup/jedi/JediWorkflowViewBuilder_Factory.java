/*
 * Supplies JediWorkflowViewBuilder instances by resolving a JediLayoutRunner.Factory on each get()
 * and passing it to the constructor; create() stores the provider and newInstance() accepts an
 * already resolved runner factory.
 */
package com.squareup.jedi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JediWorkflowViewBuilder_Factory implements Factory<JediWorkflowViewBuilder> {
  private final Provider<JediLayoutRunner.Factory> jediRunnerFactoryProvider;

  public JediWorkflowViewBuilder_Factory(Provider<JediLayoutRunner.Factory> jediRunnerFactoryProvider) {
    this.jediRunnerFactoryProvider = jediRunnerFactoryProvider;
  }

  @Override
  public JediWorkflowViewBuilder get() {
    return newInstance(jediRunnerFactoryProvider.get());
  }

  public static JediWorkflowViewBuilder_Factory create(
      Provider<JediLayoutRunner.Factory> jediRunnerFactoryProvider) {
    return new JediWorkflowViewBuilder_Factory(jediRunnerFactoryProvider);
  }

  public static JediWorkflowViewBuilder newInstance(JediLayoutRunner.Factory jediRunnerFactory) {
    return new JediWorkflowViewBuilder(jediRunnerFactory);
  }
}
