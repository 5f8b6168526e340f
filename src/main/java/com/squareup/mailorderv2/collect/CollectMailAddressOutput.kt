/*
 * Results of the address step: either going back, or submitting the entered contact info.
 */
package com.squareup.mailorderv2.collect

import com.squareup.mailorderv2.ContactInfo

sealed class CollectMailAddressOutput {

  object BackFromCollectMailAddress : CollectMailAddressOutput()
  data class SubmitMailAddress(val contactInfo: ContactInfo) : CollectMailAddressOutput()
}
