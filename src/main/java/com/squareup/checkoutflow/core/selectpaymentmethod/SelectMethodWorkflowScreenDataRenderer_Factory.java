/*
 * Builds a SelectMethodWorkflowScreenDataRenderer around a SelectMethodWorkflowRenderer taken from
 * a single Provider. get() resolves that Provider on each call, and newInstance wraps the result.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMethodWorkflowScreenDataRenderer_Factory
    implements Factory<SelectMethodWorkflowScreenDataRenderer> {
  private final Provider<SelectMethodWorkflowRenderer> rendererProvider;

  public SelectMethodWorkflowScreenDataRenderer_Factory(
      Provider<SelectMethodWorkflowRenderer> rendererProvider) {
    this.rendererProvider = rendererProvider;
  }

  @Override
  public SelectMethodWorkflowScreenDataRenderer get() {
    // Resolves the renderer Provider again on each call, so each screen data renderer gets
    // whatever renderer that Provider returns at that time.
    return newInstance(rendererProvider.get());
  }

  public static SelectMethodWorkflowScreenDataRenderer_Factory create(
      Provider<SelectMethodWorkflowRenderer> rendererProvider) {
    return new SelectMethodWorkflowScreenDataRenderer_Factory(rendererProvider);
  }

  public static SelectMethodWorkflowScreenDataRenderer newInstance(
      SelectMethodWorkflowRenderer renderer) {
    return new SelectMethodWorkflowScreenDataRenderer(renderer);
  }
}
