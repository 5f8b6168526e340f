package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the signature and receipt settings screens. */
interface SignatureReceiptSettingsViewBuilder : PosViewBuilder
