/*
 * ReceiptProps carries everything a receipt step needs about one payment: identifiers, display
 * flags, locale, receipt configuration, and a set of sealed choices for the customer, email and
 * SMS defaults, SMS marketing and opt-in prompts. Two public flags are worked out once from
 * receiptConfiguration when the object is built, rather than passed in. Every nested sealed family
 * except SmsMarketingConfig is Parcelable, and each subtype parcels itself by hand: writeToParcel
 * writes its fields in a fixed order and its CREATOR reads them back in that same order. Singleton
 * subtypes write one int and read it back, then return the same object.
 */
package com.squareup.checkoutflow.receipt

import android.os.Parcel
import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/**
 * As a data class, equals, hashCode and copy cover only the constructor properties; the body
 * properties below are left out of equality, but copy rebuilds them because it runs the
 * constructor again.
 */
data class ReceiptProps(
  val serverId: String?,
  val paymentId: String?,
  val isPaymentComplete: Boolean,
  val canClickAnywhereToContinue: Boolean,
  val showAddCardButton: Boolean,
  val countryCode: CountryCode,
  val displayName: String?,
  val receiptConfiguration: ReceiptConfiguration,
  val smsMarketingConfig: SmsMarketingConfig,
  val buyerLocale: Locale,
  val shouldSkipReceiptSelection: Boolean,
  val paymentTypeInfo: PaymentTypeInfo,
  val receiptInfo: ReceiptInfo,
  val customerForPayment: CustomerForPayment,
  val emailReceiptDefaults: EmailReceiptDefaults,
  val smsReceiptDefaults: SmsReceiptDefaults,
  val showCcpaNotice: Boolean,
  val emailOptInConfig: EmailOptInConfig,
  val printedReceiptData: PrintedReceiptData?,
  val orderNotificationsOptInConfig: OrderNotificationsOptInConfig
) {
  /**
   * The safe cast gives null for any ReceiptConfiguration that is not ReceiptEnabled, so both
   * flags below fall back to false in that case.
   */
  private val receiptEnabled: ReceiptEnabled? = receiptConfiguration as? ReceiptEnabled
  val showCustomerButton = receiptEnabled?.supportsAddCustomer ?: false
  val supportsSms = receiptEnabled?.supportsSms ?: false

  /**
   * Separates a payment with no customer from one with a customer; HasCustomer can still hold a
   * null contact.
   */
  sealed class CustomerForPayment : Parcelable {
    object NoCustomer : CustomerForPayment() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Writes the int 1 so the singleton leaves a known marker in the parcel; createFromParcel
        // must read it back, or any values written after it in the same parcel would be read from
        // the wrong offset.
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<NoCustomer> = object : Parcelable.Creator<NoCustomer> {
        override fun createFromParcel(parcel: Parcel): NoCustomer {
          // The value is read only to consume the marker written by writeToParcel; it is not
          // checked.
          parcel.readInt()
          return NoCustomer
        }

        override fun newArray(size: Int): Array<NoCustomer?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class HasCustomer(val customerContact: Contact?) : CustomerForPayment() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // writeParcelable also handles a null contact, and readParcelable then returns null, so
        // HasCustomer(null) survives the round trip.
        out.writeParcelable(customerContact, flags)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HasCustomer> = object : Parcelable.Creator<HasCustomer> {
          // The class loader of HasCustomer is passed so the Contact class can be found when the
          // parcel is unpacked.
          override fun createFromParcel(parcel: Parcel): HasCustomer =
            HasCustomer(parcel.readParcelable<Contact>(HasCustomer::class.java.classLoader))

          override fun newArray(size: Int): Array<HasCustomer?> {
            return arrayOfNulls(size)
          }
        }
      }
    }
  }

  sealed class EmailReceiptDefaults : Parcelable {
    /**
     * Defaults to null, and NoEmailReceiptDefault keeps that default; the other two subtypes
     * override it with their stored string.
     */
    open val maybeEmailAddress: String? = null

    data class ObfuscatedEmailReceiptDefault(
      val obfuscatedEmailAddress: String,
      val emailId: String
    ) : EmailReceiptDefaults() {
      override val maybeEmailAddress = obfuscatedEmailAddress

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // The field order here must match the reads in createFromParcel: address first, then
        // emailId.
        out.writeString(obfuscatedEmailAddress)
        out.writeString(emailId)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObfuscatedEmailReceiptDefault> = object : Parcelable.Creator<ObfuscatedEmailReceiptDefault> {
          override fun createFromParcel(parcel: Parcel): ObfuscatedEmailReceiptDefault {
            // The !! throws if the parcel holds a null string; writeToParcel never writes one,
            // because both constructor properties are non-null.
            val obfuscatedEmailAddress = parcel.readString()!!
            val emailId = parcel.readString()!!
            return ObfuscatedEmailReceiptDefault(obfuscatedEmailAddress, emailId)
          }

          override fun newArray(size: Int): Array<ObfuscatedEmailReceiptDefault?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Holds a single address, parcelled as one string.
     */
    data class ValidEmailReceiptDefault(val emailAddress: String) : EmailReceiptDefaults() {
      override val maybeEmailAddress = emailAddress

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeString(emailAddress)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidEmailReceiptDefault> = object : Parcelable.Creator<ValidEmailReceiptDefault> {
          override fun createFromParcel(parcel: Parcel): ValidEmailReceiptDefault {
            val emailAddress = parcel.readString()!!
            return ValidEmailReceiptDefault(emailAddress)
          }

          override fun newArray(size: Int): Array<ValidEmailReceiptDefault?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Leaves maybeEmailAddress as null and, like the other singletons, parcels only a marker int.
     */
    object NoEmailReceiptDefault : EmailReceiptDefaults() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<NoEmailReceiptDefault> = object : Parcelable.Creator<NoEmailReceiptDefault> {
        override fun createFromParcel(parcel: Parcel): NoEmailReceiptDefault {
          parcel.readInt()
          return NoEmailReceiptDefault
        }

        override fun newArray(size: Int): Array<NoEmailReceiptDefault?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Mirrors EmailReceiptDefaults, with a phone number and phoneId in place of the email fields.
   */
  sealed class SmsReceiptDefaults : Parcelable {
    open val maybePhoneNumber: String? = null

    data class ObfuscatedSmsReceiptDefault(
      val obfuscatedPhoneNumber: String,
      val phoneId: String
    ) : SmsReceiptDefaults() {
      override val maybePhoneNumber = obfuscatedPhoneNumber

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // The number is written before phoneId, and createFromParcel reads them back in that
        // order.
        out.writeString(obfuscatedPhoneNumber)
        out.writeString(phoneId)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObfuscatedSmsReceiptDefault> = object : Parcelable.Creator<ObfuscatedSmsReceiptDefault> {
          override fun createFromParcel(parcel: Parcel): ObfuscatedSmsReceiptDefault {
            // The !! holds for the same reason as in the email subtype: both fields are written as
            // non-null strings.
            val obfuscatedPhoneNumber = parcel.readString()!!
            val phoneId = parcel.readString()!!
            return ObfuscatedSmsReceiptDefault(obfuscatedPhoneNumber, phoneId)
          }

          override fun newArray(size: Int): Array<ObfuscatedSmsReceiptDefault?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    data class ValidSmsReceiptDefault(val phoneNumber: String) : SmsReceiptDefaults() {
      override val maybePhoneNumber = phoneNumber

      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeString(phoneNumber)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidSmsReceiptDefault> = object : Parcelable.Creator<ValidSmsReceiptDefault> {
          override fun createFromParcel(parcel: Parcel): ValidSmsReceiptDefault {
            val phoneNumber = parcel.readString()!!
            return ValidSmsReceiptDefault(phoneNumber)
          }

          override fun newArray(size: Int): Array<ValidSmsReceiptDefault?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Leaves maybePhoneNumber as null and parcels only the marker int.
     */
    object NoSmsReceiptDefault : SmsReceiptDefaults() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<NoSmsReceiptDefault> = object : Parcelable.Creator<NoSmsReceiptDefault> {
        override fun createFromParcel(parcel: Parcel): NoSmsReceiptDefault {
          parcel.readInt()
          return NoSmsReceiptDefault
        }

        override fun newArray(size: Int): Array<NoSmsReceiptDefault?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * This base class and SmsMarketingDisabled do not implement Parcelable; only SmsMarketingEnabled
   * can be written to a parcel.
   */
  sealed class SmsMarketingConfig {
    object SmsMarketingDisabled : SmsMarketingConfig()
    data class SmsMarketingEnabled(val paymentToken: String?) : SmsMarketingConfig(), Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // writeString and readString both allow null, so a null paymentToken comes back as null.
        out.writeString(paymentToken)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsMarketingEnabled> = object : Parcelable.Creator<SmsMarketingEnabled> {
          override fun createFromParcel(parcel: Parcel): SmsMarketingEnabled = SmsMarketingEnabled(parcel.readString())

          override fun newArray(size: Int): Array<SmsMarketingEnabled?> = arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Chooses between showing no email opt-in and showing one with the given checkbox text.
   */
  sealed class EmailOptInConfig : Parcelable {
    object NoEmailOptIn : EmailOptInConfig() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<NoEmailOptIn> = object : Parcelable.Creator<NoEmailOptIn> {
        override fun createFromParcel(parcel: Parcel): NoEmailOptIn {
          parcel.readInt()
          return NoEmailOptIn
        }

        override fun newArray(size: Int): Array<NoEmailOptIn?> = arrayOfNulls(size)
      }
    }

    data class ShowEmailOptIn(val checkboxCopy: TextModel<CharSequence>) : EmailOptInConfig() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // The text model is parcelled together with its class name, so it can be rebuilt on read
        // with the class loader below.
        out.writeParcelable(checkboxCopy, flags)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowEmailOptIn> = object : Parcelable.Creator<ShowEmailOptIn> {
          // The !! makes unparcelling fail if the stored text model is null, which writeToParcel
          // cannot produce because checkboxCopy is non-null.
          override fun createFromParcel(parcel: Parcel): ShowEmailOptIn = ShowEmailOptIn(
            parcel.readParcelable<TextModel<CharSequence>>(ShowEmailOptIn::class.java.classLoader)!!
          )

          override fun newArray(size: Int): Array<ShowEmailOptIn?> = arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Chooses between showing no order-notification opt-in and showing one tied to a billClientId.
   */
  sealed class OrderNotificationsOptInConfig : Parcelable {
    object NoOrderNotificationsOptIn : OrderNotificationsOptInConfig() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<NoOrderNotificationsOptIn> =
        object : Parcelable.Creator<NoOrderNotificationsOptIn> {
          override fun createFromParcel(parcel: Parcel): NoOrderNotificationsOptIn {
            parcel.readInt()
            return NoOrderNotificationsOptIn
          }

          override fun newArray(size: Int): Array<NoOrderNotificationsOptIn?> = arrayOfNulls(size)
        }
    }

    data class ShowOrderNotificationsOptIn(val billClientId: String) : OrderNotificationsOptInConfig() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // billClientId is the only field, so it is the whole parcelled state of this subtype.
        out.writeString(billClientId)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowOrderNotificationsOptIn> = object : Parcelable.Creator<ShowOrderNotificationsOptIn> {
          // Reads the one string back; the !! relies on writeToParcel having written a non-null
          // billClientId.
          override fun createFromParcel(parcel: Parcel): ShowOrderNotificationsOptIn = ShowOrderNotificationsOptIn(parcel.readString()!!)

          override fun newArray(size: Int): Array<ShowOrderNotificationsOptIn?> = arrayOfNulls(size)
        }
      }
    }
  }
}
