/*
 * Shows a ViewPager2 of three fixed drawables, inflated from a layout, and reports page changes
 * through onPageChangeListener. The adapter takes its page count from the companion images list,
 * and each holder loads the drawable at its position. updatePosition lets a caller move the pager
 * from outside.
 */
package com.squareup.balance.squarecard.carousel.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.squareup.balance.squarecard.impl.R

/**
 * A carousel [View] of images that snaps between pages.
 */
internal class CheckingInfoCarouselView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  // Set in initViewPager, which runs from init, so it is ready before any public call.
  private lateinit var viewPager: ViewPager2

  /** Callback called when the [ViewPager2] changes pages. */
  var onPageChangeListener: ((position: Int) -> Unit) = {}

  init {
    inflate(context, R.layout.checking_info_carousel, this)
    initViewPager()
  }

  fun updatePosition(position: Int) {
    // Changes the pager only when the page differs; setting currentItem makes ViewPager2 report
    // the new selection back through onPageChangeListener.
    if (viewPager.currentItem != position) {
      viewPager.currentItem = position
    }
  }

  private fun initViewPager() {
    viewPager = findViewById(R.id.image_carousel)

    viewPager.apply {
      adapter = ImageSlidePagerAdapter()
      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          onPageChangeListener(position)
        }
      })
    }
  }

  private class ImageSlidePagerAdapter : RecyclerView.Adapter<ImageViewHolder>() {
    override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
    ): ImageViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      // attachToRoot is false because RecyclerView adds the holder view to the parent itself.
      val view = layoutInflater.inflate(R.layout.checking_info_carousel_holder, parent, false)

      return ImageViewHolder(view)
    }

    override fun onBindViewHolder(
      holder: ImageViewHolder,
      position: Int
    ) {
      holder.update(position)
    }

    /**
     * The page count follows the images list, so the positions passed to update always fall within
     * its indices.
     */
    override fun getItemCount() = images.size
  }

  /** Just an ImageView. */
  private class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imageView: ImageView = view.findViewById(R.id.carousel_image_view)

    fun update(position: Int) {
      imageView.setImageResource(images[position])
    }
  }

  private companion object {
    @Deprecated("Hard-coded image list")
    val images =
      listOf(R.drawable.carousel_image_1, R.drawable.carousel_image_2, R.drawable.carousel_image_3)
  }
}
