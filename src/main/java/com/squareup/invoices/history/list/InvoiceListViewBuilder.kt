/*
 * Builds the view from an injected layout-runner factory by wrapping it in an
 * InvoiceListLayoutRunner.Binding for the base builder.
 */
package com.squareup.invoices.history.list

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil contributes this class as its supertype's binding within activity scope.
 */
@ContributesBinding(ActivityScope::class)
class InvoiceListViewBuilder @Inject constructor(
  invoiceListLayoutRunnerFactory: InvoiceListLayoutRunner.Factory
) : BasePosViewBuilder(
    InvoiceListLayoutRunner.Binding(
        invoiceListLayoutRunnerFactory
    )
)
