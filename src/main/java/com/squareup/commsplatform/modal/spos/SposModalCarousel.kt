/*
 * Models a modal carousel of content slides as a sealed hierarchy: a stateless empty singleton and
 * two non-empty variants, one of which also carries a dialog. Removing tokens, marking slides read
 * and keeping only unread slides each return a new carousel, and removal or unread filtering falls
 * back to the empty singleton when no slide is left. Non-empty variants store the first slide
 * apart from the rest, so they hold at least one slide, and build the combined list lazily. Every
 * type writes its fields to a Parcel in a fixed order that its CREATOR reads back in that same
 * order, with slides and the dialog delegating to their own writers and creators.
 */
package com.squareup.commsplatform.modal.spos

import android.os.Parcel
import android.os.Parcelable
import com.squareup.commsplatform.modal.Image
import com.squareup.commsplatform.modal.ModalCarousel
import com.squareup.protos.client.ClientAction
import com.squareup.protos.messageservice.service.MessageUnit
import com.squareup.ui.model.resources.TextModel

sealed class SposModalCarousel : ModalCarousel {
  /**
   * Full ordered slide list; empty for the empty carousel, first slide followed by the remaining
   * ones otherwise.
   */
  abstract val slides: List<SposModalContentSlide>

  /**
   * Keeps only slides whose read flag is false; the message unit list is carried over unfiltered.
   */
  abstract fun withOnlyUnreadSlides(): SposModalCarousel

  /**
   * Stateless singleton: every transformation returns the same object, so an empty carousel stays
   * empty.
   */
  object EmptySposModalCarousel : SposModalCarousel() {
    override val messageUnits: List<MessageUnit>
      get() = emptyList()
    override val slides: List<SposModalContentSlide>
      get() = emptyList()

    override fun withRemoved(messageUnitTokens: Set<String>) = EmptySposModalCarousel

    override fun withMarkedRead(messageUnitTokens: Set<String>) = EmptySposModalCarousel

    override fun withOnlyUnreadSlides(): EmptySposModalCarousel {
      return EmptySposModalCarousel
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcelOut: Parcel,
      flags: Int
    ) {
      parcelOut.writeInt(1) // Placeholder value, read back and ignored by CREATOR.
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptySposModalCarousel> = object : Parcelable.Creator<EmptySposModalCarousel> {
      override fun createFromParcel(permission: Parcel): EmptySposModalCarousel {
        // Consumes the int written by writeToParcel so the parcel's read position stays aligned
        // for whatever follows.
        permission.readInt()
        return EmptySposModalCarousel
      }
      override fun newArray(size: Int) = arrayOfNulls<EmptySposModalCarousel>(size)
    }
  }

  /**
   * A non-null firstSlide means every instance has at least one slide; empty results are expressed
   * by switching to EmptySposModalCarousel.
   */
  sealed class NonEmptySposModalCarousel : SposModalCarousel() {
    abstract val firstSlide: SposModalContentSlide
    abstract val remainingSlides: List<SposModalContentSlide>

    /**
     * Computed once on first access; copies made through copyOf are new instances and build their
     * own list.
     */
    override val slides: List<SposModalContentSlide> by lazy {
      listOf(firstSlide) + remainingSlides
    }

    /**
     * Lets the shared transformations below rebuild the concrete subtype, so the dialog variant
     * keeps its dialog.
     */
    abstract fun copyOf(
      messageUnits: List<MessageUnit>,
      firstSlide: SposModalContentSlide,
      remainingSlides: List<SposModalContentSlide>
    ): NonEmptySposModalCarousel

    /**
     * Drops slides and message units whose token is in the set. Example: slides a, b, c with
     * tokens {a, c} gives first slide b and no remaining slides; tokens {a, b, c} gives the empty
     * carousel, which is why the return type is the wider ModalCarousel.
     */
    override fun withRemoved(messageUnitTokens: Set<String>): ModalCarousel {
      val filteredSlides = slides.filter { it.messageUnitToken !in messageUnitTokens }
      return if (filteredSlides.isEmpty()) {
        EmptySposModalCarousel
      } else {
        copyOf(
            messageUnits = messageUnits.filter { message ->
              message.message_unit_token !in messageUnitTokens
            },
            firstSlide = filteredSlides.first(),
            remainingSlides = filteredSlides.drop(1)
        )
      }
    }

    /**
     * Unlike removal this never changes the slide count, so the result stays non-empty; each
     * message unit and each slide is passed through its own withMarkedRead with the same token
     * set.
     */
    override fun withMarkedRead(messageUnitTokens: Set<String>): NonEmptySposModalCarousel {
      val newMessageUnits = messageUnits.map {
        it.withMarkedRead(
            messageUnitTokens
        )
      }
      val updatedFirstSlide = firstSlide.withMarkedRead(messageUnitTokens)
      val updatedRemainingSlides = remainingSlides.map { it.withMarkedRead(messageUnitTokens) }
      return copyOf(newMessageUnits, updatedFirstSlide, updatedRemainingSlides)
    }

