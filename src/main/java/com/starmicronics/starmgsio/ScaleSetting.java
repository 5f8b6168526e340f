package com.starmicronics.starmgsio;

/**
 * The settings a scale can be asked to change.
 */
public enum ScaleSetting {
    ZeroPointAdjustment
}
