/*
 * Feeds a ViewPager2 with full-size photo pages. A list of photo attachments is submitted and
 * diffed first by id and then by full equality. Each bound page shows a progress bar while Picasso
 * loads the attachment into its image view. The bar is hidden only from the success callback, so a
 * failed load leaves it showing.
 */
package com.squareup.messages.ui.photogallery.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.messages.model.AttachmentSummary.PhotoAttachment
import com.squareup.messages.ui.common.views.components.loadAttachment
import com.squareup.messages.ui.photogallery.impl.databinding.PhotoGalleryViewPagerItemBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.ui.main.NoThumbor

internal class PhotoGalleryViewPagerAdapter(
  context: Context,
  @NoThumbor private val picasso: Picasso
) : ListAdapter<PhotoAttachment, PhotoGalleryViewPagerAdapter.PhotoGalleryViewHolder>(
  PHOTO_ATTACHMENT_DIFF_CALLBACK
) {
  /**
   * Built once from the constructor's context and reused for every page inflation.
   */
  private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): PhotoGalleryViewHolder {
    // attachToParent is false because the pager attaches the holder's root view itself.
    val binding: PhotoGalleryViewPagerItemBinding = PhotoGalleryViewPagerItemBinding.inflate(
        layoutInflater,
        parent,
        false
    )

    return PhotoGalleryViewHolder(binding)
  }

  override fun onBindViewHolder(
    holder: PhotoGalleryViewHolder,
    position: Int
  ) {
    val binding: PhotoGalleryViewPagerItemBinding = holder.binding
    // Shown again on every bind, because a recycled holder may still have its bar hidden from the
    // photo it showed before.
    binding.photoGalleryProgressBar.show()

    picasso.loadAttachment(getItem(position))
        .into(binding.photoGalleryFullImage) {
          binding.photoGalleryProgressBar.hide()
        }
  }

  // Loads into the target and runs the callback only once the image has loaded successfully.
  private fun RequestCreator.into(
    target: ImageView,
    success: (ImageView) -> Unit
  ) {
    into(target, object : Callback {
      override fun onSuccess() {
        success(target)
      }

      // Left empty, so on failure nothing runs and the progress bar shown in onBindViewHolder
      // stays visible.
      override fun onError() {
      }
    })
  }

  data class PhotoGalleryViewHolder(val binding: PhotoGalleryViewPagerItemBinding) :
      RecyclerView.ViewHolder(binding.root)

  private companion object {
    private val PHOTO_ATTACHMENT_DIFF_CALLBACK: DiffUtil.ItemCallback<PhotoAttachment> =
      object : DiffUtil.ItemCallback<PhotoAttachment>() {
        // The same id marks the same photo, so the pager can keep that page across list
        // submissions. areContentsTheSame then uses full equality to decide whether the page must
        // be rebound.
        override fun areItemsTheSame(
          oldItem: PhotoAttachment,
          newItem: PhotoAttachment
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
          oldItem: PhotoAttachment,
          newItem: PhotoAttachment
        ) = oldItem == newItem
      }
  }
}
