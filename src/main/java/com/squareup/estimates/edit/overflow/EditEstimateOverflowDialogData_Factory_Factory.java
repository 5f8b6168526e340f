/*
 * Dagger factory for EditEstimateOverflowDialogData.Factory: get reads a Res from its provider and
 * hands it to newInstance, which constructs the nested Factory.
 */
package com.squareup.estimates.edit.overflow;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateOverflowDialogData_Factory_Factory implements Factory<EditEstimateOverflowDialogData.Factory> {
  private final Provider<Res> resProvider;

  public EditEstimateOverflowDialogData_Factory_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public EditEstimateOverflowDialogData.Factory get() {
    // The Res provider is resolved on each call rather than stored, and each get builds a new
    // nested Factory.
    return newInstance(resProvider.get());
  }

  public static EditEstimateOverflowDialogData_Factory_Factory create(
      Provider<Res> resProvider) {
    return new EditEstimateOverflowDialogData_Factory_Factory(resProvider);
  }

  public static EditEstimateOverflowDialogData.Factory newInstance(Res res) {
    return new EditEstimateOverflowDialogData.Factory(res);
  }
}
