package com.squareup.onlinestore.checkoutflow

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory

/** The tender option of the online checkout by QR code. */
interface OnlineCheckoutQrCodeTenderOptionFactory : TenderOptionFactory
