package com.squareup.tickets

import javax.inject.Qualifier

/** The device's own choice: number order tickets automatically. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OrderTicketAutoNumberingEnabled
