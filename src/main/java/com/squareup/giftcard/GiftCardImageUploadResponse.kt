package com.squareup.giftcard

import com.squareup.server.SimpleResponse

/** The answer to uploading an eGift card design: where the image is now kept. */
class GiftCardImageUploadResponse(
  success: Boolean,
  val url: String
) : SimpleResponse(success)
