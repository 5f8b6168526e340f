/*
 * Card-shaped view that shows a preview of the virtual card. The constructor inflates its layout
 * and then looks up the four child views once. setData fills those views from an
 * ActivateVirtualSquareCardScreen and can be called again to refresh them.
 */
package com.squareup.balance.squarecard.order.activatevirtual

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.balance.squarecard.impl.R
import com.squareup.noho.NohoLabel

class VirtualCardBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val bannerImage: ImageView
  private val signature: ImageView
  private val businessNameLabel: NohoLabel
  private val holderNameLabel: NohoLabel

  init {
    inflate(context, R.layout.virtual_square_card_banner, this)
    bannerImage = findViewById(R.id.virtual_card_banner_image)
    businessNameLabel = findViewById(R.id.virtual_card_business_name)
    signature = findViewById(R.id.virtual_card_signature)
    holderNameLabel = findViewById(R.id.virtual_card_account_holder_name)
  }

  fun setData(rendering: ActivateVirtualSquareCardScreen) {
    val byteString = rendering.signaturePayload.byteString
    val signatureByteArray = byteString.toByteArray()
    val bitmapSize: Int = signatureByteArray.size
    val options = BitmapFactory.Options().apply {
      outMimeType = rendering.signaturePayload.mimeType
    }
    // Decodes the whole signature payload, from offset 0 through its full length, into a bitmap.
    // If the bytes cannot be decoded, BitmapFactory returns null, and setImageBitmap then leaves
    // the signature image empty.
    val signatureImage = BitmapFactory.decodeByteArray(signatureByteArray, 0, bitmapSize, options)
    // Canadian merchants get the Canada-specific banner artwork; every other merchant gets the
    // default one.
    val bannerImageId = if (rendering.isCanadaMerchant) {
      R.drawable.virtual_square_card_banner_ca
    } else {
      R.drawable.virtual_square_card_banner
    }
    bannerImage.setImageResource(bannerImageId)

    // The business name goes through BusinessNameFormatter, and only the formatted text is shown.
    businessNameLabel.text = BusinessNameFormatter.formatBusinessName(rendering.businessName)
      .text
    holderNameLabel.text = rendering.cardData.name_on_card
    signature.setImageBitmap(signatureImage)
  }
}
