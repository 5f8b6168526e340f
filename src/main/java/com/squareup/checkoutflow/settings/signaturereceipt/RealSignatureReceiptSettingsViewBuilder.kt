/*
 * Registers the views for the signature and receipt settings screens in activity scope. The main
 * screen's legacy key is bound to the signature_and_receipt_settings_view layout. A
 * LayoutRunnerCoordinator builds a SignatureReceiptSettingsLayoutRunner for each screen it
 * receives. Two dialog factories are added next to it: one for the tip-on-receipt-disabled dialog
 * and one for setting up a receipt printer to sign on paper.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.settings.signaturereceipt.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = SignatureReceiptSettingsViewBuilder::class)
class RealSignatureReceiptSettingsViewBuilder
@Inject constructor() : BasePosViewBuilder(
    BasePosViewBuilder.RealLayoutBinding(
        SignatureReceiptSettingsScreen::class.asLegacyScreenKey(),
        R.layout.signature_and_receipt_settings_view,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::SignatureReceiptSettingsLayoutRunner, viewEnvironment)
    },
    (TipOnReceiptDisabledDialogFactory),
    (SetupReceiptPrinterToSignOnPaperFactory)
),
    SignatureReceiptSettingsViewBuilder
