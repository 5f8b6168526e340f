package com.squareup.checkoutflow.core.selectpaymentmethod

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the select method workflow starts over (back on its primary screen) when rendered again. */
@Parcelize
data class RestartSelectMethodWorkflowData(
  val restart: Boolean
) : Parcelable
