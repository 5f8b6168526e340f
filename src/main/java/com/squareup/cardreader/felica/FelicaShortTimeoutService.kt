package com.squareup.cardreader.felica

/**
 * The FeliCa (e-money) server calls made through the retrofit whose read timeout is the
 * short one (see the FelicaShortTimeoutAuthenticated qualifier).
 */
interface FelicaShortTimeoutService
