/*
 * Provides the activity-scoped view builder for choosing customers, which Anvil binds to
 * ChooseCustomerViewBuilder. It wraps the layout runner binding in a base builder and combines it
 * with the edit-customer builder, so customer creation screens are also handled here.
 */
package com.squareup.crm.customers.search.legacy

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.crm.edit.EditCustomerViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.OverridingPosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, ChooseCustomerViewBuilder::class)
class RealChooseCustomerViewBuilder @Inject constructor(
  factory: ChooseCustomerLayoutRunner.Factory,
  editCustomerViewFactory: EditCustomerViewBuilder
) : OverridingPosViewBuilder(
    BasePosViewBuilder(ChooseCustomerLayoutRunner.Binding(factory)),
    editCustomerViewFactory
),
    ChooseCustomerViewBuilder
