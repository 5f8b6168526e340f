/*
 * Flattens license groups into one row list for a RecyclerView and renders it. getItemViewType
 * hands each row's ItemType value to onCreateViewHolder, which builds the matching view and
 * holder. onBindViewHolder then casts the holder by the row's class and fills in header and
 * library rows. Click listeners are attached only when canFollowLinks is true, and they call back
 * with the bound License or AndroidLibrary.
 */
package com.squareup.ui.help.about

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marketfont.MarketTextView
import com.squareup.ui.help.about.LibrariesListAdapter.Item
import com.squareup.ui.help.about.LibrariesListAdapter.Item.Divider
import com.squareup.ui.help.about.LibrariesListAdapter.Item.Footer
import com.squareup.ui.help.about.LibrariesListAdapter.Item.LibraryItem
import com.squareup.ui.help.about.LibrariesListAdapter.Item.LicenseHeader
import com.squareup.ui.help.about.LibrariesListAdapter.LibrariesListViewHolder
import com.squareup.ui.help.about.impl.R
import com.squareup.util.Views
import com.squareup.widgets.list.NameValueRow

class LibrariesListAdapter(
  private val libraryGroups: List<Pair<License, List<AndroidLibrary>>>,
  private val canFollowLinks: Boolean,
  private val onLicenseClicked: (License) -> Unit,
  private val onLibraryClicked: (AndroidLibrary) -> Unit
) : RecyclerView.Adapter<LibrariesListViewHolder<out Item>>() {

  /**
   * Filled once in init and never changed afterwards, so row count and positions stay fixed for
   * the adapter's lifetime.
   */
  private val items: MutableList<Item> = mutableListOf()

  init {
    // Example: groups [(A, [x, y]), (B, [])] give Header A, Divider, x, Divider, y, Header B,
    // Footer, which is 7 rows. An empty libraryGroups gives only the Footer.
    for ((license, libraries) in libraryGroups) {
      items.add(LicenseHeader(license))
      for (library in libraries) {
        items.add(Divider)
        items.add(LibraryItem(library))
      }
    }
    items.add(Footer)
  }

  /**
   * Each row carries its ItemType, so getItemViewType reads the view type straight from the item.
   */
  sealed class Item(val type: ItemType) {
    class LicenseHeader(val license: License) : Item(ItemType.LicenseHeader)
    class LibraryItem(val library: AndroidLibrary) : Item(ItemType.LibraryItem)
    object Divider : Item(ItemType.Divider)
    object Footer : Item(ItemType.Footer)
  }

  /**
   * These ints are the RecyclerView view type codes matched in onCreateViewHolder, so they must
   * stay distinct.
   */
  enum class ItemType(val value: Int) {
    LicenseHeader(0),
    LibraryItem(1),
    Divider(2),
    Footer(3)
  }

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int) = items[position].type.value

  override fun onBindViewHolder(
    holder: LibrariesListViewHolder<out Item>,
    position: Int
  ) {
    val item = items[position]
    // Divider and Footer rows have nothing to bind. The casts hold because onCreateViewHolder made
    // this holder for the same view type as the item.
    if (item is LicenseHeader) {
      (holder as LicenseHeaderViewHolder).bindItem(item)
    } else if (item is LibraryItem) {
      (holder as LibraryItemViewHolder).bindItem(item)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): LibrariesListViewHolder<out Item> {
    return when (viewType) {
      ItemType.LicenseHeader.value -> {
        val item = Views.inflate(
          R.layout.license_group_header,
          parent
        ) as MarketTextView
        LicenseHeaderViewHolder(item, canFollowLinks, onLicenseClicked)
      }
      ItemType.LibraryItem.value -> {
        val item = NameValueRow(parent.context)
        // The selector background marks rows as tappable, so it is applied only when links can be
        // followed.
        if (canFollowLinks) {
          item.setBackgroundResource(com.squareup.marin.R.drawable.marin_selector_list)
        }
        // The row is built in code rather than inflated against the parent, so it needs explicit
        // params to fill the list width.
        item.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        LibraryItemViewHolder(item, canFollowLinks, onLibraryClicked)
      }
      ItemType.Divider.value -> {
        val item: View = Views.inflate(R.layout.license_group_divider, parent)
        DividerViewHolder(item)
      }
      ItemType.Footer.value -> {
        val item: View = Views.inflate(R.layout.libraries_footer, parent)
        FooterViewHolder(item)
      }
      else -> {
        // Reached only for a view type that no ItemType produces.
        throw IllegalStateException("unexpected viewType: $viewType")
      }
    }
  }

  /**
   * The default bindItem does nothing, and the Divider and Footer holders rely on that.
   */
  abstract class LibrariesListViewHolder<T : Item>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bindItem(item: T) {
      // no op
    }
  }

  class LicenseHeaderViewHolder(
    private val headerView: MarketTextView,
    private val canFollowLinks: Boolean,
    private val onLicenseClicked: (License) -> Unit,
  ) : LibrariesListViewHolder<LicenseHeader>(headerView) {

    override fun bindItem(item: LicenseHeader) {
      val license = item.license
      headerView.text = license.licenseName
      // A recycled holder gets a new listener that captures the newly bound license, replacing the
      // old one. When links can't be followed, no listener is set.
      if (canFollowLinks) {
        headerView.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            view as MarketTextView
            onLicenseClicked(license)
          }
        })
      }
    }
  }

  class LibraryItemViewHolder(
    private val libraryItemView: NameValueRow,
    private val canFollowLinks: Boolean,
    private val onLibraryClicked: (AndroidLibrary) -> Unit,
  ) : LibrariesListViewHolder<LibraryItem>(libraryItemView) {

    override fun bindItem(item: LibraryItem) {
      val library = item.library
      // The library name is the row's name and the author is its value.
      libraryItemView.update(library.name, library.author, false)
      if (canFollowLinks) {
        // Same pattern as the header: the debounced listener captures this bind's library.
        libraryItemView.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            view as NameValueRow
            onLibraryClicked(library)
          }
        })
      }
    }
  }

  class DividerViewHolder(itemView: View) : LibrariesListViewHolder<Divider>(itemView)

  class FooterViewHolder(itemView: View) : LibrariesListViewHolder<Footer>(itemView)
}
