/*
 * Renders the BLE pairing screen: each rendering rebuilds the action bar with a close glyph and
 * title, routes both the up button and system back to the content's back callback, and replaces
 * the recycler's rows. Start content shows only a non-searching header. Reader-selection content
 * shows a searching header, one row per reader identifier and a footer. Factory supplies the
 * injected dependencies, and Binding ties the runner to the screen key and layout.
 */
package com.squareup.cdx.blepairing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cdx.blepairing.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.findById
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Binds a BLE [PairingScreen] to [the pairing screen][R.layout.pairing_view1].
 */
class PairingLayoutRunner(
  private val view: View,
  private val cardReaderMessages: CardReaderMessages,
  pairingRecyclerFactory: PairingRecyclerFactory
) : LayoutRunner<PairingScreen> {

  private val actionBar = view.findViewById<ActionBarView>(R.id.stable_action_bar)
  /**
   * Built once per view, so each rendering only swaps the data on the same recycler.
   */
  private var recycler: Recycler<Any> =
    pairingRecyclerFactory.create(view.findById<RecyclerView>(R.id.pairing_list))

  override fun showRendering(
    rendering: PairingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Rebuilt on every rendering so the up button calls the latest content's back callback, not a
    // stale one.
    actionBar.presenter.setConfig(
      MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(
          GlyphTypeface.Glyph.X,
          ResourceString(com.squareup.cdx.blepairing.R.string.pairing_screen_title).evaluate(view.context)
        )
        .showUpButton { rendering.content.onBackClicked.invoke() }
        .build()
    )

    // System back goes to the same callback as the up button.
    view.setBackHandler { rendering.content.onBackClicked.invoke() }
    when (val content = rendering.content) {
      is PairingScreen.Content.StartPairingContent -> {
        // Before a scan only the header shows, with isSearching false.
        recycler.update {
          data = listOf(Row.Header(isSearching = false, onPairingHelpClicked = content.onPairingHelpClicked))
            .toDataSource()
        }

      }
      is PairingScreen.Content.SelectReaderContent -> {
        // Each lambda captures its own identifier, so tapping a row selects that reader; three
        // identifiers give five rows in all: header, three readers, footer.
        val rows =
          content.bleCardreaderIdentifierList.map { cardreaderIdentifier ->
            Row.ReadersRow(
              title = cardReaderMessages.getScanResultRowTitle(cardreaderIdentifier),
              onClicked = { content.onReaderSelected(cardreaderIdentifier) }
            )
          }

        recycler.update {
          // The explicit Row type lets reader and footer rows join one list.
          data = listOf<Row>(
            Row.Header(true, content.onPairingHelpClicked)
          ).plus(rows)
            .plus(
              Row.Footer(content.onPairingHelpClicked)
            )
            .toDataSource()
        }
      }
    }
  }

  class Factory @Inject constructor(
    private val pairingRecyclerFactory: PairingRecyclerFactory,
    private val cardReaderMessages: CardReaderMessages
  ) {
    /**
     * Its signature matches the runnerConstructor that Binding passes in.
     */
    fun create(view: View): PairingLayoutRunner = PairingLayoutRunner(
      view, cardReaderMessages, pairingRecyclerFactory
    )
  }

  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
    screenKey = PairingScreen::class.asLegacyScreenKey(),
    layoutId = R.layout.pairing_view1,
    runnerConstructor = factory::create
  )
}
