package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.workflow.pos.PosViewBuilder

/** The view bindings of the Cash App payment authorization screens. */
interface CashAppPaymentAuthViewBuilder : PosViewBuilder
