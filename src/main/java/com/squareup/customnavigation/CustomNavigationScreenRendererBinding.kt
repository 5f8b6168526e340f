/*
 * Passes a CustomNavigationScreen to customNavigationScreenRendering together with a layout flag
 * read from the binding context's screen size.
 */
package com.squareup.customnavigation

import com.squareup.util.screenSize
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Renders a [CustomNavigationScreen], choosing the layout from the current screen size.
 */
internal object CustomNavigationScreenRendererBinding :
  (MosaicBindingContext, CustomNavigationScreen, ViewEnvironment) -> Unit {
  override fun invoke(
    bindingContext: MosaicBindingContext,
    screen: CustomNavigationScreen,
    env: ViewEnvironment
  ) {
    // The flag is true for phones and for portrait screens under 10 inches. The view environment
    // is not read.
    val isPhoneOrPortrait = bindingContext.context.screenSize.isPhoneOrPortraitLessThan10Inches
    bindingContext.customNavigationScreenRendering(screen, isPhoneOrPortrait)
  }
}
