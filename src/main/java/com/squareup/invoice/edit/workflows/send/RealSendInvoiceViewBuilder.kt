/*
 * Registers the view factories for the end-of-month, SMS consent and send-updates dialogs, bound
 * as the activity-scoped SendInvoiceViewBuilder.
 */
package com.squareup.invoice.edit.workflows.send

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, SendInvoiceViewBuilder::class)
class RealSendInvoiceViewBuilder @Inject constructor() : BasePosViewBuilder(
  EndOfMonthForSeriesDialog,
  ConfirmSmsConsentDialog,
  SendUpdatesDialog
), SendInvoiceViewBuilder
