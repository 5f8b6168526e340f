/*
 * Holds what a top bar should show as mutable fields, which the builder block fills and
 * CheckoutTopBarViewRef applies. Data class equality on the nested models lets the view ref skip
 * unchanged parts.
 */
package com.squareup.checkout.v2.common

import android.content.Context
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

/**
 * Models CheckoutTopBar, a CheckoutTopBar view specified by [R.layout.checkout_top_bar_content].
 */
data class CheckoutTopBarUiModel<P : Any>(
  override val params: P,
  var upIcon: TopBarUpIcon? = null,
  var title: TextModel<String>? = null,
  var action: TopBarAction? = null
) : StandardUiModel<CheckoutTopBar, P>() {

  override fun createViewRef(
    context: Context
  ): ViewRef<*, *> =
    CheckoutTopBarViewRef(context)

  /**
   * The onClick lambda is compared by reference, so a newly created lambda makes otherwise equal
   * icons differ and causes a rebind.
   */
  data class TopBarUpIcon(
    val icon: DrawableModel,
    val description: TextModel<CharSequence>,
    val onClick: () -> Unit
  )

  data class TopBarAction(
    val title: TextModel<CharSequence>,
    var style: ButtonStyle = ButtonStyle.Link,
    val onClick: () -> Unit
  )
}
