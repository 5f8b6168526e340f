/*
 * One dispute event as Parcelable data: its time, optional text, kind, and the style and drawable
 * resource IDs used to show it.
 */
package com.squareup.balance.squarecard.disputes.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.squareup.balance.squarecard.disputes.impl.R
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * eventAt stays a raw String, and title or description may be null. When no iconBackgroundRes is
 * passed, the default disputes image background is used.
 */
@Parcelize
data class DisputeEvent(
  val eventAt: String,
  val title: TextModel<CharSequence>?,
  val description: TextModel<CharSequence>?,
  val type: DisputeEventType,
  @StyleRes val labelStyleRes: Int,
  @StyleRes val descriptionStyleRes: Int,
  @DrawableRes val iconRes: Int,
  @DrawableRes val iconBackgroundRes: Int = R.drawable.square_card_disputes_default_image_background
) : Parcelable
