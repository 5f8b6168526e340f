package com.squareup.orderentry;

/** Marks a screen that shows the charge button. */
public interface HasChargeButton {
}
