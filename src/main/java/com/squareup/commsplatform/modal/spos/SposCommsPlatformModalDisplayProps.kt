/*
 * Carries what the modal display workflow needs to start: a placement id and a non-empty carousel.
 * The subtype alone decides whether the intro dialog is shown.
 */
package com.squareup.commsplatform.modal.spos

import android.os.Parcelable
import com.squareup.commsplatform.modal.spos.SposModalCarousel.NonEmptySposModalCarousel
import com.squareup.commsplatform.modal.spos.SposModalCarousel.NonEmptySposModalCarousel.NonEmptySposModalCarouselWithDialog
import kotlinx.android.parcel.Parcelize

sealed class SposCommsPlatformModalDisplayProps : Parcelable {
  abstract val placementId: String
  abstract val showIntroDialog: Boolean
  abstract val nonEmptySposModalCarousel: NonEmptySposModalCarousel

  @Parcelize
  data class ShowCarouselProps(
    override val placementId: String,
    override val nonEmptySposModalCarousel: NonEmptySposModalCarousel
  ) : SposCommsPlatformModalDisplayProps() {
    /**
     * Fixed to false, so this subtype never shows the intro dialog.
     */
    override val showIntroDialog: Boolean get() = false
  }

  @Parcelize
  data class ShowDialogAndCarouselProps(
    override val placementId: String,
    override val nonEmptySposModalCarousel: NonEmptySposModalCarouselWithDialog
  ) : SposCommsPlatformModalDisplayProps() {
    /**
     * Fixed to true; the narrower carousel type in the constructor guarantees dialog content
     * whenever the dialog is shown.
     */
    override val showIntroDialog: Boolean get() = true
  }
}