    /**
     * Example: read flags false, true, false give slide one as first and slide three as the only
     * remaining one; if all are read the empty carousel is returned.
     */
    override fun withOnlyUnreadSlides(): SposModalCarousel {
      val unreadSlides = slides.filter { !it.read }
      val unreadFirstSlide = unreadSlides.firstOrNull() ?: return EmptySposModalCarousel
      return copyOf(messageUnits, unreadFirstSlide, unreadSlides.drop(1))
    }

    data class NonEmptySposModalCarouselWithoutDialog(
      override val messageUnits: List<MessageUnit>,
      override val firstSlide: SposModalContentSlide,
      override val remainingSlides: List<SposModalContentSlide> = listOf()
    ) : NonEmptySposModalCarousel() {

      override fun copyOf(
        messageUnits: List<MessageUnit>,
        firstSlide: SposModalContentSlide,
        remainingSlides: List<SposModalContentSlide>
      ): NonEmptySposModalCarouselWithoutDialog {
        // Positional copy arguments follow the constructor order: units, first slide, remaining
        // slides.
        return copy(messageUnits, firstSlide, remainingSlides)
      }

      override fun describeContents(): Int = 0

      /**
       * Layout is unit count, each unit as Serializable, first slide, remaining count, each
       * remaining slide; CREATOR reads exactly this sequence.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageUnits.size)
        messageUnits.forEach { message ->
          parcel.writeSerializable(message)
        }
        // Slides are written inline without a class header, so they must be read back with
        // SposModalContentSlide.CREATOR rather than readParcelable.
        firstSlide.writeToParcel(parcel, flags)
        parcel.writeInt(remainingSlides.size)
        remainingSlides.forEach { slide ->
          slide.writeToParcel(parcel, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NonEmptySposModalCarouselWithoutDialog> {
          override fun createFromParcel(parcel: Parcel): NonEmptySposModalCarouselWithoutDialog {
            val messageUnitSize = parcel.readInt()
            val messageUnitList = mutableListOf<MessageUnit>()
            for (i in 0 until messageUnitSize) {
              // Each unit comes back through Java serialization and is cast to MessageUnit; a
              // different object in the stream fails here with a ClassCastException.
              messageUnitList.add(parcel.readSerializable() as MessageUnit)
            }
            val firstSlide = SposModalContentSlide.CREATOR.createFromParcel(parcel)
            val remainingSlidesSSize = parcel.readInt()
            val remainingSlidesList = mutableListOf<SposModalContentSlide>()
            for (i in 0 until remainingSlidesSSize) {
              remainingSlidesList.add(SposModalContentSlide.CREATOR.createFromParcel(parcel))
            }

            return NonEmptySposModalCarouselWithoutDialog(
                messageUnitList,
                firstSlide,
                remainingSlidesList
            )
          }

          override fun newArray(size: Int) = arrayOfNulls<NonEmptySposModalCarouselWithoutDialog>(
              size
          )
        }
      }
    }

    /**
     * Same parcel layout as the variant without a dialog, with the dialog appended after the
     * remaining slides.
     */
    data class NonEmptySposModalCarouselWithDialog(
      override val messageUnits: List<MessageUnit>,
      override val firstSlide: SposModalContentSlide,
      override val remainingSlides: List<SposModalContentSlide> = listOf(),
      val dialog: SposModalDialog
    ) : NonEmptySposModalCarousel() {
      override fun copyOf(
        messageUnits: List<MessageUnit>,
        firstSlide: SposModalContentSlide,
        remainingSlides: List<SposModalContentSlide>
      ): NonEmptySposModalCarouselWithDialog {
        // The current dialog is passed through unchanged, since copyOf has no dialog parameter.
        return copy(messageUnits, firstSlide, remainingSlides, dialog)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageUnits.size)
        messageUnits.forEach { message ->
          parcel.writeSerializable(message)
        }
        firstSlide.writeToParcel(parcel, flags)
        parcel.writeInt(remainingSlides.size)
        remainingSlides.forEach { slide ->
          slide.writeToParcel(parcel, flags)
        }
        // Written last, so the creator reads the dialog only after all remaining slides.
        dialog.writeToParcel(parcel, flags)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NonEmptySposModalCarouselWithDialog> {
          override fun createFromParcel(parcel: Parcel): NonEmptySposModalCarouselWithDialog {
            val messageUnitSize = parcel.readInt()
            val messageUnitList = mutableListOf<MessageUnit>()
            for (i in 0 until messageUnitSize) {
              messageUnitList.add(parcel.readSerializable() as MessageUnit)
            }
            val firstSlide = SposModalContentSlide.CREATOR.createFromParcel(parcel)
            val remainingSlidesSSize = parcel.readInt()
            val remainingSlidesList = mutableListOf<SposModalContentSlide>()
            for (i in 0 until remainingSlidesSSize) {
              remainingSlidesList.add(SposModalContentSlide.CREATOR.createFromParcel(parcel))
            }
            // Read inline with the dialog's own creator, matching the headerless write above.
            val dialog = SposModalDialog.CREATOR.createFromParcel(parcel)

            return NonEmptySposModalCarouselWithDialog(
                messageUnitList,
                firstSlide,
                remainingSlidesList,
                dialog
            )
          }

          override fun newArray(size: Int) = arrayOfNulls<NonEmptySposModalCarouselWithDialog>(size)
        }
      }
    }
  }

