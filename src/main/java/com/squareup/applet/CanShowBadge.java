package com.squareup.applet;

/** A screen that may show its applet's badge (the count of things waiting) while it is up. */
public interface CanShowBadge {
}
