/*
 * Declares the screen-level state shared by legacy order entry views: library search flags, an
 * edit-or-sale interaction mode, fly-by animation data, a cash drawer dialog flag and a pending
 * ticket-saved alert. Several values come in two forms, a current value and an Observable of
 * changes, so views can either read them once or subscribe. FlyByAnimationData holds what is
 * needed to animate an item or discount from its source view. It can be written to and read back
 * from a Bundle.
 */
package com.squareup.orderentry

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.util.Device
import com.squareup.util.DeviceScreenSizeInfo
import io.reactivex.Observable
import mortar.bundler.Bundler

interface LegacyOrderEntryScreenState {
  val bundler: Bundler?

  var lastItemEntryMethod: ItemEntryMethod?

  fun hasLibrarySearchText(): Boolean

  /** @see hasLibrarySearchText  */
  fun setHasLibrarySearchText(hasSearchText: Boolean)

  fun isLibrarySearchActive(): Boolean

  fun librarySearchIsActive(): Observable<Boolean>

  fun setLibrarySearchActive(isActive: Boolean)

  fun startEditing()

  fun endEditing()

  fun interactionMode(): Observable<InteractionMode>

  val interactionMode: InteractionMode

  val isInteractionModeAnimating: Boolean

  fun interactionModeIsAnimating(): Observable<Boolean>

  fun setInteractionModeAnimating(isAnimating: Boolean)

  val flyByAnimationData: FlyByAnimationData?

  fun isFlyByAnimationEnqueued(): Boolean

  fun enqueueFlyByAnimationForItem(
    abbreviation: String?,
    color: String?,
    sourceView: View?
  )

  fun enqueueFlyByAnimationForDiscount(
    sourceView: View?,
    useDiscountDrawable: Boolean
  )

  fun clearFlyByAnimationData()

  fun isShowingCashDrawerDialog(): Boolean

  /** @see isShowingCashDrawerDialog
   */
  fun setShowingCashDrawerDialog(showing: Boolean)

  fun ticketSavedAlertIsPending(): Observable<Boolean>

  fun setPendingTicketSavedAlert()

  fun clearPendingTicketSavedAlert()

  /** Differentiates between item entry paths  */
  enum class ItemEntryMethod {
    CLICKED, LONG_CLICKED, SCANNED
  }

  enum class InteractionMode {
    EDIT, SALE
  }

  class FlyByAnimationData {
    var sourcePosition: IntArray? = null
      private set
    /**
     * sourceSize and quantity both start at zero, the no-animation value.
     */
    var sourceSize = NO_ANIMATION_QUANTITY
      private set
    var quantity = NO_ANIMATION_QUANTITY
    private var color: String? = null
    private var abbreviation: String? = null
    private var drawable: Drawable? = null

    /**
     * Only the source position decides usability; a zero size or a missing abbreviation does not.
     */
    fun hasUsableData(): Boolean {
      return sourcePosition != null
    }

    /**
     * A stored thumbnail wins. Otherwise a null abbreviation yields the discount placeholder, and
     * a present one yields an item placeholder built from the abbreviation and color.
     */
    fun getDrawable(context: Context): Drawable {
      return drawable ?: if (abbreviation == null) {
        ItemPlaceholderDrawable.forDiscount(context)
      } else {
        ItemPlaceholderDrawable.forItem(abbreviation, color, context)
      }
    }

    fun setData(
      abbreviation: String?,
      color: String?,
      thumbnailDrawable: Drawable?,
      sourcePosition: IntArray?,
      sourceSize: Int
    ) {
      this.abbreviation = abbreviation
      this.color = color
      drawable = thumbnailDrawable
      this.sourcePosition = sourcePosition
      this.sourceSize = sourceSize
    }

    /**
     * quantity is left as it is; clearQuantity resets it separately.
     */
    fun clearData() {
      color = null
      abbreviation = null
      drawable = null
      sourcePosition = null
      sourceSize = -1
    }

    /**
     * The drawable is not read back, so after load getDrawable falls back to a placeholder.
     * Missing int keys read as zero.
     */
    fun load(bundle: Bundle) {
      sourcePosition = bundle.getIntArray(SOURCE_POSITION_KEY)
      sourceSize = bundle.getInt(SOURCE_SIZE_KEY)
      quantity = bundle.getInt(QUANTITY_KEY)
      color = bundle.getString(COLOR_KEY)
      abbreviation = bundle.getString(ABBREVIATION_KEY)
    }

    /**
     * Only the position, size, quantity and two strings are written. The drawable is cleared
     * afterward, matching what load can restore.
     */
    fun save(bundle: Bundle) {
      bundle.putIntArray(SOURCE_POSITION_KEY, sourcePosition)
      bundle.putInt(SOURCE_SIZE_KEY, sourceSize)
      bundle.putInt(QUANTITY_KEY, quantity)
      bundle.putString(COLOR_KEY, color)
      bundle.putString(ABBREVIATION_KEY, abbreviation)
      drawable = null
    }

    fun hasQuantityToAnimate(): Boolean {
      return quantity != NO_ANIMATION_QUANTITY
    }

    fun clearQuantity() {
      quantity = NO_ANIMATION_QUANTITY
    }

    companion object {
      private const val NO_ANIMATION_QUANTITY = 0
      private const val SOURCE_POSITION_KEY = "SOURCE_POSITION_KEY"
      private const val SOURCE_SIZE_KEY = "SOURCE_SIZE_KEY"
      private const val QUANTITY_KEY = "QUANTITY_KEY"
      private const val COLOR_KEY = "COLOR_KEY"
      private const val ABBREVIATION_KEY = "ABBREVIATION_KEY"
      @JvmStatic fun buildEmptyAnimationData(): FlyByAnimationData {
        return FlyByAnimationData()
      }

      /**
       * && binds tighter than ||, so this is true for any phone and for a tablet only in portrait;
       * a tablet in landscape returns false.
       */
      @JvmStatic fun supportsFlyByAnimations(device: Device): Boolean {
        val screenSize: DeviceScreenSizeInfo = device.currentScreenSize
        return screenSize.isPhone() || screenSize.isTablet() &&
            screenSize.isPortrait()
      }
    }
  }

  companion object {
    const val FAVORITES_GRID_EDIT_MODE_ENTERED = "Favorites Grid Edit Mode Entered"
  }
}
