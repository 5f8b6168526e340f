package com.squareup.merchantprofile

import android.net.Uri
import com.squareup.address.Address

/** The business profile as edited, handed whole to the updater that saves it. */
data class MerchantProfileSnapshot(
  val appearInMarket: Boolean,
  val businessName: String?,
  val nickname: String?,
  val profileImageUrl: String?,
  val featuredImageUrl: String?,
  val featuredImageWidth: Int,
  val featuredImageHeight: Int,
  val logo: MerchantProfileLocalImageWrapper,
  val logoBanner: MerchantProfileLocalImageWrapper,
  val mobileBusiness: Boolean,
  val cardColor: Int,
  val address: Address?,
  val contactInfo: ContactInfo?,
  val description: String?,
  val publishItems: Boolean,
  val photoOnReceipt: Boolean,
  val pendingFeaturedImage: Uri?,
  val pendingFeaturedImageWidth: Int,
  val pendingFeaturedImageHeight: Int,
  val timeZone: String?,
  val preferredLanguage: String?
)
