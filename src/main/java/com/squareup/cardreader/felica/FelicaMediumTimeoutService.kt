package com.squareup.cardreader.felica

/**
 * The FeliCa (e-money) server calls made through the retrofit whose read timeout is the
 * medium one (see the FelicaMediumTimeoutAuthenticated qualifier).
 */
interface FelicaMediumTimeoutService
