package com.squareup.permissions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The team member using the device now, by their token. */
@Parcelize
data class CurrentUser(val teamMemberToken: String) : Parcelable
