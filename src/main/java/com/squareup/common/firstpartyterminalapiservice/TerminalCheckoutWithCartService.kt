package com.squareup.common.firstpartyterminalapiservice

/**
 * The first-party Terminal API service for checkouts that carry a cart, made by
 * TerminalCheckoutWithCartServiceModule. No caller checks out through it yet, so it declares no
 * calls.
 */
interface TerminalCheckoutWithCartService
