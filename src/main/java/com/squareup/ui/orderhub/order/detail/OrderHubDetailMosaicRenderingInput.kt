/*
 * Groups six injected dependencies for the order detail screens (money, image loading, absolute
 * and relative date-time formatting, feature settings and the application context) so one object
 * can be passed instead of each.
 */
package com.squareup.ui.orderhub.order.detail

import android.app.Application
import com.squareup.money.MoneyFormatter
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import javax.inject.Inject

/**
 * A class that holds the dependencies for OrderHub Detail Screens.
 */
class OrderHubDetailMosaicRenderingInput
@Inject constructor(
  val moneyFormatter: MoneyFormatter,
  val imageLoadingInput: ImageLoadingInput,
  val dateTimeFormatter: DateAndTimeFormatter,
  val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  val features: Features,
  val appContext: Application
)
