package com.squareup.externalpayments.paywithsquarecash.service

/**
 * The server's push-payment (Pay with Cash App) endpoints, created by Retrofit from the
 * authenticated service creator.
 */
interface PushPaymentService
