package com.squareup.balance.squarecard.customization.font.updatename

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State while updating the name.
 */
@Parcelize
data class UpdateNameState(val name: String) : Parcelable
