package com.squareup.ui.buyer;

/**
 * Marks a screen or scope that may be shown while no payment is in progress, so leaving the
 * payment flow for it doesn't end the payment.
 */
public interface PaymentExempt {
}
