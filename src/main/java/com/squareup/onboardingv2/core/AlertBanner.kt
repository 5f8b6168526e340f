package com.squareup.onboardingv2.core

import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/** A banner above an onboarding form: a title, and a line under it when there is one. */
@Parcelize
data class AlertBanner(
  val title: TextModel<CharSequence>,
  val subtitle: TextModel<CharSequence>? = null
) : Parcelable
