package com.squareup.ui.orderhub.order.detail

import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * A class that holds the dependencies for OrderHub Print Screens.
 */
class OrderHubSelectingPrinterInput
/**
 * Internal, so only this module can inject or construct it.
 */
@Inject constructor(
  val features: Features,
)
