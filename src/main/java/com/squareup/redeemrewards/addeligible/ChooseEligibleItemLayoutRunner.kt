/*
 * Shows a list of items in a RecyclerView driven by Cycler, with one row type that binds each
 * ItemRow onto a library list row and forwards taps to that row's own callback. The recycler is
 * set up once, when the runner is built. Each call to showRendering then points back handling and
 * the action bar up button at the current rendering's onBack. It also replaces the recycler's data
 * and re-registers a shared spacing decoration. The Factory holds the injected dependencies and
 * builds one runner per view it is given.
 */
package com.squareup.redeemrewards.addeligible

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.librarylist.LibraryItemListNohoRow
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.recycler.RecyclerFactory
import com.squareup.redeemrewards.addeligible.impl.R
import com.squareup.settings.server.Features
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.findById
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Displays a [ChooseEligibleItemScreen]: a list of eligible items to choose from.
 */
class ChooseEligibleItemLayoutRunner(
  private val view: View,
  recyclerFactory: RecyclerFactory,
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  @ForPercentage private val percentageFormatter: Formatter<Percentage>,
  private val durationFormatter: DurationFormatter,
  private val currencyCode: CurrencyCode,
  private val res: Res,
  private val features: Features
) :
  LayoutRunner<ChooseEligibleItemScreen> {
  /**
   * Both lookups run at construction, so the view passed in must already contain the action bar
   * and items_recyclerview.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val recyclerView = view.findById<RecyclerView>(R.id.items_recyclerview)
  private val recycler =
    Recycler.adopt<ChooseEligibleItemScreen.ItemRow>(recyclerView) {
      // The recycler takes its main and background dispatchers from the shared factory.
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher
      row<ChooseEligibleItemScreen.ItemRow, LibraryItemListNohoRow> {
        // Inflates the library panel row; bind destructures each ItemRow, and images are hidden
        // when includeItemImages is false because that flag is passed negated.
        create(com.squareup.librarylist.R.layout.library_panel_list_noho_row) { rowView ->
          bind { position, (item, includeItemImages, onClick) ->
            rowView.bindCatalogItem(
                item,
                itemPhotos,
                priceFormatter,
                percentageFormatter,
                durationFormatter,
                currencyCode,
                false,
                !includeItemImages,
                res,
                features.isEnabled(Features.Feature.MARK_VARIATION_AS_SOLD_OUT),
                false
            )
            // Only the row at position 0 gets the top border; a recycled row loses the one it had.
            rowView.setHorizontalBorders(top = position == 0, bottom = false)
            // A new listener is set on every bind, so a recycled row view calls the onClick of the
            // item it now shows, not of the one it showed before.
            rowView.setOnClickListener(object : DebouncedOnClickListener() {
              override fun doClick(view: View) {
                (view as LibraryItemListNohoRow)
                onClick()
              }
            })
          }
        }
      }
    }

  override fun showRendering(
    rendering: ChooseEligibleItemScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every rendering, so back always calls the latest rendering's onBack.
    view.setBackHandler { rendering.onBack() }

    // useBackArrow defaults to true in the screen; passing false shows an X instead.
    val upButtonIcon =
      if (rendering.useBackArrow) UpIcon.BACK_ARROW else UpIcon.X
    // buildUpon keeps the rest of the existing action bar config; only the title and up button are
    // replaced.
    actionBar.setConfig(
        actionBar.config.buildUpon()
            .setTitle(ResourceString(R.string.redeem_rewards_item_in_category_title))
            .setUpButton(upButtonIcon) { rendering.onBack() }
            .build()
    )

    recycler.data = rendering.items.toDataSource()
    recycler.view.removeItemDecoration(TopBottomSpacingItemDecoration)
    recycler.view.addItemDecoration(TopBottomSpacingItemDecoration)
  }

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory,
    private val itemPhotos: ItemPhoto.Factory,
    private val priceFormatter: PerUnitFormatter,
    @ForPercentage private val percentageFormatter: Formatter<Percentage>,
    @LongDuration private val durationFormatter: DurationFormatter,
    private val currencyCode: CurrencyCode,
    private val res: Res,
    private val features: Features
  ) {
    fun create(view: View) =
      ChooseEligibleItemLayoutRunner(
          view,
          recyclerFactory = recyclerFactory,
          itemPhotos = itemPhotos,
          priceFormatter = priceFormatter,
          percentageFormatter = percentageFormatter,
          durationFormatter = durationFormatter,
          currencyCode = currencyCode,
          res = res,
          features = features
      )
  }

  /**
   * A single shared object: top spacing above the first item and bottom spacing below the last.
   */
  object TopBottomSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      itemPosition: Int,
      parent: RecyclerView
    ) {
      val verticalSpacing =
        parent.resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_vertical)
      // For five items, position 0 gets top spacing, position 4 gets bottom spacing, and positions
      // 1 to 3 get no offset set here.
      when (itemPosition) {
        0 -> outRect.set(0, verticalSpacing, 0, 0)

        else -> {
          // Throws if the RecyclerView has no layout manager attached.
          val itemCount = requireNotNull(parent.layoutManager).itemCount
          if (itemPosition == itemCount - 1) {
            outRect.set(0, 0, 0, verticalSpacing)
          }
        }
      }
    }
  }
}
