/*
 * Defines the states the setup guide can be rendered in, and makes each one Parcelable by hand so
 * it can be written to and rebuilt from an Android Parcel. Each data class writes its content list
 * as a count followed by the items, then its progress and flags as ints, and its CREATOR reads the
 * same values back in the same order. The two singleton states write one int, which their creator
 * reads and discards. No value identifying the subtype is written, so the reader must call the
 * CREATOR of the state that was written. The two extension functions at the end build the
 * ContentScreenData these states carry from SetupGuideContent.
 */
package com.squareup.setupguide

import android.os.Parcel
import android.os.Parcelable

/**
 * The state that is rendered by the setup guide.
 *
 * States that don't carry a value for [content], [progress], [canShowOverflowMenu],
 * [showIntroCard], [showOrderReaderCard] or [showSubscriptionUpgradeCard] fall back to an empty
 * list, zero or false.
 */
sealed class SetupGuideState : Parcelable {

  /** The setup guide is loading */
  object Loading : SetupGuideState() {

    /**
     * Writes only a single int, so the parcel holds one value and no state; it is enough for
     * createFromParcel to consume and return the singleton.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The value is the same one LoadFailed writes, so it cannot be used to tell the two
      // singletons apart.
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField final val CREATOR: Parcelable.Creator<Loading> =
      object : Parcelable.Creator<Loading> {

        override fun createFromParcel(parcel: Parcel): Loading {
          // Consumes the int written by writeToParcel so the parcel position ends up past this
          // state's data; the value itself is ignored.
          parcel.readInt()
          return Loading
        }

        override fun newArray(size: Int): Array<Loading?> {
          return arrayOfNulls(size)
        }
      }
  }

  /** The setup guide failed to load properly */
  object LoadFailed : SetupGuideState() {

