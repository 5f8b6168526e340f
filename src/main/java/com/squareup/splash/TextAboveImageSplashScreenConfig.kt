/*
 * Describes a paged splash screen as plain immutable data: an ordered list of pages plus one
 * styling block shared by the background, page indicator and both buttons.
 */
package com.squareup.splash

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.squareup.analytics.RegisterViewName

data class TextAboveImageSplashScreenConfig(
  val pages: List<SplashPage>,
  val styling: StylingConfig
) {
  data class SplashPage(
    val icon: Int = -1,
    val image: Int,
    val text: Int,
    val viewEvent: RegisterViewName? = null
  )

  data class StylingConfig(
    @ColorInt val backgroundColor: Int,
    val shouldShowGradient: Boolean = false,
    val pageIndicatorConfig: PageIndicatorConfig,
    val createAccountButtonConfig: ButtonConfig,
    val signInButtonConfig: ButtonConfig,
    val shouldShowFullScreenBackground: Boolean = false,
    val backButtonEnabled: Boolean = false
  )

  /**
   * One shape serves both the create-account and sign-in buttons.
   */
  data class ButtonConfig(
    val text: Int,
    @ColorInt val background: Int,
    @ColorInt val textColor: Int,
    @Dimension val horizontalMargin: Int? = null
  )

  data class PageIndicatorConfig(
    @ColorInt val highlightColor: Int,
    @ColorInt val matteColor: Int
  )
}
