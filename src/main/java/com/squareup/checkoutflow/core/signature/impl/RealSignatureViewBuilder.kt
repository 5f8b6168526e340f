package com.squareup.checkoutflow.core.signature.impl

import com.squareup.checkoutflow.core.signature.RefundPolicyDialogScreen
import com.squareup.checkoutflow.core.signature.SignatureViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** The signature screen and the refund policy dialog it links to. */
class RealSignatureViewBuilder @Inject internal constructor(
  signatureFactory: SignatureLayoutRunner.Factory,
  refundPolicyDialogFactory: RefundPolicyDialogFactory.Factory
) : BasePosViewBuilder(
    SignatureLayoutRunner.Binding(signatureFactory),
    bindDialog(RefundPolicyDialogScreen::class) { screens -> refundPolicyDialogFactory.create(screens) }
), SignatureViewBuilder
