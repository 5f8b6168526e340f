/*
 * View builder that knows only the dialog binding from LinkBankAccountDialogFactory.
 */
package com.squareup.ui.settings.instantdeposits.linkbankdialog

import com.squareup.workflow.pos.BasePosViewBuilder

internal object LinkBankAccountDialogViewBuilder : BasePosViewBuilder(
    LinkBankAccountDialogFactory.Companion
)
