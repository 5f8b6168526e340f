/*
 * Shows contacts as a Mosaic recycler inside the Market theme. Each entry row has an avatar with
 * initials or a person drawable, plus one or two single-line labels; a spinner row shows loading.
 * The rendering's accessibility delegate provider reaches the rows through recycler locals under
 * the companion key, and the two label helpers put a delegate on each label's view. For paging, a
 * scroll listener is added once, and each rendering stores its latest callback in a view tag for
 * that listener to read.
 */
package com.squareup.crm.customers.list

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.crm.customers.list.impl.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.mosaic.mosaicRow
import com.squareup.cycler.mosaic.recycler
import com.squareup.cycler.toDataSource
import com.squareup.mosaic.components.ProgressSpinnerUiModel
import com.squareup.mosaic.components.vertical
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.ui.drawables.layers
import com.squareup.ui.market.ui.drawables.text
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.market.ui.extensions.toSquareTextAppearanceModel
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.row.avatar
import com.squareup.ui.market.ui.mosaic.row.marketCustomRow
import com.squareup.ui.market.ui.mosaic.row.topAndBottom
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.Key
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.withEntry
import com.squareup.ui.mosaic.drawables.circle
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow1.ui.ViewFactory

/**
 * The contacts as a list of rows, [listRows]; [onNearEndOfList] (null when no more contacts are to
 * be had) is called once the list is scrolled to within
 * [RealContactListWorkflow.NEAR_END_OF_LIST] rows of its end.
 */
internal data class ContactListRendering(
  val listRows: List<ContactListRow>,
  val accessibilityDelegateProvider: AccessibilityDelegateProvider,
  val onNearEndOfList: (() -> Unit)?
) : LayerViewRendering<ContactListRendering> {

  /**
   * The block runs with each new rendering. Parts inside customOnce act only when the view is
   * first built, while custom parts run on every pass, so the tag always holds the newest
   * callback.
   */
  override val viewFactory: ViewFactory<ContactListRendering> =
    mosaicViewFactory { rendering, _ ->
      marketTheme {
        recycler<Unit, ContactListRow> {
          id = R.id.contact_list_recycler
          // The row configuration is a top-level value with no access to the rendering, so the
          // provider is handed to the rows through the recycler's locals.
          locals = locals.withEntry(ACCESSIBILITY_DELEGATE_PROVIDER_LOCALS_KEY, rendering.accessibilityDelegateProvider)
          config = recyclerConfiguration
          // Each rendering replaces the whole data source with its current list of rows.
          data = rendering.listRows.toDataSource()
          customOnce {
            // Adding the listener only once keeps repeated renderings from stacking listeners that
            // would each fire the callback.
            addOnScrollListener(NearEndOfListListener())
          }
          custom {
            // The listener made once reads the callback of the latest rendering from the tag.
            setTag(R.id.end_of_list_listener, rendering.onNearEndOfList)
          }
        }
      }
    }

  /** Calls the latest rendering's [onNearEndOfList] when the last visible row is near the end. */
  private class NearEndOfListListener : RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll callback and ignores the direction, so the callback can fire many times
     * while the list stays inside the end zone, including on upward scrolls.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      @Suppress("UNCHECKED_CAST")
      val onNearEndOfList = recyclerView.getTag(R.id.end_of_list_listener) as? () -> Unit ?: return
      val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
      val lastVisible = layoutManager.findLastVisibleItemPosition()
      // NO_POSITION means no row is visible, for example while the list is empty, so there is
      // nothing to measure.
      if (lastVisible == RecyclerView.NO_POSITION) return
      // For example, with 50 items and a threshold of 5, a last visible position of 45 calls the
      // callback and 44 does not. If the list holds fewer items than the threshold, the bound is
      // negative and any visible row triggers it.
      if (lastVisible >= layoutManager.itemCount - RealContactListWorkflow.NEAR_END_OF_LIST) {
        onNearEndOfList()
      }
    }
  }

  companion object {
    /** The key under which the rows find the [AccessibilityDelegateProvider] in their locals. */
    val ACCESSIBILITY_DELEGATE_PROVIDER_LOCALS_KEY: Key<AccessibilityDelegateProvider> =
      object : Key<AccessibilityDelegateProvider> {
        // Only gives the key a readable name in logs. Lookups match on this single object, not on
        // the string.
        override fun toString(): String = "AccessibilityDelegateProviderKey"
      }
  }
}

/**
 * A single mosaicRow handles both row subtypes and picks the layout by matching on the row's type.
 */
