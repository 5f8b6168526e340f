/*
 * Carries two optional text models, a sub-message and a help message, as a Parcelable value.
 */
package com.squareup.mailorderv2

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessScreenConfiguration(
  val subMessage: TextModel<CharSequence>?,
  val helpMessage: TextModel<CharSequence>?
) : Parcelable
