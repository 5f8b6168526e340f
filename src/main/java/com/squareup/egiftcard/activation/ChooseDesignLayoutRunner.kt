/*
 * Shows the gift card design picker. The constructor wires the adapter and chooses a list or a
 * two-column grid layout once, and each rendering resets back handling and replaces the adapter's
 * items. The items are a header followed by one image per enabled theme, and tapping an image
 * sends that theme's token through the relay.
 */
package com.squareup.egiftcard.activation

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.egiftcard.activation.ActivateEGiftCardEvent.BackPressed
import com.squareup.egiftcard.activation.ActivateEGiftCardEvent.DesignSelected
import com.squareup.egiftcard.activation.ChooseDesignItem.HeaderItem
import com.squareup.egiftcard.activation.internal.R
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.NohoEdgeDecoration
import com.squareup.picasso.Picasso
import com.squareup.util.screenSize
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class ChooseDesignLayoutRunner(
  picasso: Picasso,
  private val view: View,
  private val eventsRelay: ActivateEGiftCardEventsRelay
) : LayoutRunner<ChooseDesignScreen> {
  private val backButton: SquareGlyphView = view.findViewById(R.id.egiftcard_actionbarbutton)
  private val recyclerView: RecyclerView = view.findViewById(R.id.egiftcard_choosedesign_recyclerview)
  private val adapter = ChooseDesignRecyclerAdapter(picasso = picasso)

  init {
    backButton.setGlyph(GlyphTypeface.Glyph.X)
    recyclerView.adapter = adapter
    recyclerView.addItemDecoration(NohoEdgeDecoration(view.resources))
    // Outside master-detail screens the designs form a single column; on master-detail screens a
    // two-column grid is used instead.
    if(!view.screenSize.isMasterDetail) {
      recyclerView.layoutManager = LinearLayoutManager(view.context)
    } else {
      val gridLayoutManager = GridLayoutManager(view.context, 2)
      gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // Position 0 spans both columns because the item list always starts with HeaderItem;
          // with three themes, the header fills the first row, then two images share a row, then
          // one image sits alone.
          return if(position == 0) 2 else 1
        }
      }
      recyclerView.layoutManager = gridLayoutManager
    }
  }

  override fun showRendering(
    rendering: ChooseDesignScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler {
      eventsRelay.sendEvent(BackPressed)
    }

    backButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        eventsRelay.sendEvent(BackPressed)
      }
    })

    // The list is rebuilt from scratch on each rendering, and each ImageItem's click lambda
    // captures its own theme's token.
    adapter.items = listOf(HeaderItem).plus(
        rendering
            .enabledThemes
            .map { theme ->
              ChooseDesignItem.ImageItem(url = theme.image_url) {
                eventsRelay.sendEvent(
                    DesignSelected(theme.read_only_token)
                )
              }
            }
    )
  }
}
