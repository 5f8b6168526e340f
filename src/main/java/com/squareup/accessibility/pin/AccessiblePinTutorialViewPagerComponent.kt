package com.squareup.accessibility.pin

/**
 * Implemented by the components of the scopes that can show the accessible PIN tutorial (the EMV
 * payment and the refund).
 */
interface AccessiblePinTutorialViewPagerComponent
