/*
 * Back handler that exits the given activity through PaymentActivity.exit.
 */
@file:JvmName("LoggedOutContainerKt")

package com.squareup.ui.loggedout

import android.app.Activity
import com.squareup.ui.PaymentActivity

internal val LoggedOutDefaultBackPressedHandler: (Activity) -> Unit = { PaymentActivity.exit(it) }
