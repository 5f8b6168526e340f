/*
 * Supplies a ViewPager with one inflated view per RatePage, filling the title, subtitle, heading
 * and message from phrase resources with the formatted rate and worked amounts for a sample
 * transaction. updatePages replaces the held list and notifies the pager, which then drives
 * getCount, instantiateItem and destroyItem. Each page view is itself the key object, so
 * isViewFromObject compares by identity. In landscape the message width is capped, and pages
 * flagged for it reload their image through a transformation that keeps only the top of the
 * bitmap.
 */
package com.squareup.feetutorial

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.squareup.feetutorial.impl.R
import com.squareup.marin.R as MarinR
import com.squareup.money.MoneyBuilder
import com.squareup.money.minus
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.widgets.MessageView

import javax.inject.Inject

internal class RateTourAdapter @Inject constructor(
  private val context: Context,
  private val res: Res,
  private val isLandscape: Boolean,
  private val rateFormatter: RateFormatter,
  private val moneyFormatter: Formatter<Money>,
  private val currency: CurrencyCode,
  private val picasso: Picasso
) : PagerAdapter() {

  private val rateImagePadding: Int = context.resources.getDimensionPixelSize(MarinR.dimen.marin_gap_small)

  private val pages = mutableListOf<RatePage>()

  fun getPageAtPosition(position: Int): RatePage {
    // Valid positions run from 0 to pages.size - 1, so asking for pages.size throws
    // IllegalArgumentException.
    if (position !in 0 until pages.size) {
      throw IllegalArgumentException("Page at requested index does not exist.")
    }

    return pages[position]
  }

  /**
   * Updates the adapter's underlying information based on the given [items].
   */
  fun updatePages(items: List<RatePage>) {
    this.pages.clear()
    this.pages.addAll(items)
    notifyDataSetChanged()
  }

  fun getNumberOfPages(): Int {
    return pages.size
  }

  override fun getCount(): Int = pages.size

  override fun isViewFromObject(
    view: View,
    obj: Any
  ): Boolean = view === obj

  override fun instantiateItem(
    container: ViewGroup,
    position: Int
  ): Any {
    val item = pages[position]
    val v = LayoutInflater.from(context)
        .inflate(R.layout.rate_page, container, false)
    container.addView(v)
    // Both interchange_cents and discount_basis_points must be set on the rate, or the non-null
    // assertions throw.
    val rate = rateFormatter.format(
        MoneyBuilder.of(item.rate.interchange_cents!!.toLong(), currency),
        Percentage.fromBasisPoints(item.rate.discount_basis_points!!)
    )
    (Views.findById(v, R.id.rate_title) as TextView).text = res.phrase(item.title)
        .put("rate", rate)
        .format()
    (Views.findById(v, R.id.rate_subtitle) as TextView).setText(item.subtitle)
    (Views.findById(v, R.id.rate_heading) as TextView).text = res.phrase(item.heading)
        .put("rate", rate)
        .format()
    val messageView = Views.findById(v, R.id.rate_content) as MessageView
    // 10000 subunits is the fixed sample amount, for example 100.00 in a two-decimal currency such
    // as USD.
    val total = MoneyBuilder.of(SAMPLE_TRANSACTION_SUBUNITS.toLong(), currency)
    // putOptional lets a message phrase leave out any of the total, after_fee or rate keys;
    // after_fee is the sample total minus whatever feesOn returns for it.
    messageView.setText(res.phrase(item.message)
        .putOptional("total", moneyFormatter.format(total))
        .putOptional("after_fee", moneyFormatter.format(total - item.rate.feesOn(total)))
        .putOptional("rate", rate)
        .format())

    val imageView = Views.findById(v, R.id.rate_image) as ImageView
    imageView.setImageResource(item.imageResId)

    if (isLandscape) {
      messageView.setMaxWidth(res.getDimensionPixelSize(R.dimen.rate_max_message_width))
      // Picasso loads asynchronously and replaces the image set above once the cropped bitmap is
      // ready.
      if (item.cropImageInLandscape) {
        picasso.load(item.imageResId)
            .transform(TopCropTransformation())
            .into(imageView)
      }
    }

    // The cast requires the image view's parent to be a FrameLayout; bottom-gravity images get no
    // padding, all others get the small gap on every side.
    val imageContainerLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
    if (item.imageGravityBottom) {
      imageContainerLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    } else {
      val defaultPadding = rateImagePadding
      imageView.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }
    return v
  }

  override fun destroyItem(
    container: ViewGroup,
    position: Int,
    obj: Any
  ) {
    // obj is the page view returned by instantiateItem.
    container.removeView(obj as View)
  }

  fun indexFromCategory(category: RateCategory): Int {
    // Throws NoSuchElementException when no page has the category; a category that appears twice
    // resolves to its first page.
    return pages.indices.first { pages[it].category == category }
  }

  private class TopCropTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap =
      try {
        // Keeps the full width and the top 60% of the height, truncated: a 500 px tall source
        // gives 300 px.
        Bitmap.createBitmap(source, 0, 0, source.width, (source.height * 0.6).toInt())
      } finally {
        // The source is recycled whether or not the copy succeeds, since the transformation
        // returns a new bitmap.
        source.recycle()
      }

    /**
     * Picasso uses this key to tell cached results of this transformation apart from untransformed
     * ones.
     */
    override fun key(): String = "top 60%"
  }

  companion object {
    private const val SAMPLE_TRANSACTION_SUBUNITS = 10000
  }
}
