package com.squareup.merchantprofile

import java.io.File

/**
 * A profile image as picked on this device: none picked, a new image in [Present.file], or the
 * existing image to be removed.
 */
sealed class MerchantProfileLocalImageWrapper {
  object NotPresent : MerchantProfileLocalImageWrapper()

  object RemoveImage : MerchantProfileLocalImageWrapper()

  data class Present(val file: File) : MerchantProfileLocalImageWrapper()
}