  /**
   * One slide's content; messageUnitToken is the key that withRemoved and the read filtering match
   * against.
   */
  data class SposModalContentSlide(
    val title: TextModel<String>,
    val body: TextModel<String>,
    val link: Link? = null,
    val image: Image,
    val read: Boolean,
    val messageUnitToken: String,
    val imageContentDescription: TextModel<String>? = null
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // writeParcelable records the class before the contents, which lets link and
      // imageContentDescription be written as null and lets the reader pick the right Link
      // subclass.
      parcel.writeParcelable(title, flags)
      parcel.writeParcelable(body, flags)
      parcel.writeParcelable(link, flags)
      parcel.writeParcelable(image, flags)
      // Boolean stored as 1 or 0; the creator treats any nonzero int as true.
      parcel.writeInt(if (read) 1 else 0)
      parcel.writeString(messageUnitToken)
      parcel.writeParcelable(imageContentDescription, flags)
    }

    /**
     * Each subclass has its own CREATOR; readParcelable in the slide creator chooses between them
     * from the class recorded at write time.
     */
    sealed class Link : Parcelable {
      abstract val displayText: String

      data class DeepLink(
        val clientAction: ClientAction,
        override val displayText: String
      ) : Link() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
          parcelOut: Parcel,
          flags: Int
        ) {
          // ClientAction travels through Java serialization and is cast back on read.
          parcelOut.writeSerializable(clientAction)
          parcelOut.writeString(displayText)
        }

        companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<DeepLink> {
            override fun createFromParcel(permission: Parcel): DeepLink {
              return DeepLink(
                  clientAction = permission.readSerializable() as ClientAction,
                  displayText = permission.readString()!!
              )
            }

            override fun newArray(size: Int) = arrayOfNulls<DeepLink>(size)
          }
        }
      }

      data class ExternalUrl(
        val url: String,
        override val displayText: String
      ) : Link() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
          parcelOut: Parcel,
          flags: Int
        ) {
          parcelOut.writeString(url)
          parcelOut.writeString(displayText)
        }

        companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<ExternalUrl> {
            override fun createFromParcel(permission: Parcel): ExternalUrl {
              return ExternalUrl(
                  url = permission.readString()!!,
                  displayText = permission.readString()!!
              )
            }

            override fun newArray(size: Int) = arrayOfNulls<ExternalUrl>(size)
          }
        }
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SposModalContentSlide> {
        override fun createFromParcel(permission: Parcel): SposModalContentSlide {
          // Fields are read in the order writeToParcel wrote them; the required ones are asserted
          // non-null, link and imageContentDescription stay nullable, and this class's loader
          // resolves the recorded parcelable classes.
          return SposModalContentSlide(
              title = permission.readParcelable(SposModalContentSlide::class.java.classLoader)!!,
              body = permission.readParcelable(SposModalContentSlide::class.java.classLoader)!!,
              link = permission.readParcelable(SposModalContentSlide::class.java.classLoader),
              image = permission.readParcelable(SposModalContentSlide::class.java.classLoader)!!,
              read = permission.readInt() != 0,
              messageUnitToken = permission.readString()!!,
              imageContentDescription = permission.readParcelable(
                  SposModalContentSlide::class.java
                      .classLoader
              )
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<SposModalContentSlide>(size)
      }
    }
  }

  /**
   * Dialog content: title, body, call-to-action text, dismiss text and an image, all required.
   */
  data class SposModalDialog(
    val title: TextModel<String>,
    val body: TextModel<String>,
    val ctaText: TextModel<String>,
    val dismissText: TextModel<String>,
    val image: Image
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Field order must match the creator below, which reads title, body, ctaText, dismissText
      // and image in sequence.
      parcel.writeParcelable(title, flags)
      parcel.writeParcelable(body, flags)
      parcel.writeParcelable(ctaText, flags)
      parcel.writeParcelable(dismissText, flags)
      parcel.writeParcelable(image, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SposModalDialog> {
        override fun createFromParcel(permission: Parcel): SposModalDialog {
          // Every field is asserted non-null, so a parcel holding a null for any of them fails at
          // read time.
          return SposModalDialog(
              title = permission.readParcelable(SposModalDialog::class.java.classLoader)!!,
              body = permission.readParcelable(SposModalDialog::class.java.classLoader)!!,
              ctaText = permission.readParcelable(SposModalDialog::class.java.classLoader)!!,
              dismissText = permission.readParcelable(SposModalDialog::class.java.classLoader)!!,
              image = permission.readParcelable(SposModalDialog::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<SposModalDialog>(size)
      }
    }
  }
}
