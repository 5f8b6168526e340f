/*
 * Gives the confirmation screen's layout binding to the base view builder.
 */
package com.squareup.invoices.ui.confirmation

import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

class InvoicesAppletConfirmationViewBuilder @Inject constructor() :
  BasePosViewBuilder(InvoicesAppletConfirmationLayoutRunner.Companion)
