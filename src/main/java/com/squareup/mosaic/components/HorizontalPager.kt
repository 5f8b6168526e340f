/*
 * Builds a ViewPager2 of composed pages: horizontalPager creates the model with its locals, then
 * the block adds pages and a page-change listener. The Ref creates the pager with a
 * HorizontalPagerAdapter and, on each bind, resubmits changed pages, swaps the page callback and
 * moves to the selected index.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.ifChangedOrNew
import com.squareup.ui.mosaic.core.locals

public object HorizontalPager {
  public data class Model<P : Any>(
    override val params: P,
    var selectedPageIndex: Int,
    internal val pages: MutableList<UiModel<Unit>> = mutableListOf(),
    internal var onPageChanged: (Int) -> Unit = {},
    var smoothScrollOnPageChanged: Boolean,
    var disableOverScroll: Boolean,
    var supportNestedScrolling: Boolean,
  ): StandardUiModel<ViewPager2, P>(), LateLocals {

    // Must be set before page is called, since page builds each page model from it;
    // horizontalPager sets it through locals(...) before running the block.
    override lateinit var locals: Locals

    override fun createViewRef(context: Context): ViewRef<*, *> = Ref(context)

    public fun page(block: OneUiModelContext<Unit>.() -> Unit) {
      // Each call appends, so pages keep the order of their page calls.
      pages += OneUiModelContext.getModel<UiModel<Unit>>(locals, block)
    }

    public fun onPageChanged(block: (Int) -> Unit) {
      onPageChanged = block
    }
  }

  internal class Ref(context: Context): StandardViewRef<Model<*>, ViewPager2>(context) {
    override val children: Sequence<ViewRef<*, *>> = emptySequence()

    /**
     * Created in createView, so createView must run before doBind reads it.
     */
    private lateinit var pagerAdapter: HorizontalPagerAdapter
    private var currentPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun createView(context: Context, model: Model<*>) = ViewPager2(context).apply {
      pagerAdapter = HorizontalPagerAdapter(model.supportNestedScrolling)
      adapter = pagerAdapter
      pagerAdapter.submitList(model.pages)

      offscreenPageLimit = 1
      if (model.disableOverScroll) {
        disableOverscroll()
      }

      // Assumes the pager's first child is its inner RecyclerView; the cast throws otherwise.
      val recyclerView = getChildAt(0) as RecyclerView
      // Disable item animations on the pager's inner RecyclerView
      recyclerView.itemAnimator = null
    }

    override fun doBind(oldModel: Model<*>?, newModel: Model<*>) {
      super.doBind(oldModel, newModel)

      ifChangedOrNew(oldModel?.pages, newModel.pages) { updatedPages ->
        pagerAdapter.submitList(updatedPages)
      }

      // Unregistering the previous callback first keeps a single listener, so an old lambda never
      // fires alongside the new one.
      ifChangedOrNew(oldModel?.onPageChanged, newModel.onPageChanged) { onPageChanged ->
        currentPageChangeCallback?.let {
          androidView.unregisterOnPageChangeCallback(it)
        }
        object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            onPageChanged(position)
          }
        }.also {
          androidView.registerOnPageChangeCallback(it)
          currentPageChangeCallback = it
        }
      }

      // Only moves when the pager is on a different page, e.g. selectedPageIndex 2 while showing
      // page 0 scrolls to 2, smoothly if smoothScrollOnPageChanged.
      ifChangedOrNew(oldModel?.selectedPageIndex, newModel.selectedPageIndex) { selectedPageIndex ->
        if (androidView.getCurrentItem() != selectedPageIndex) {
          androidView.setCurrentItem(newModel.selectedPageIndex, newModel.smoothScrollOnPageChanged)
        }
      }
    }
  }

  /**
   * Only used in createView when disableOverScroll is set; later binds do not toggle it back.
   */
  private fun ViewPager2.disableOverscroll() {
    val recyclerView = getChildAt(0)
    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
  }
}

/**
 * Starts with a no-op page callback, overscroll kept and no smooth scroll; block runs
 * afterwards and may change these.
 */
public fun <P : Any> UiModelContext<P>.horizontalPager(
  supportNestedScrolling: Boolean = false,
  block: HorizontalPager.Model<P>.() -> Unit = {},
) {
  add(
    locals(
      HorizontalPager.Model(
        createParams(),
        0,
        onPageChanged = {},
        smoothScrollOnPageChanged = false,
        disableOverScroll = false,
        supportNestedScrolling = supportNestedScrolling,
      ),
      locals
    ).apply(block)
  )
}