private val recyclerConfiguration: Recycler.Config<ContactListRow>.() -> Unit = {
    mosaicRow<ContactListRow, ContactListRow> { row ->
        when (row) {
            is ContactListRow.ContactListEntryRow -> {
                // Reads the provider stored in the locals by the recycler. The stylesheet comes
                // from the context entry that marketTheme supplies.
                val accessibilityDelegateProvider =
                    locals[ContactListRendering.ACCESSIBILITY_DELEGATE_PROVIDER_LOCALS_KEY]
                val stylesheet = locals[marketContextKey].stylesheet<MarketStylesheet>()
                vertical {
                    // Uses the medium row styles, but with the padding and spacing from this
                    // module's dimensions.
                    marketCustomRow(
                        rowBlockStyle = stylesheet.rowBlockStyle[RowStyleInputs(Row.Size.MEDIUM)].copy(
                            horizontalPadding = dimen(R.dimen.contact_list_row_horizontal_spacing),
                            verticalSpacing = dimen(R.dimen.contact_list_row_middle_spacing)
                        ),
                        rowElementsStyle = stylesheet.rowElementsStyle[RowStyleInputs(Row.Size.MEDIUM)]
                    ) {
                        // The initials are drawn in emphasis30 type with the emphasis fill color,
                        // on top of the emphasis40 circle below.
                        val avatarTextAppearance = stylesheet.typographies.emphasis30.toSquareTextAppearanceModel(
                            MarketStateColors(stylesheet.colors.emphasisFill)
                        )
                        avatar {
                            layers(
                                width = dimen(R.dimen.contact_list_avatar_dimens),
                                height = dimen(R.dimen.contact_list_avatar_dimens)
                            ) {
                                circle {
                                    // The circle uses the same dimension as the layer box, so it
                                    // fills the avatar area.
                                    size = dimen(R.dimen.contact_list_avatar_dimens)
                                    color = stylesheet.colors.emphasis40.toFixedColorModel()
                                }
                                center {
                                    // Initials that are empty or only whitespace fall back to the
                                    // generic person drawable.
                                    if (row.contactListEntry.avatarInitials.isBlank()) {
                                        simple(R.drawable.contact_list_person)
                                    }
                                    else {
                                        text(
                                            text = string(row.contactListEntry.avatarInitials),
                                            appearance = avatarTextAppearance
                                        )
                                    }
                                }
                            }
                        }
                        // Sets the gap between the avatar and the text column.
                        spacing(stylesheet.spacings.spacing200)
                        val secondaryText = row.contactListEntry.secondaryDisplayContent
                        // A null or blank secondary text gives a single label. Otherwise the
                        // primary label goes on top and the secondary label goes below it.
                        if (secondaryText == null || secondaryText.isBlank()) {
                            renderPrimaryDisplayContent(
                                row,
                                stylesheet,
                                accessibilityDelegateProvider
                            )
                        }
                        else {
                            topAndBottom {
                                top {
                                    renderPrimaryDisplayContent(row,
                                        stylesheet,
                                        accessibilityDelegateProvider)
                                }
                                bottom {
                                    renderSecondaryDisplayContent(row,
                                        stylesheet,
                                        accessibilityDelegateProvider)
                                }
                            }
                        }
                        // A tap on the row calls the entry's own selection callback.
                        onClick = row.onContactSelected
                    }
                }
            }
            is ContactListRow.ProgressSpinnerRow -> {
                // The spinner row shows progress and carries no data. It is styled with the
                // platform's inverse progress bar attribute.
                add(ProgressSpinnerUiModel<Unit>(createParams()).apply {
                    attr = android.R.attr.progressBarStyleInverse
                })
            }
        }
    }
}

/**
 * Builds the name label: one line cut off at the end, emphasis30 type at this module's primary
 * size, and text10 color. Its spoken description comes from the row, not from the visible text.
 */
private fun UiModelContext<*>.renderPrimaryDisplayContent(
    row: ContactListRow.ContactListEntryRow,
    stylesheet: MarketStylesheet,
    accessibilityDelegateProvider: AccessibilityDelegateProvider
) {
    marketLabel {
        truncating = MarketLabel.TruncatingMode.END
        text = string(row.contactListEntry.primaryDisplayContent)
        maxLines = 1
        style = MarketLabelStyle(
            stylesheet.typographies.emphasis30.copy(
                fontSize = MarketFontSize(dimen(R.dimen.contact_list_row_primary_display_font_size))
            ),
            MarketStateColors(stylesheet.colors.text10)
        )
        accessibility = Accessibility(
            string(row.displayNameAccessibilityContentDescription)
        )
        // The delegate from the provider is set on the label's view when that view is first built.
        customOnce {
            ViewCompat.setAccessibilityDelegate(this, accessibilityDelegateProvider.provideAccessibilityDelegate())
        }
    }
}

/**
 * Builds the secondary label in smaller paragraph20 type with the lighter text20 color. It has its
 * own contact info description for screen readers.
 */
private fun UiModelContext<*>.renderSecondaryDisplayContent(
    row: ContactListRow.ContactListEntryRow,
    stylesheet: MarketStylesheet,
    accessibilityDelegateProvider: AccessibilityDelegateProvider
) {
    marketLabel {
        truncating = MarketLabel.TruncatingMode.END
        // The non-null assertion depends on the caller only using this helper once the secondary
        // text is known to be non-blank.
        text = string(row.contactListEntry.secondaryDisplayContent!!)
        maxLines = 1
        style = MarketLabelStyle(
            stylesheet.typographies.paragraph20.copy(
                fontSize = MarketFontSize(dimen(R.dimen.contact_list_row_secondary_display_font_size))
            ),
            MarketStateColors(stylesheet.colors.text20)
        )
        accessibility = Accessibility(
            string(row.contactInfoAccessibilityContentDescription)
        )
        // The delegate is installed the same way as on the primary label, when the view is first
        // built.
        customOnce {
            ViewCompat.setAccessibilityDelegate(
                this,
                accessibilityDelegateProvider.provideAccessibilityDelegate()
            )
        }
    }
}
