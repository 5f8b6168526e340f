package com.squareup.tenderpayment.sellercashreceived

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the view of the seller's cash received sheet. */
interface SoloSellerCashReceivedViewBuilder : PosViewBuilder
