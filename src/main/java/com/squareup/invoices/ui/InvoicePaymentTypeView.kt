/*
 * A vertical, centered card with an image, title, subtitle, optional helper text and a charge
 * button, built by inflating its layout into itself. The child views are bound in init right after
 * inflation, so every setter works as soon as the constructor returns. createView builds one view
 * and applies all of its content in a single call.
 */
package com.squareup.invoices.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.squareup.invoices.applet.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketButton
import com.squareup.widgets.MessageView

class InvoicePaymentTypeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  private lateinit var titleMessageView: MessageView
  private lateinit var subtitleMessageView: MessageView
  private lateinit var paymentTypeImage: ImageView
  private lateinit var chargeButton: MarketButton
  private lateinit var helperText: MessageView

  /**
   * Inflation must come before bindViews, because findViewById only finds the children once the
   * layout has been added to this view.
   */
  init {
    inflate(context, R.layout.invoice_payment_type_view, this)
    bindViews()
    orientation = VERTICAL
    gravity = Gravity.CENTER
  }

  fun setTitleText(title: CharSequence) {
    titleMessageView.text = title
  }

  fun setSubtitleText(subtitle: CharSequence) {
    subtitleMessageView.text = subtitle
  }

  fun setHelperTextOrGone(text: CharSequence?) {
    helperText.setTextAndVisibility(text)
  }

  fun setButtonText(buttonText: CharSequence) {
    chargeButton.text = buttonText
  }

  /**
   * Wraps the action in a debounced listener so that quick repeat taps go through the debounce
   * logic. Calling this again replaces the previous listener.
   */
  fun setButtonOnClickListener(action: () -> Unit) {
    chargeButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        action()
      }
    })
  }
  fun setDrawable(drawableRes: Int) {
    paymentTypeImage.setImageResource(drawableRes)
  }

  private fun bindViews() {
    titleMessageView = findViewById(R.id.payment_type_title)
    subtitleMessageView = findViewById(R.id.payment_type_subtitle)
    chargeButton = findViewById(R.id.payment_type_button)
    paymentTypeImage = findViewById(R.id.payment_type_image)
    helperText = findViewById(R.id.payment_type_helper_text)
  }

  companion object Factory {

    fun createView(
      title: CharSequence,
      subtitle: CharSequence,
      helperText: CharSequence?,
      buttonText: CharSequence,
      buttonAction: () -> Unit,
      drawableId: Int,
      context: Context
    ): InvoicePaymentTypeView {

      return InvoicePaymentTypeView(context).apply {
        setDrawable(drawableId)
        setTitleText(title)
        setSubtitleText(subtitle)
        setButtonText(buttonText)
        setButtonOnClickListener(buttonAction)
        setHelperTextOrGone(helperText)
      }
    }
  }
}
