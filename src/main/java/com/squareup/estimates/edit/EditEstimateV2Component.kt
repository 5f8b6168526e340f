/*
 * Dagger subcomponent for the estimate editing scope; bindings marked with either scope annotation
 * are single per component instance.
 */
package com.squareup.estimates.edit

import com.squareup.dagger.SingleIn
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import dagger.Subcomponent

@Subcomponent(modules = [EditEstimateScopeV2Module::class])
@InvoiceKeypadRunner.SharedScope
@SingleIn(EditEstimateV2Scope::class)
interface EditEstimateV2Component : EditEstimateV2Scope.Component
