/*
 * Parcelable pairing of a variation's nullable id, its name and its GTIN.
 */
package com.squareup.ui.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariationWithGtin(val id: String?, val name: String, val gtin: String) : Parcelable
