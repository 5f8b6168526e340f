/*
 * Inflates a row layout into this FrameLayout and fills its image and text from the android:text
 * and android:drawable XML attributes.
 */
package com.squareup.balance.squarecard.order.prep.splash

import android.util.AttributeSet
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.squareup.balance.squarecard.impl.R

class SplashScreenSellItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Inflating first attaches the row's child views, which the lookups below need.
   */
  init {
    inflate(
        context,
        R.layout.splash_screen_sell_item_row,
        this
    )

    val imageView = findViewById<ImageView>(R.id.splash_screen_sell_item_image)
    val sellText = findViewById<TextView>(R.id.splashS_creen_sell_item_text)

    context.withStyledAttributes(
        attrs, R.styleable.SplashScreenSellItem,
        defStyleAttr
    ) {
      // An unset attribute gives null, so the layout's own text or image stays.
      getText(R.styleable.SplashScreenSellItem_android_text)?.let { sellText.text = it }
      getDrawable(R.styleable.SplashScreenSellItem_android_drawable)?.let { imageView.setImageDrawable(it) }
    }
  }
}
