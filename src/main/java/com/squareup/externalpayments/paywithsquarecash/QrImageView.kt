package com.squareup.externalpayments.paywithsquarecash

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import okio.ByteString

/** Shows a QR code sent as an encoded image. */
class QrImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

  /** Shows the image [bytes] encode; nothing where there are none or they don't decode. */
  fun setImageByteString(bytes: ByteString?) {
    if (bytes == null) {
      setImageDrawable(null)
      return
    }
    val data = bytes.toByteArray()
    setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.size))
  }
}
