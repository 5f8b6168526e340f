/*
 * Dagger subcomponent for the workflow runner scope, built from the cart, screen data and workflow
 * modules, and able to create the estimate editing subcomponent.
 */
package com.squareup.estimates.edit

import com.squareup.invoices.order.WorkingOrderEditor
import dagger.Subcomponent

/**
 * Workflow runner scope component.
 */
@Subcomponent(
  modules = [
    CartWorkerModule::class,
    EditEstimateScreenDataModule::class,
    EditEstimateWorkflowModule::class
  ]
)
@WorkingOrderEditor.SharedScope
interface EditEstimateWFRSC :
  EditEstimateWorkflowRunner.Scope.Component,
  EditEstimateV2ParentComponent
