package com.squareup.address

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.squareup.debounce.onClickDebounced
import com.squareup.noho.NohoConstraintLayout
import com.squareup.noho.NohoLabel
import com.squareup.util.setVisibleOrGone

/**
 * A simple uber typed banner that can be configured as warning or error.
 */
internal class AddressValidationBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : NohoConstraintLayout(context, attrs, defStyleAttr) {
  private val label: NohoLabel

  private val cta: NohoLabel

  /**
   * The layout must be inflated into this view before the lookups, or findViewById finds neither
   * label.
   */
  init {
    inflate(context, com.squareup.address.workflow.R.layout.address_validation_banner, this)
    label = findViewById(com.squareup.address.workflow.R.id.banner_label)
    cta = findViewById(com.squareup.address.workflow.R.id.banner_cta)
  }

  private val ctaDefaultTextColors = cta.textColors

  fun setType(type: AddressValidationBannerType) {
    when (type) {
      AddressValidationBannerType.WARNING -> {
        setBackgroundResource(com.squareup.address.workflow.R.drawable.warning_banner_background)
        cta.setTextColor(
          ContextCompat.getColor(
            context,
            com.squareup.address.workflow.R.color.address_validation_warning_banner_cta_text_color
          )
        )
      }
      // ERROR changes the background and restores the CTA text color from the layout, so a banner
      // previously set to WARNING does not keep the warning CTA color.
      AddressValidationBannerType.ERROR -> {
        setBackgroundResource(com.squareup.address.workflow.R.drawable.error_banner_background)
        cta.setTextColor(ctaDefaultTextColors)
      }
    }
  }

  fun setLabel(text: String) {
    label.text = text
  }

  fun setCtaText(text: String) {
    cta.text = text
  }

  fun onCtaClicked(onClick: () -> Unit) {
    cta.onClickDebounced { onClick() }
  }

  fun setCtaVisibility(isVisible: Boolean) {
    cta.setVisibleOrGone(isVisible)
  }
}
