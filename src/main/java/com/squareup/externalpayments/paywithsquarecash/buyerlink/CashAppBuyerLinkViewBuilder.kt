package com.squareup.externalpayments.paywithsquarecash.buyerlink

import com.squareup.workflow.pos.PosViewBuilder

/** The view bindings of the Cash App buyer link screens. */
interface CashAppBuyerLinkViewBuilder : PosViewBuilder
