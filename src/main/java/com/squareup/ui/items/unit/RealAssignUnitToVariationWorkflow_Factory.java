/*
 * Builds RealAssignUnitToVariationWorkflow for Dagger from an edit-unit workflow, resources and
 * DefaultStandardUnits. get() resolves the three providers and forwards the values to newInstance,
 * which calls the constructor; create() just stores the providers.
 */
package com.squareup.ui.items.unit;

import com.squareup.items.unit.EditUnitWorkflow;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignUnitToVariationWorkflow_Factory implements Factory<RealAssignUnitToVariationWorkflow> {
  private final Provider<EditUnitWorkflow> editUnitWorkflowProvider;

  private final Provider<Res> resProvider;

  /**
   * The value can come from DefaultStandardUnits_Factory, which in turn needs a Locale.
   */
  private final Provider<DefaultStandardUnits> defaultStandardUnitsProvider;

  public RealAssignUnitToVariationWorkflow_Factory(
      Provider<EditUnitWorkflow> editUnitWorkflowProvider, Provider<Res> resProvider,
      Provider<DefaultStandardUnits> defaultStandardUnitsProvider) {
    this.editUnitWorkflowProvider = editUnitWorkflowProvider;
    this.resProvider = resProvider;
    this.defaultStandardUnitsProvider = defaultStandardUnitsProvider;
  }

  @Override
  public RealAssignUnitToVariationWorkflow get() {
    // Arguments follow the constructor order: edit-unit workflow, resources, standard units.
    return newInstance(editUnitWorkflowProvider.get(), resProvider.get(), defaultStandardUnitsProvider.get());
  }

  public static RealAssignUnitToVariationWorkflow_Factory create(
      Provider<EditUnitWorkflow> editUnitWorkflowProvider, Provider<Res> resProvider,
      Provider<DefaultStandardUnits> defaultStandardUnitsProvider) {
    return new RealAssignUnitToVariationWorkflow_Factory(editUnitWorkflowProvider, resProvider, defaultStandardUnitsProvider);
  }

  public static RealAssignUnitToVariationWorkflow newInstance(EditUnitWorkflow editUnitWorkflow,
      Res res, DefaultStandardUnits defaultStandardUnits) {
    return new RealAssignUnitToVariationWorkflow(editUnitWorkflow, res, defaultStandardUnits);
  }
}
