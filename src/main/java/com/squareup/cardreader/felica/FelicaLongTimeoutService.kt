package com.squareup.cardreader.felica

/**
 * The FeliCa (e-money) server calls made through the retrofit whose read timeout is the
 * long one (see the FelicaLongTimeoutAuthenticated qualifier).
 */
interface FelicaLongTimeoutService
