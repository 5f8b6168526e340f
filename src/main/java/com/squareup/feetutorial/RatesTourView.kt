/*
 * Shows a swipeable tour of rate pages. Dependencies are injected from the
 * RatesTourScreenComponent at construction, and the page adapter is built then. After inflation
 * the view binds its children, connects the pager to the adapter and page indicator, and forwards
 * close, help and page-selection events to the presenter. It registers with the presenter only
 * after that wiring and drops it on detach. The presenter pushes content in through setItems.
 */
package com.squareup.feetutorial

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.squareup.dagger.Components
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.feetutorial.impl.R
import com.squareup.glyph.SquareGlyphView
import com.squareup.marin.widgets.MarinPageIndicator
import com.squareup.money.Shorter
import com.squareup.picasso.Picasso
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.text.RateFormatter
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.util.setVisibleOrGone

import javax.inject.Inject

class RatesTourView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
  @Inject lateinit var device: Device
  @Inject lateinit var rateFormatter: RateFormatter
  @Inject lateinit var currency: CurrencyCode
  @Inject lateinit var res: Res
  @Inject lateinit var presenter: RatesTourScreen.Presenter
  @Inject lateinit var picasso: Picasso
  @Inject @Shorter lateinit var shorterMoneyFormatter: Formatter<Money>

  private val adapter: RateTourAdapter
  private lateinit var pager: ViewPager
  private lateinit var closeButton: SquareGlyphView
  private lateinit var helpButton: ImageView
  private lateinit var pageIndicator: MarinPageIndicator

  init {
    // Injection has to run first, because the adapter below is built from the injected device,
    // res, formatters, currency and picasso.
    Components.component(context, RatesTourScreenComponent::class.java).inject(this)
    adapter = RateTourAdapter(
        context, res, device.isLandscape(), rateFormatter, shorterMoneyFormatter, currency, picasso
    )
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    bindViews()
    pager.adapter = adapter
    closeButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        presenter.close()
      }
    })
    helpButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        presenter.help()
      }
    })
    // The position is the page's offset from the current page, with -1 to 1 covering pages on
    // screen. Only the image is shifted, by that fraction of the page width: a width of 400 at 0.5
    // gives 200px, or 160px on tablets. Pages outside that range are left untouched.
    pager.setPageTransformer(false, { view, relativePosition ->
      val pageWidth = view.width

      // NB: This only works because the image is the only thing animating.
      val image = view.findById<View>(R.id.rate_image)

      if (relativePosition >= -1.0f && relativePosition <= 1.0f) {
        val translation = pageWidth * relativePosition
        image.translationX = if (device.isTablet()) 0.8f * translation else translation
      }
    })
    pageIndicator.setViewPager(pager)
    pageIndicator.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        presenter.setCurrentCategory(adapter.getPageAtPosition(position).category)
      }
    })
    // This comes last so that calls from the presenter, such as setItems, find the pager and
    // indicator already bound.
    presenter.takeView(this)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun setItems(
    items: List<RatePage>,
    category: RateCategory
  ) {
    adapter.updatePages(items)
    // The pages are replaced before the category's index is looked up, so the index refers to the
    // new list.
    pager.currentItem = adapter.indexFromCategory(category)
    // With zero or one page the indicator is gone.
    pageIndicator.setVisibleOrGone(adapter.getNumberOfPages() > 1)
  }

  private fun bindViews() {
    pager = findById(R.id.tour_pager)
    closeButton = findById(R.id.tour_close_button)
    helpButton = findById(R.id.tour_help_button)
    pageIndicator = findById(R.id.page_indicator)
  }
}
