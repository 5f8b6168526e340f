/*
 * Carries the single chosen color as an Int.
 */
package com.squareup.invoices.branding.color

data class ColorSelectionResult(val selectedColor: Int)
