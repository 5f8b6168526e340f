package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Shows the QR code a Cash App buyer scans to link, until one links or the seller leaves. */
interface CashAppBuyerLinkWorkflow :
  Workflow<CashAppBuyerLinkProps, CashAppBuyerLinkOutput, Map<PosLayering, Screen<*, *>>>
