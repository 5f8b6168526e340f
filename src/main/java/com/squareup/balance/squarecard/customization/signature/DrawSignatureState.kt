package com.squareup.balance.squarecard.customization.signature

import android.graphics.Bitmap
import android.os.Parcelable
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import com.squareup.protos.client.bizbank.Stamp
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * @property bitmapToDecode Bitmap set by [decode].
 * @property latestSignatureSnapshot The user's current signature view snapshot, set by [decode].
 */
@Parcelize
data class DrawSignatureState(
  val stampsCustomizationStatus: StampsStatus = StampsStatus.Checking,
  val signatureSnapshotToRestore: DrawSignatureSnapshot = DrawSignatureSnapshot.EMPTY,
  val stamp: Stamp? = null,
  // A new unique key is generated whenever the bitmap worker should fire again.
  val bitmapWorkerKey: String = generateNewKey(),
  val screenState: DrawSignatureScreenState = DrawSignatureScreenState.DisplayingSignature
) : Parcelable {

  /**
   * These body vars are not parcelled and sit outside equals and copy(), so any copy starts with
   * null and EMPTY.
   */
  @IgnoredOnParcel
  var bitmapToDecode: Bitmap? = null

  @IgnoredOnParcel
  var latestSignatureSnapshot = DrawSignatureSnapshot.EMPTY

  sealed class DrawSignatureScreenState : Parcelable {
    @Parcelize internal object DisplayingSignature : DrawSignatureScreenState()

    @Parcelize internal object DisplayingStampSelector : DrawSignatureScreenState()
  }

  /**
   * Clears the restore snapshot and keeps the other constructor fields; the body vars reset in the
   * copy.
   */
  internal fun cardCustomizationRestored() = copy(
      signatureSnapshotToRestore = DrawSignatureSnapshot.EMPTY
  )
}
