/*
 * Creates AdjustInventorySelectReasonCoordinator instances for Dagger. The factory stores a
 * resources provider and a controller provider. get() resolves both on every call and passes them
 * to newInstance, which calls the coordinator constructor in the same argument order.
 */
package com.squareup.ui.inventory;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustInventorySelectReasonCoordinator_Factory implements Factory<AdjustInventorySelectReasonCoordinator> {
  private final Provider<Res> resProvider;

  private final Provider<AdjustInventoryController> adjustInventoryControllerProvider;

  public AdjustInventorySelectReasonCoordinator_Factory(
      Provider<Res> resProvider,
      Provider<AdjustInventoryController> adjustInventoryControllerProvider) {
    this.resProvider = resProvider;
    this.adjustInventoryControllerProvider = adjustInventoryControllerProvider;
  }

  @Override
  public AdjustInventorySelectReasonCoordinator get() {
    // Each call resolves both providers again. Whether callers share a controller depends on that
    // binding's scope.
    return newInstance(resProvider.get(), adjustInventoryControllerProvider.get());
  }

  public static AdjustInventorySelectReasonCoordinator_Factory create(
      Provider<Res> resProvider,
      Provider<AdjustInventoryController> adjustInventoryControllerProvider) {
    return new AdjustInventorySelectReasonCoordinator_Factory(resProvider, adjustInventoryControllerProvider);
  }

  /**
   * The argument order must match the coordinator's constructor, which takes resources first and
   * then the controller.
   */
  public static AdjustInventorySelectReasonCoordinator newInstance(Res res,
      AdjustInventoryController adjustInventoryController) {
    return new AdjustInventorySelectReasonCoordinator(res, adjustInventoryController);
  }
}
