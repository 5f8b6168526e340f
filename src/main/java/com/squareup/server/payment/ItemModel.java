package com.squareup.server.payment;

/**
 * The catalog model of an item sold in a local (cash or other tender) payment, sent along with
 * the payment's itemizations as {@code items_model}. The payment code only passes these through
 * to the server; no field of it is read on the device.
 */
public class ItemModel {
}
