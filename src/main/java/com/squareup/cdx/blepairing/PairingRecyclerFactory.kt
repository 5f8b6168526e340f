/*
 * Builds the pairing screen's list with three row kinds: a header, one clickable row per reader,
 * and a help footer. Each row kind creates its view once, looks up its child views there, and
 * rebinds them from the row data each time a row is shown. Taps on a reader row and on the
 * footer's link are passed to callbacks carried by the row objects. The list runs on the main and
 * background dispatchers of the injected factory.
 */
package com.squareup.cdx.blepairing

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cdx.blepairing.impl.R
import com.squareup.cycler.Recycler
import com.squareup.marketfont.MarketTextView
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.LinkSpan
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.widgets.MessageView
import javax.inject.Inject

/** Provides a configured [Recycler]. */
class PairingRecyclerFactory @Inject constructor(
  private val recyclerFactory: RecyclerFactory
) {
  fun create(recyclerView: RecyclerView): Recycler<Any> {
    return Recycler.create<Any>(recyclerView) {
      mainDispatcher = recyclerFactory.mainDispatcher
      backgroundDispatcher = recyclerFactory.backgroundDispatcher

      row<Row.Header, ViewGroup> {
        create(R.layout.pairing_header_view1) {
          val content = view.findViewById<LinearLayout>(R.id.pairing_header_content)
          val retryingHelp = view.findViewById<LinearLayout>(R.id.pairing_retrying_help)
          val contentHelp = view.findViewById<MarketTextView>(R.id.pairing_screen_content_help)

          // Runs again for each bind, so help text, retry visibility and scale follow the latest
          // header.
          bind { _, header ->
            contentHelp.text = header.helpText
            retryingHelp.isVisible = header.isRetrying
            // Shrink the header content when the list doesn't fit.
            val scale =
              if (recyclerView.computeVerticalScrollRange() > recyclerView.height) COMPACT_SIZE else 1f
            content.scaleX = scale
            content.scaleY = scale
          }
        }
      }

      row<Row.ReadersRow, SmartLineRow> {
        create {
          view = SmartLineRow.inflateForListView(recyclerView)
              .apply {
                // Inside with, this is the gutter size, so left and right padding are the gutter
                // and top and bottom padding are zero.
                with(resources.getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter)) {
                  setPadding(this, 0, this, 0)
                }
              }

          bind { _, row ->
            view.setTitleText(row.text)
            // The listener is set again on every bind, so a reused view calls the row it currently
            // shows.
            view.setOnClickListener { row.onClick() }
          }
        }
      }

      row<Row.Footer, ViewGroup> {
        create(R.layout.pairing_help_row_view1) {
          val textView = view.findViewById<MessageView>(R.id.pairing_screen_help)

          // The message is rebuilt on each bind, so the span's click always reaches the current
          // footer's onHelpClicked.
          bind { _, footer ->
            val messageText = LinkSpan.Builder(view.context)
                .pattern(
                    com.squareup.cdx.blepairing.R.string.pairing_screen_help_verbose,
                    "having_trouble"
                )
                .clickableText(com.squareup.cdx.blepairing.R.string.pairing_screen_help)
                .clickableSpan(
                    object : LinkSpan(view.context.resources.getColor(LinkSpan.DEFAULT_COLOR_ID)) {
                      override fun onClick(widget: View) {
                        footer.onHelpClicked()
                      }
                    }
                )
                .asCharSequence()
            textView.text = messageText
          }
        }
      }
    }
  }

  companion object {
    /**
     * A header laid out 300 px tall draws at about 200 px when compact.
     */
    private const val COMPACT_SIZE = 2f / 3
  }
}
