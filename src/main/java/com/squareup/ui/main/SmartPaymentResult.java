package com.squareup.ui.main;

/**
 * Where a smart card (dip or tap) payment goes next, as worked out by the
 * {@link SmartPaymentFlowStarter}: into the buyer flow, to authorize, to a PIN, or nowhere.
 */
public interface SmartPaymentResult {
}
