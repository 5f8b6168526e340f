/*
 * Shows a bottom-sheet dialog with a grid of stamps to pick from, driven by a stream of
 * renderings. The first rendering builds the dialog, and each later rendering refreshes the stamp
 * list and dismiss listener on that same dialog. Tapping a stamp stores it and dismisses the
 * sheet; the dismiss listener then reports the stored stamp, or a plain dismissal, to the latest
 * rendering. The recycler and bottomSheet fields are set in createDialog, so updateUi depends on
 * that having run first.
 */
package com.squareup.balance.squarecard.customization.stamps

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.mortar.subscribeWith
import com.squareup.protos.client.bizbank.Stamp
import com.squareup.recycler.RecyclerFactory
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

@SuppressLint("CheckResult")
class CardCustomizationStampsPickerDialogFactory(
  private val renderings: Observable<out Screen<*, *>>,
  private val recyclerFactory: RecyclerFactory
) : DialogFactory {

  /**
   * Set only by onClick and never cleared here. The dismiss listener reads it to choose between
   * onStampSelected and onDismissed.
   */
  private var chosenStamp: Stamp? = null
  private lateinit var recycler: Recycler<StampItem>
  private lateinit var bottomSheet: BottomSheetDialog

  class Binding(factory: Factory) : BasePosViewBuilder.DialogBinding by BasePosViewBuilder.bindDialog(
      CardCustomizationStampsPickerRendering::class,
      factory::create
  )

  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory
  ) {
    fun create(renderings: Observable<out Screen<*, *>>): CardCustomizationStampsPickerDialogFactory =
      CardCustomizationStampsPickerDialogFactory(renderings, recyclerFactory)
  }

  override fun create(
    context: Context
  ): Single<out BottomSheetDialog> {
    // firstOrError uses only the first rendering and fails if the stream completes empty. The cast
    // throws if the unwrapped rendering is another type. The dialog is built only when the
    // returned Single is subscribed.
    val dialogCreate = renderings
        .firstOrError()
        .map { it.unwrapLayerRendering as CardCustomizationStampsPickerRendering }
        .map { createDialog(context, it) }

    // skip(1) leaves the first rendering to dialogCreate. The subscription is bound to the Mortar
    // scope found from the context.
    renderings
        .skip(1)
        .map { it.unwrapLayerRendering as CardCustomizationStampsPickerRendering }
        .subscribeWith(MortarScope.getScope(context), ::updateUi)

    return dialogCreate
  }

  private fun createDialog(
    context: Context,
    screen: CardCustomizationStampsPickerRendering
  ): BottomSheetDialog {
    val inflate = View.inflate(context, R.layout.square_card_stamps_gallery, null)
    recycler = initRecycler(context, inflate)
    bottomSheet = BottomSheetDialog(context)
    bottomSheet.setContentView(inflate)

    // The !! assumes the material bottom-sheet container exists once the content view is set.
    val behavior = BottomSheetBehavior.from(
        bottomSheet.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!
    )
    behavior.peekHeight = context.resources.getDimensionPixelSize(R.dimen.square_card_stamps_peek_height)
    // Opens at the peek height instead of fully expanded.
    behavior.state = STATE_COLLAPSED
    behavior.addBottomSheetCallback(StampsBottomSheetDialogCallback(bottomSheet))
    // Installs the first dismiss listener and stamp list, reusing the same path as later
    // renderings.
    updateUi(screen)

    return bottomSheet
  }

  internal fun updateUi(screen: CardCustomizationStampsPickerRendering) {
    updateDismissListener(screen)
    populateRecycler(screen.stamps)
  }

  // Reports the picked stamp on dismissal, or a plain dismissal if none was picked.
  private fun updateDismissListener(screen: CardCustomizationStampsPickerRendering) {
    // Replaced on each update, so a dismissal reports to the callbacks of the most recent
    // rendering.
    bottomSheet.setOnDismissListener {
      chosenStamp?.let {
        screen.onStampSelected(it)
      } ?: screen.onDismissed()
    }
  }

  private fun populateRecycler(stamps: List<Stamp>) {
    recycler.update {
      data = stamps.map { StampItem(it) }.toDataSource()
    }
  }

  private inner class StampsBottomSheetDialogCallback(val bottomSheetDialog: BottomSheetDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      // Dragging the sheet fully hidden dismisses the dialog, which fires the dismiss listener.
      if (newState == STATE_HIDDEN) {
        bottomSheetDialog.dismiss()
      }
    }

    override fun onSlide(
      bottomSheet: View,
      slideOffset: Float
    ) {
    }
  }

  private fun initRecycler(
    context: Context,
    contentLayout: View
  ): Recycler<StampItem> {
    val rView = contentLayout.findViewById<RecyclerView>(R.id.stamps_recycler_view)

    // Lets rows scroll through the padding area instead of being clipped at it.
    rView.clipToPadding = false
    rView.layoutManager =
      GridLayoutManager(context, context.resources.getInteger(R.integer.order_square_card_stamp_gallery_grid_count))

    return recyclerFactory.adopt<StampItem>(rView) {
      row<StampItem, ViewGroup> {
        create { context ->
          this.view = View.inflate(context, R.layout.square_card_order_stamp_view, null) as ViewGroup
          val svgView = this.view.findViewById<SvgView>(R.id.svg_view)

          bind { _, stampItem ->
            svgView.setStamp(stampItem.stamp)
            // Set on every bind, so a recycled view forwards the stamp that SvgView passes to
            // onClick.
            svgView.clickListener = { this@CardCustomizationStampsPickerDialogFactory.onClick(it) }
          }
        }
      }
    }
  }

  internal fun onClick(stamp: Stamp) {
    // Stored before dismissing, so the dismiss listener sees the choice and calls onStampSelected.
    chosenStamp = stamp
    bottomSheet.dismiss()
  }

  private data class StampItem(val stamp: Stamp)
}
