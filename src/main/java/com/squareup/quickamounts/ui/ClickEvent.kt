package com.squareup.quickamounts.ui

import android.view.View
import com.squareup.protos.connect.v2.common.Money

/** An event emitted when a Quick Amount is clicked */
data class ClickEvent(val amount: Money, val view: View)
