/*
 * Pairs a page layout resource with an optional view name that defaults to null.
 */
package com.squareup.splash

import androidx.annotation.LayoutRes
import com.squareup.analytics.RegisterViewName

data class SplashPage(
  @LayoutRes val layoutResourceId: Int,
  val viewEvent: RegisterViewName? = null
)
