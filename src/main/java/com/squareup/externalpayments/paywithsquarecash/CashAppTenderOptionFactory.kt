package com.squareup.externalpayments.paywithsquarecash

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** The tender option that has the buyer pay with Cash App. */
interface CashAppTenderOptionFactory : TenderOptionFactory
