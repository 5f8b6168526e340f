package com.squareup.mailorderv2

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * Contains text to control unverified address screen UI
 */
@Parcelize
data class ConfirmUnverifiedAddressConfiguration(
  val buttonLabel: TextModel<CharSequence>,
  val actionBarTitle: TextModel<CharSequence>
) : Parcelable
