package com.squareup.server.payment;

/**
 * Whether the buyer was present when a payment was captured. No caller names a value, so none is
 * known; a stored capture without one reads as null.
 */
public enum CustomerPresence {
}
