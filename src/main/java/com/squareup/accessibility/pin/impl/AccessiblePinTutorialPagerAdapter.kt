/*
 * Supplies one page for each entry in TutorialPageResources.tutorialPages, with the title and
 * message read from buyer-locale resources. Each page's own view serves as its pager key.
 */
package com.squareup.accessibility.pin.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.squareup.marketfont.MarketTextView
import com.squareup.util.Res
import com.squareup.widgets.MessageView

/**
 * Provides the tutorial pages.
 */
class AccessiblePinTutorialPagerAdapter(
  private val buyerRes: Res
) : PagerAdapter() {
  override fun getCount(): Int = TutorialPageResources.tutorialPages.size

  /**
   * An identity check works because instantiateItem returns the inflated layout itself as the key.
   */
  override fun isViewFromObject(
    view: View,
    item: Any
  ): Boolean = view === item

  override fun instantiateItem(
    container: ViewGroup,
    position: Int
  ): Any {
    // The position indexes the list directly, so it must lie between 0 and getCount() - 1.
    val tutorialPage = TutorialPageResources.tutorialPages[position]
    // The layout is inflated without attaching and is added at the end, so the returned object is
    // the page view, not the container.
    val layout = LayoutInflater.from(container.context)
      .inflate(
        R.layout.tutorial_content, container,
        false
      )

    layout.findViewById<MarketTextView>(R.id.title)
      .text = buyerRes.getString(tutorialPage.getTitleId())

    layout.findViewById<MessageView>(R.id.message)
      .text = buyerRes.getString(tutorialPage.getMessageId())

    container.addView(layout)
    return layout
  }

  override fun destroyItem(
    container: ViewGroup,
    position: Int,
    item: Any
  ) {
    // The cast holds because every key comes from instantiateItem, which returns a View.
    container.removeView(item as View)
  }
}
