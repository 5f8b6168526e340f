/*
 * Models the photo gallery screen as one of three states (fetching, displaying with a selected
 * photo, or showing an error), each carrying the current photo list, and makes each state
 * Parcelable by hand. Each writeToParcel writes the list size, then each photo, then any
 * selection. The matching CREATOR reads the fields back in exactly that order, so the writer and
 * reader of a state must be changed together.
 */
package com.squareup.messages.ui.photogallery.state

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.model.AttachmentSummary.PhotoAttachment

/**
 * Every subtype exposes currentPhotos, so callers such as the expiry checks can inspect photos
 * without knowing which state is active.
 */
sealed class PhotoGalleryState : Parcelable {
  abstract val currentPhotos: List<PhotoAttachment>

  data class FetchingPhotos(
    override val currentPhotos: List<PhotoAttachment>,
    val lastSelectedPhoto: PhotoAttachment?
  ) : PhotoGalleryState() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The count goes first so createFromParcel knows how many photos to read. For example, two
      // photos write 2 and then two parcelables, and the reader repeats twice.
      parcel.writeInt(currentPhotos.size)
      currentPhotos.forEach { photo ->
        parcel.writeParcelable(photo, flags)
      }
      // The selection may be null here. The reader restores it only after the whole list, so it
      // must stay last.
      parcel.writeParcelable(lastSelectedPhoto, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<FetchingPhotos> =
          object : Parcelable.Creator<FetchingPhotos> {
        override fun createFromParcel(parcel: Parcel): FetchingPhotos {
          val size = parcel.readInt()
          val photos = ArrayList<PhotoAttachment>(size)
          repeat(size) {
            // This class's class loader is passed so the PhotoAttachment type stored in the parcel
            // can be resolved.
            photos.add(parcel.readParcelable(FetchingPhotos::class.java.classLoader))
          }
          return FetchingPhotos(
              photos,
              parcel.readParcelable(FetchingPhotos::class.java.classLoader)
          )
        }

        override fun newArray(size: Int): Array<FetchingPhotos?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class DisplayingPhotos(
    override val currentPhotos: List<PhotoAttachment>,
    val selectedPhoto: PhotoAttachment
  ) : PhotoGalleryState() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(currentPhotos.size)
      currentPhotos.forEach { photo ->
        parcel.writeParcelable(photo, flags)
      }
      // Unlike in FetchingPhotos, the selection here is non-null. The reader enforces this with
      // !!, so it throws if a null was written.
      parcel.writeParcelable(selectedPhoto, flags)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<DisplayingPhotos> =
          object : Parcelable.Creator<DisplayingPhotos> {
        override fun createFromParcel(parcel: Parcel): DisplayingPhotos {
          val size = parcel.readInt()
          val photos = ArrayList<PhotoAttachment>(size)
          repeat(size) {
            photos.add(parcel.readParcelable(DisplayingPhotos::class.java.classLoader))
          }
          return DisplayingPhotos(
              photos,
              parcel.readParcelable(DisplayingPhotos::class.java.classLoader)!!
          )
        }

        override fun newArray(size: Int): Array<DisplayingPhotos?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class DisplayingError(
    override val currentPhotos: List<PhotoAttachment>
  ) : PhotoGalleryState() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Only the list is written, because the error state has no selection to restore.
      parcel.writeInt(currentPhotos.size)
      currentPhotos.forEach { photo ->
        parcel.writeParcelable(photo, flags)
      }
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<DisplayingError> =
          object : Parcelable.Creator<DisplayingError> {
        override fun createFromParcel(parcel: Parcel): DisplayingError {
          val size = parcel.readInt()
          val photos = ArrayList<PhotoAttachment>(size)
          repeat(size) {
            photos.add(parcel.readParcelable(DisplayingError::class.java.classLoader))
          }
          return DisplayingError(photos)
        }

        override fun newArray(size: Int): Array<DisplayingError?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
