package com.squareup.checkoutflow.emoney;

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionWorkflow;
import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyBrandSelectionWorkflow;

import dagger.Binds;
import dagger.Module;

/** The e-money checkout workflow's bindings in the main activity. */
@Module
public abstract class EmoneyWorkflowModule {
  @Binds abstract EmoneyWorkflow bindEmoneyWorkflow(RealEmoneyWorkflow workflow);

  @Binds abstract EmoneyBrandSelectionWorkflow bindEmoneyBrandSelectionWorkflow(
      RealEmoneyBrandSelectionWorkflow workflow);
}
