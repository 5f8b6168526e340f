/*
 * Input to the address step: the starting contact info, the screen configuration, and a warning
 * that defaults to None.
 */
package com.squareup.mailorderv2.collect

import com.squareup.mailorderv2.AddressScreenConfiguration
import com.squareup.mailorderv2.ContactInfo

data class CollectMailAddressProps(
  val contactInfo: ContactInfo,
  val addressScreenConfiguration: AddressScreenConfiguration,
  val warningToDisplay: WarningToDisplay = WarningToDisplay.None,
)
