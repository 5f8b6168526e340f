/*
 * Creates RealAssignUnitToVariationViewBuilder for Dagger by combining edit-unit view bindings
 * with assign-unit view bindings. get() pulls both from their providers and routes them through
 * newInstance, while create() stores the providers for later calls.
 */
package com.squareup.ui.items.unit;

import com.squareup.items.unit.ui.EditUnitViewBindings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignUnitToVariationViewBuilder_Factory implements Factory<RealAssignUnitToVariationViewBuilder> {
  private final Provider<EditUnitViewBindings> editUnitViewBindingsProvider;

  private final Provider<AssignUnitViewBindings> assignUnitViewBindingsProvider;

  public RealAssignUnitToVariationViewBuilder_Factory(
      Provider<EditUnitViewBindings> editUnitViewBindingsProvider,
      Provider<AssignUnitViewBindings> assignUnitViewBindingsProvider) {
    this.editUnitViewBindingsProvider = editUnitViewBindingsProvider;
    this.assignUnitViewBindingsProvider = assignUnitViewBindingsProvider;
  }

  @Override
  public RealAssignUnitToVariationViewBuilder get() {
    // Provider values are passed in the constructor's parameter order: edit-unit bindings first,
    // then assign-unit bindings.
    return newInstance(editUnitViewBindingsProvider.get(), assignUnitViewBindingsProvider.get());
  }

  public static RealAssignUnitToVariationViewBuilder_Factory create(
      Provider<EditUnitViewBindings> editUnitViewBindingsProvider,
      Provider<AssignUnitViewBindings> assignUnitViewBindingsProvider) {
    return new RealAssignUnitToVariationViewBuilder_Factory(editUnitViewBindingsProvider, assignUnitViewBindingsProvider);
  }

  public static RealAssignUnitToVariationViewBuilder newInstance(
      EditUnitViewBindings editUnitViewBindings, AssignUnitViewBindings assignUnitViewBindings) {
    // Direct construction path that does no provider lookups.
    return new RealAssignUnitToVariationViewBuilder(editUnitViewBindings, assignUnitViewBindings);
  }
}
