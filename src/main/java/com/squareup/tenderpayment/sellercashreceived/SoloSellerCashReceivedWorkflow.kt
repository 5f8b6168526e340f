package com.squareup.tenderpayment.sellercashreceived

import com.squareup.workflow1.Workflow

/** Shows the cash received for a split tender; its output means the seller went on. */
interface SoloSellerCashReceivedWorkflow :
  Workflow<SellerCashReceivedInput, Unit, SoloSellerCashReceivedScreen>
