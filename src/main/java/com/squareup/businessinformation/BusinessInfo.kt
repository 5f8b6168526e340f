/*
 * Holds a merchant's business profile as an immutable value that can become a
 * MerchantProfileSnapshot or travel through an Android Parcel. toSnapshot groups the flat contact
 * fields into a ContactInfo and turns the optional logo file into an image wrapper. writeToParcel
 * and CREATOR.createFromParcel work as a pair. The writer emits each field in a fixed sequence,
 * and the reader consumes them by position in that same sequence, so adding, removing or
 * reordering a field must change both together.
 */
package com.squareup.businessinformation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.address.Address
import com.squareup.merchantprofile.ContactInfo
import com.squareup.merchantprofile.MerchantProfileLocalImageWrapper
import com.squareup.merchantprofile.MerchantProfileSnapshot
import java.io.File

data class BusinessInfo(
  val appearInMarket: Boolean,
  val businessName: String,
  val nickname: String,
  val profileImageUrl: String?,
  val featuredImageUrl: String?,
  val featuredImageWidth: Int,
  val featuredImageHeight: Int,
  val logo: File?,
  val mobileBusiness: Boolean,
  val cardColor: Int,
  val businessAddress: Address,
  val phone: String?,
  val email: String?,
  val website: String?,
  val twitter: String?,
  val facebook: String?,
  val instagram: String?,
  val businessBio: String?,
  val publishItems: Boolean,
  val photoOnReceipt: Boolean,
  val pendingFeaturedImage: Uri?,
  val pendingFeaturedImageWidth: Int,
  val pendingFeaturedImageHeight: Int,
  val timeZone: String?,
  val preferredLanguage: String
) : Parcelable {
  /**
   * Builds the snapshot by position. The second image wrapper passed is always NotPresent, and
   * ContactInfo receives phone, email, facebook, twitter, website, instagram, an order that
   * differs from the property order here.
   */
  fun toSnapshot(): MerchantProfileSnapshot {
    // A null logo becomes NotPresent, and a non-null file becomes Present wrapping that file.
    val logoImageWrapper = logo?.let { MerchantProfileLocalImageWrapper.Present(it) }
        ?: MerchantProfileLocalImageWrapper.NotPresent

    return MerchantProfileSnapshot(
        appearInMarket, businessName, nickname, profileImageUrl, featuredImageUrl,
        featuredImageWidth, featuredImageHeight, logoImageWrapper, MerchantProfileLocalImageWrapper.NotPresent,
        mobileBusiness, cardColor, businessAddress,
        ContactInfo(phone, email, facebook, twitter, website, instagram), businessBio, publishItems, photoOnReceipt,
        pendingFeaturedImage, pendingFeaturedImageWidth, pendingFeaturedImageHeight, timeZone,
        preferredLanguage
    )
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Booleans are stored as 1 or 0, and the reader turns any nonzero int back into true.
    parcel.writeInt(if (this.appearInMarket) 1 else 0)
    parcel.writeString(this.businessName)
    parcel.writeString(this.nickname)
    parcel.writeString(this.profileImageUrl)
    parcel.writeString(this.featuredImageUrl)
    parcel.writeInt(this.featuredImageWidth)
    parcel.writeInt(this.featuredImageHeight)
    // The File goes through Java serialization, null included, and is cast back to File? on read.
    parcel.writeSerializable(this.logo)
    parcel.writeInt(if (this.mobileBusiness) 1 else 0)
    parcel.writeInt(this.cardColor)
    parcel.writeParcelable(this.businessAddress, flags)
    parcel.writeString(this.phone)
    parcel.writeString(this.email)
    parcel.writeString(this.website)
    parcel.writeString(this.twitter)
    parcel.writeString(this.facebook)
    parcel.writeString(this.instagram)
    parcel.writeString(this.businessBio)
    parcel.writeInt(if (this.publishItems) 1 else 0)
    parcel.writeInt(if (this.photoOnReceipt) 1 else 0)
    parcel.writeParcelable(this.pendingFeaturedImage, flags)
    parcel.writeInt(this.pendingFeaturedImageWidth)
    parcel.writeInt(this.pendingFeaturedImageHeight)
    parcel.writeString(timeZone)
    parcel.writeString(this.preferredLanguage)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<BusinessInfo> = object : Parcelable.Creator<BusinessInfo> {
      // Reads fields in exactly the write order, using BusinessInfo's class loader to resolve
      // Address and Uri. The non-null assertions on businessName, nickname, businessAddress and
      // preferredLanguage throw if the parcel holds null in those slots.
      override fun createFromParcel(parcel: Parcel) = BusinessInfo(
          parcel.readInt() != 0,
          parcel.readString()!!, parcel.readString()!!,
          parcel.readString(), parcel.readString(), parcel.readInt(),
          parcel.readInt(), parcel.readSerializable() as File?, parcel.readInt() != 0,
          parcel.readInt(), parcel.readParcelable<Address>(
          BusinessInfo::class.java.classLoader
      )!!,
          parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readInt() != 0,
          parcel.readInt() != 0, parcel.readParcelable<Uri>(
          BusinessInfo::class.java.classLoader
      ), parcel.readInt(),
          parcel.readInt(), parcel.readString(), parcel.readString()!!
      )


      // Returns a null-filled array of the requested size for the framework to populate.
      override fun newArray(size: Int): Array<BusinessInfo?> = arrayOfNulls(size)
    }
  }
}