    /**
     * Same layout as Loading: one int, read back and discarded by its creator.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField final val CREATOR: Parcelable.Creator<LoadFailed> =
      object : Parcelable.Creator<LoadFailed> {

        override fun createFromParcel(parcel: Parcel): LoadFailed {
          parcel.readInt()
          return LoadFailed
        }

        override fun newArray(size: Int): Array<LoadFailed?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * The setup guide is being viewed.
   */
  data class ViewingSetupGuide(
    override val content: List<ContentScreenData>,
    override val progress: Int,
    override val canShowOverflowMenu: Boolean,
    override val showIntroCard: Boolean,
    override val showOrderReaderCard: Boolean,
    override val showSubscriptionUpgradeCard: Boolean
  ) : SetupGuideState() {
    /**
     * Layout is content count, each item, progress, then the four flags in declaration order;
     * createFromParcel must read in exactly this order, so adding or reordering a field means
     * changing both methods together.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The count comes first so the reader knows how many items follow; an empty list writes 0
      // and the read loop then runs zero times.
      parcel.writeInt(this.content.size)
      for (cardScreenData in this.content) {
        cardScreenData.writeToParcel(parcel, flags)
      }
      parcel.writeInt(this.progress)
      // Booleans are stored as ints, 1 for true and 0 for false.
      parcel.writeInt(if (this.canShowOverflowMenu) 1 else 0)
      parcel.writeInt(if (this.showIntroCard) 1 else 0)
      parcel.writeInt(if (this.showOrderReaderCard) 1 else 0)
      parcel.writeInt(if (this.showSubscriptionUpgradeCard) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField final val CREATOR: Parcelable.Creator<ViewingSetupGuide> =
        object : Parcelable.Creator<ViewingSetupGuide> {

          /** Creates an instance from a [Parcel] */
          override fun createFromParcel(parcel: Parcel): ViewingSetupGuide {
            // Builds a fresh mutable list, filled one item per count read below, each item through
            // the ContentScreenData creator.
            val content: MutableList<ContentScreenData> = ArrayList<ContentScreenData>()
            val countContent: Int = parcel.readInt()
            for (i: Int in 0 until countContent) {
              content.add(ContentScreenData.CREATOR.createFromParcel(parcel))
            }

            val progress: Int = parcel.readInt()
            // Any nonzero int reads back as true, so a written 1 gives true and a written 0 gives
            // false.
            val canShowOverflowMenu: Boolean = parcel.readInt() != 0
            val showIntroCard: Boolean = parcel.readInt() != 0
            val showOrderReaderCard: Boolean = parcel.readInt() != 0
            val showSubscriptionUpgradeCard: Boolean = parcel.readInt() != 0

            return ViewingSetupGuide(
                content = content,
                progress = progress,
                canShowOverflowMenu = canShowOverflowMenu,
                showIntroCard = showIntroCard,
                showOrderReaderCard = showOrderReaderCard,
                showSubscriptionUpgradeCard = showSubscriptionUpgradeCard
            )
          }

          override fun newArray(size: Int): Array<ViewingSetupGuide?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * A pre-check for [selectedItem] is being verified.
   */
  data class VerifyingPreCheck(
    override val content: List<ContentScreenData>,
    override val progress: Int,
    override val showIntroCard: Boolean,
    override val showOrderReaderCard: Boolean,
    val selectedItem: ContentScreenData
  ) : SetupGuideState() {
    /**
     * Layout is content count, each item, progress, showIntroCard, showOrderReaderCard, then
     * selectedItem. canShowOverflowMenu and showSubscriptionUpgradeCard are not written, so after
     * a round trip they still come from the base defaults.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(this.content.size)
      for (cardScreenData in this.content) {
        cardScreenData.writeToParcel(parcel, flags)
      }
      parcel.writeInt(this.progress)
      parcel.writeInt(if (this.showIntroCard) 1 else 0)
      parcel.writeInt(if (this.showOrderReaderCard) 1 else 0)
      // The selected item is written inline after the flags, so the reader must read it last.
      selectedItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField final val CREATOR: Parcelable.Creator<VerifyingPreCheck> =
        object : Parcelable.Creator<VerifyingPreCheck> {

          /** Creates an instance from a [Parcel] */
          override fun createFromParcel(parcel: Parcel): VerifyingPreCheck {
            val content: MutableList<ContentScreenData> = ArrayList<ContentScreenData>()
            val countContent: Int = parcel.readInt()
            for (i: Int in 0 until countContent) {
              content.add(ContentScreenData.CREATOR.createFromParcel(parcel))
            }

            val progress: Int = parcel.readInt()
            val showIntroCard: Boolean = parcel.readInt() != 0
            val showOrderReaderCard: Boolean = parcel.readInt() != 0
            // Reads selectedItem last, matching its position in writeToParcel.
            val selectedItem: ContentScreenData = ContentScreenData.CREATOR.createFromParcel(parcel)

            return VerifyingPreCheck(
                content = content,
                progress = progress,
                showIntroCard = showIntroCard,
                showOrderReaderCard = showOrderReaderCard,
                selectedItem = selectedItem
            )
          }

          override fun newArray(size: Int): Array<VerifyingPreCheck?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * The setup guide is displaying a pre-check dialog.
   */
  data class ViewingSetupGuidePreCheckDialog(
    override val content: List<ContentScreenData>,
    override val progress: Int,
    override val showIntroCard: Boolean,
    override val showOrderReaderCard: Boolean,
    val preCheckScreenData: ContentScreenData.PreCheckScreenData
  ) : SetupGuideState() {
    /**
     * Layout matches VerifyingPreCheck except that the trailing item is the PreCheckScreenData, so
     * the reader uses that class's creator for the final value.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(this.content.size)
      for (cardScreenData in this.content) {
        cardScreenData.writeToParcel(parcel, flags)
      }
      parcel.writeInt(this.progress)
      parcel.writeInt(if (this.showIntroCard) 1 else 0)
      parcel.writeInt(if (this.showOrderReaderCard) 1 else 0)
      // Delegates to PreCheckScreenData's own writeToParcel; its bytes follow the flags directly.
      preCheckScreenData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField final val CREATOR: Parcelable.Creator<ViewingSetupGuidePreCheckDialog> =
        object : Parcelable.Creator<ViewingSetupGuidePreCheckDialog> {

          /** Creates an instance from a [Parcel] */
          override fun createFromParcel(parcel: Parcel): ViewingSetupGuidePreCheckDialog {
            val content: MutableList<ContentScreenData> = ArrayList<ContentScreenData>()
            val countContent: Int = parcel.readInt()
            for (i: Int in 0 until countContent) {
              content.add(ContentScreenData.CREATOR.createFromParcel(parcel))
            }

            val progress: Int = parcel.readInt()
            val showIntroCard: Boolean = parcel.readInt() != 0
            val showOrderReaderCard: Boolean = parcel.readInt() != 0
            // Read with PreCheckScreenData's creator, not ContentScreenData's, because that is the
            // type written last.
            val preCheckScreenData: ContentScreenData.PreCheckScreenData =
                ContentScreenData.PreCheckScreenData.CREATOR.createFromParcel(parcel)

            return ViewingSetupGuidePreCheckDialog(
                content = content,
                progress = progress,
                showIntroCard = showIntroCard,
                showOrderReaderCard = showOrderReaderCard,
                preCheckScreenData = preCheckScreenData
            )
          }

          override fun newArray(size: Int): Array<ViewingSetupGuidePreCheckDialog?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * The setup guide is showing the dialog about dismissing the guide.
   */
  data class ViewingSetupGuideDismissalDialog(
    override val content: List<ContentScreenData>,
    override val progress: Int,
    override val canShowOverflowMenu: Boolean,
    override val showIntroCard: Boolean,
    override val showOrderReaderCard: Boolean
  ) : SetupGuideState() {
    /**
     * Same layout as GuideCompleteDialog: content, progress, then canShowOverflowMenu,
     * showIntroCard and showOrderReaderCard. showSubscriptionUpgradeCard is not part of this state
     * and so is not written.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(this.content.size)
      for (cardScreenData in this.content) {
        cardScreenData.writeToParcel(parcel, flags)
      }
      parcel.writeInt(this.progress)
      parcel.writeInt(if (this.canShowOverflowMenu) 1 else 0)
      parcel.writeInt(if (this.showIntroCard) 1 else 0)
      parcel.writeInt(if (this.showOrderReaderCard) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField final val CREATOR: Parcelable.Creator<ViewingSetupGuideDismissalDialog> =
        object : Parcelable.Creator<ViewingSetupGuideDismissalDialog> {

          /** Creates an instance from a [Parcel] */
          override fun createFromParcel(parcel: Parcel): ViewingSetupGuideDismissalDialog {
            val content: MutableList<ContentScreenData> = ArrayList<ContentScreenData>()
            val countContent: Int = parcel.readInt()
            for (i: Int in 0 until countContent) {
              content.add(ContentScreenData.CREATOR.createFromParcel(parcel))
            }

            val progress: Int = parcel.readInt()
            val canShowOverflowMenu: Boolean = parcel.readInt() != 0
            val showIntroCard: Boolean = parcel.readInt() != 0
            val showOrderReaderCard: Boolean = parcel.readInt() != 0

            return ViewingSetupGuideDismissalDialog(
                content = content,
                progress = progress,
                canShowOverflowMenu = canShowOverflowMenu,
                showIntroCard = showIntroCard,
                showOrderReaderCard = showOrderReaderCard
            )
          }

          override fun newArray(size: Int): Array<ViewingSetupGuideDismissalDialog?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * The setup guide is displaying the dialog for a completed guide.
   */
  data class GuideCompleteDialog(
    override val content: List<ContentScreenData>,
    override val progress: Int,
    override val canShowOverflowMenu: Boolean,
    override val showIntroCard: Boolean,
    override val showOrderReaderCard: Boolean
  ) : SetupGuideState() {
    /**
     * Layout is content count, each item, progress, canShowOverflowMenu, showIntroCard,
     * showOrderReaderCard; the creator below reads these back in the same order.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(this.content.size)
      for (cardScreenData in this.content) {
        cardScreenData.writeToParcel(parcel, flags)
      }
      parcel.writeInt(this.progress)
      parcel.writeInt(if (this.canShowOverflowMenu) 1 else 0)
      parcel.writeInt(if (this.showIntroCard) 1 else 0)
      parcel.writeInt(if (this.showOrderReaderCard) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField final val CREATOR: Parcelable.Creator<GuideCompleteDialog> =
        object : Parcelable.Creator<GuideCompleteDialog> {

          /** Creates an instance from a [Parcel] */
          override fun createFromParcel(parcel: Parcel): GuideCompleteDialog {
            val content: MutableList<ContentScreenData> = ArrayList<ContentScreenData>()
            val countContent: Int = parcel.readInt()
            for (i: Int in 0 until countContent) {
              content.add(ContentScreenData.CREATOR.createFromParcel(parcel))
            }

            val progress: Int = parcel.readInt()
            val canShowOverflowMenu: Boolean = parcel.readInt() != 0
            val showIntroCard: Boolean = parcel.readInt() != 0
            val showOrderReaderCard: Boolean = parcel.readInt() != 0

            return GuideCompleteDialog(
                content = content,
                progress = progress,
                canShowOverflowMenu = canShowOverflowMenu,
                showIntroCard = showIntroCard,
                showOrderReaderCard = showOrderReaderCard
            )
          }

          override fun newArray(size: Int): Array<GuideCompleteDialog?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * The data classes override these with constructor properties; only the singletons, and any
   * property a subclass does not declare, see these defaults.
   */
  open val content: List<ContentScreenData> = emptyList()

  open val progress: Int = 0

  open val canShowOverflowMenu: Boolean = false

  open val showIntroCard: Boolean = false

  open val showOrderReaderCard: Boolean = false

  open val showSubscriptionUpgradeCard: Boolean = false
}

/**
 * Copies the display fields straight across and converts the optional preCheck, so content with no
 * preCheck yields null preCheckScreenData. animateAway is not taken from the content but supplied
 * by the caller for each conversion.
 */
fun SetupGuideContent.toContentScreenData(animateAway: Boolean) =
  ContentScreenData(
    titleId = titleId,
    subtitleId = subtitleId,
    iconId = iconId,
    preCheckScreenData = preCheck.toPreCheckScreenData(),
    actionItemName = actionItemName,
    animateAway = animateAway
  )

/**
 * A null receiver returns null through the safe call. Otherwise the dependency's actionItemName
 * and iconId are copied, not the pre-check's own, so the result names and shows the item that must
 * be done first.
 */
fun SetupGuideContent.PreCheck?.toPreCheckScreenData() =
  this?.let {
    // For example, a pre-check whose dependsOn has actionItemName "a" and iconId 5 gives dependsOn
    // = "a" and preCheckIconId = 5, with both fail ids copied unchanged.
    ContentScreenData.PreCheckScreenData(
      dependsOn = it.dependsOn.actionItemName,
      preCheckFailTitleId = it.preCheckFailTitleId,
      preCheckFailActionId = it.preCheckFailActionId,
      preCheckIconId = it.dependsOn.iconId
    )
  }
