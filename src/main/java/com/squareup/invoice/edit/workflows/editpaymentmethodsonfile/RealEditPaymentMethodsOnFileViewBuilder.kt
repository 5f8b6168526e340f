package com.squareup.invoice.edit.workflows.editpaymentmethodsonfile

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * [EditPaymentMethodsOnFileViewBuilder] backed by the edit payment methods on file view binding.
 */
@ContributesBinding(ActivityScope::class, boundType = EditPaymentMethodsOnFileViewBuilder::class)
public class RealEditPaymentMethodsOnFileViewBuilder @Inject constructor() : EditPaymentMethodsOnFileViewBuilder,
  BasePosViewBuilder(EditPaymentMethodsOnFileBinding)
