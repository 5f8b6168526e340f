/*
 * Builds the view builder for editing a service charge by wrapping the injected layout-runner
 * factory in a Binding and handing it to BasePosViewBuilder.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.v2.cart.servicecharge.view.EditServiceChargeLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds this class as the EditServiceChargeViewBuilder implementation within ActivityScope.
 */
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = EditServiceChargeViewBuilder::class
)
class RealEditServiceChargeViewBuilder
@Inject
constructor(
    editServiceChargeLayoutRunnerFactory: EditServiceChargeLayoutRunner.Factory
) : BasePosViewBuilder(
    EditServiceChargeLayoutRunner.Binding(
        editServiceChargeLayoutRunnerFactory
    )
), EditServiceChargeViewBuilder
