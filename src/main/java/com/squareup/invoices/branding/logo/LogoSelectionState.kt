/*
 * Sealed, parcelable states for the logo selection screen, so the current state can be saved to a
 * Parcel and restored; most variants carry the current framed and full-width logo URLs so they
 * stay known through uploads, removals, picking and errors.
 */
package com.squareup.invoices.branding.logo

import android.os.Parcelable
import com.squareup.invoices.branding.logo.util.LogoSource
import com.squareup.receiving.FailureMessage
import kotlinx.parcelize.Parcelize

/** Possible states of the logo selection screen UI. */
sealed class LogoSelectionState : Parcelable {
  @Parcelize
  data class Empty(
    val dialogInfo: DialogInfo = DialogInfo.NONE
  ) : LogoSelectionState()

  /**
   * Either URL may be null, and both default to null.
   */
  @Parcelize
  data class Uploaded(
    val dialogInfo: DialogInfo = DialogInfo.NONE,
    val framedLogoUrl: String? = null,
    val fullWidthLogoUrl: String? = null
  ) : LogoSelectionState()

  /**
   * The logo being uploaded is held as a content URI String plus its LogoType, alongside the
   * current URLs.
   */
  @Parcelize
  data class Uploading(
    val currentFramedLogoUrl: String? = null,
    val currentFullWidthLogoUrl: String? = null,
    val logoToUploadContentUri: String,
    val logoToUploadType: LogoType
  ) : LogoSelectionState()

  /**
   * Unlike the other variants, the URLs have no defaults and must be passed explicitly, even when
   * null.
   */
  @Parcelize
  data class ErrorDialog(
    val message: FailureMessage,
    val currentFramedLogoUrl: String?,
    val currentFullWidthLogoUrl: String?
  ) : LogoSelectionState()

  /**
   * Keeps the current URLs while recording which LogoType is being removed.
   */
  @Parcelize
  data class Removing(
    val currentFramedLogoUrl: String? = null,
    val currentFullWidthLogoUrl: String? = null,
    val logoToRemove: LogoType
  ) : LogoSelectionState()

  /**
   * The dialogInfo and logoSource values have no defaults, so every construction must supply them.
   */
  @Parcelize
  data class PickingLogo(
    val dialogInfo: DialogInfo,
    val framedLogoUrl: String? = null,
    val fullWidthLogoUrl: String? = null,
    val logoSource: LogoSource
  ) : LogoSelectionState()

  /** Fetching the merchant profile to get the current logos. */
  @Parcelize
  object FetchingMerchantProfile : LogoSelectionState()

  /** Show the error dialog for failed attempt to load merchant profile. */
  @Parcelize
  data class ShowFetchMerchantProfileErrorDialog(val message: FailureMessage) : LogoSelectionState()
}
