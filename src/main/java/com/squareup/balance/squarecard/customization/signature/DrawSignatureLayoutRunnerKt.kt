@file:JvmName("DrawSignatureLayoutRunnerKt")

package com.squareup.balance.squarecard.customization.signature

/**
 * Ratio between the stroke width of the signature view's outline and the stroke width of the
 * signature itself.
 */
private const val OUTLINE_TO_STROKE_WIDTH_RATIO = 100f

/**
 * Public, unlike the ratio above, so code outside this file can reference the tag.
 */
const val SIGNATURE_VIEW_READY_FOR_UI_TESTING_TAG = "SignatureViewReadyForUiTestingTag"
