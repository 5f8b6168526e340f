/*
 * Joins five view builders into the single builder for invoice history: the creation dialog, the
 * invoice list, the overview/detail layout, the filter layout and the invoice detail views.
 */
package com.squareup.invoices.history

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.inversion.OverviewDetailLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.widgets.bottomsheet.CreationDialogViewBuilder
import com.squareup.invoices.detail.InvoiceDetailViewBuilder
import com.squareup.invoices.history.filter.InvoiceFilterLayoutRunner
import com.squareup.invoices.history.list.InvoiceListViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds this class as InvoiceHistoryViewBuilder in ActivityScope, so injecting that
 * interface yields this compound builder.
 */
@ContributesBinding(ActivityScope::class, boundType = InvoiceHistoryViewBuilder::class)
class RealInvoiceHistoryViewBuilder @Inject constructor(
  creationDialogViewBuilder: CreationDialogViewBuilder,
  invoiceListViewFactory: InvoiceListViewBuilder,
  invoiceDetailViewFactory: InvoiceDetailViewBuilder
) : CompoundPosViewBuilder(
  creationDialogViewBuilder,
  invoiceListViewFactory,
  BasePosViewBuilder(OverviewDetailLayoutRunner),
  BasePosViewBuilder(InvoiceFilterLayoutRunner),
  invoiceDetailViewFactory
),
    InvoiceHistoryViewBuilder
