/*
 * Renders a list-picker screen into an inflated Android layout that holds an action bar, an
 * optional search field, a help label and a RecyclerView. The runner is built once per view: it
 * looks up the child views, adds icon and clear plugins to the search field, and configures a
 * Cycler recycler with one row spec for each row view-model subtype. Each later showRendering call
 * then rebuilds the action bar, toggles the search field and help text, rewires the back handler,
 * and hands the new rows to the recycler. A private item decoration adds vertical spacing based on
 * each row's view id and its adapter position, and Binding registers this layout and runner for
 * the screen type.
 */
package com.squareup.listpicker

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.cycler.BinderRowSpec
import com.squareup.cycler.Recycler
import com.squareup.cycler.StandardRowSpec
import com.squareup.cycler.toDataSource
import com.squareup.debounce.debounce
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.listpicker.ListPickerRowViewModel.Checkable
import com.squareup.listpicker.ListPickerRowViewModel.ListHeader
import com.squareup.listpicker.ListPickerRowViewModel.NoItems
import com.squareup.listpicker.ListPickerRowViewModel.SectionHeader
import com.squareup.listpicker.ListPickerRowViewModel.Selectable
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel.Disabled
import com.squareup.listpicker.ListPickerViewModel.SearchViewModel.Enabled
import com.squareup.listpicker.ListPickerViewModelSection.SectionHeaderIcon.INFO
import com.squareup.listpicker.ListPickerViewModelSection.SectionHeaderIcon.NONE
import com.squareup.listpicker.ui.R
import com.squareup.noho.ClearPlugin
import com.squareup.noho.ClearPlugin.Visibility.FOCUSED
import com.squareup.noho.ClearPlugin.Visibility.WITH_TEXT
import com.squareup.noho.IconPlugin
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionBar.Config.Builder
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoEditRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.noho.dsl.EdgesExtensionSpec
import com.squareup.noho.dsl.edges
import com.squareup.recycler.RecyclerFactory
import com.squareup.ui.utils.fonts.SquareTextAppearance
import com.squareup.util.Views
import com.squareup.util.setTextColorRes
import com.squareup.util.setTextSizeRes
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class ListPickerLayoutRunner(
  private val recyclerFactory: RecyclerFactory,
  private val view: View
) : LayoutRunner<ListPickerDataScreen> {
  /**
   * Injectable factory, so the coordinator in Binding can build one runner for each inflated view
   * without knowing about RecyclerFactory.
   */
  class Factory @Inject constructor(
    private val recycler: RecyclerFactory
  ) {
    fun create(view: View): ListPickerLayoutRunner = ListPickerLayoutRunner(recycler, view)
  }

  /**
   * These child lookups happen once, at construction, so the inflated layout must contain every
   * one of these ids.
   */
  private val actionBar: NohoActionBar = view.findViewById(R.id.list_picker_action_bar)
  private val searchBar: NohoEditRow = view.findViewById(R.id.list_picker_search_bar)
  private val helpText: NohoLabel = Views.findById(view, R.id.list_picker_help_text)
  private val recyclerView: RecyclerView = view.findViewById(R.id.list_picker_recycler_view)
  /**
   * Property initializers run in declaration order, so this must stay below recyclerView; moving
   * it above would run configureRecyclerView while recyclerView is still unassigned.
   */
  private val recycler = configureRecyclerView()

  /**
   * The plugins are added here, once per view, rather than in showRendering, where each render
   * would add another copy of each icon.
   */
  init {
    val glyphTintColor =
        searchBar.context.getColor(
            com.squareup.listpicker.ui.impl.noho.R.color.list_picker_search_bar_glyph_tint
        )
    searchBar.addPlugin(
        IconPlugin(
            searchBar.context, NohoEditRow.Side.START,
            com.squareup.vectoricons.R.drawable.icon_magnifying_glass,
            com.squareup.noho.R.dimen.noho_edit_search_margin,
            glyphTintColor
        )
    )
    searchBar.addPlugin(
        ClearPlugin(searchBar.context, glyphTintColor, setOf(FOCUSED, WITH_TEXT)) {
          Views.hideSoftKeyboard(searchBar)
          searchBar.clearFocus()
        }
    )
  }

  override fun showRendering(
    rendering: ListPickerDataScreen,
    viewEnvironment: ViewEnvironment
  ) {
    val listPickerScreen = rendering.data

    // The handler is replaced on every render, so Back always calls onBack of the most recent
    // screen data rather than of a stale one.
    view.setBackHandler { listPickerScreen.onBack() }

    // A fresh builder is used on every render, so an up button or action button from an earlier
    // rendering disappears when the new data no longer asks for it.
    actionBar.setConfig(
        Builder()
            .apply {
              if (listPickerScreen.showCancelButton) {
                setUpButton(UpIcon.X) { listPickerScreen.onCancel() }
              }

              setTitle(listPickerScreen.actionBarTitle)

              // Only the ConfirmButton selection mode gets a primary action button; in any other
              // mode the bar has a title and, at most, the cancel button.
              listPickerScreen.selectionMode.let {
                if (it is SelectionMode.ConfirmButton) {
                  setActionButton(
                      NohoActionButtonStyle.PRIMARY, it.confirmButtonLabel,
                      it.confirmButtonEnabled
                  ) { it.onConfirm() }
                }
              }
            }
            .build()
    )

    val searchModel = listPickerScreen.searchModel
    when (searchModel) {
      is Enabled -> {
        Views.setVisible(searchBar)
        searchBar.hint = searchModel.searchEditTextHint.evaluate(searchBar.context)
        // A null searchText leaves whatever is already in the field; the text is only replaced
        // when the rendering supplies a value.
        listPickerScreen.searchText?.let { text -> searchBar.setWorkflowText(text) }
      }
      is Disabled -> Views.setGone(searchBar)
    }

    // Blank help text hides the label, so a value such as "  " takes no space in the layout.
    listPickerScreen.helpText.evaluate(helpText.context).let { text ->
      Views.setVisibleOrGone(helpText, text.isNotBlank())
      helpText.text = text
    }
    // The full row list is replaced on each render, and the recycler uses the stable ids set below
    // to match rows between the old and new lists.
    recycler.data = listPickerScreen.rows.toDataSource()
  }

  private fun configureRecyclerView(): Recycler<ListPickerRowViewModel> {
    return recyclerView.run {
      // Turning off the item animator means data updates redraw rows in place, without change
      // animations.
      itemAnimator = null
      addItemDecoration(
          TopBottomSpacing(
              resources.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_detail)
          )
      )
      // The layout manager has to come from the layout XML; without one, construction fails with
      // an IllegalArgumentException carrying this message.
      require(layoutManager != null) {
        "RecyclerView needs a layoutManager assigned. Assign one to the view, or pass a layoutProvider argument."
      }
      Recycler.Config<ListPickerRowViewModel>()
          .apply {
            mainDispatcher = recyclerFactory.mainDispatcher
            backgroundDispatcher = recyclerFactory.backgroundDispatcher

            // Stable ids let the adapter match rows across data updates, so each row's id needs to
            // be distinct within one list.
            stableId { rowData -> rowData.id }

            extension(EdgesExtensionSpec<ListPickerRowViewModel>().apply {
              default = 10
            })

            // Each row spec is picked by its type predicate, and the specs below cover the five
            // ListPickerRowViewModel subtypes named in the imports.
            row(
                StandardRowSpec<ListPickerRowViewModel, SectionHeader, ViewGroup> {
                  it is SectionHeader
                }.apply {
                  edges { edges = 0 }
                  create { creatorContext ->
                    view = View.inflate(
                        creatorContext, R.layout.list_picker_section_header, null
                    ) as ViewGroup
                    val sectionLabel =
                      view.findViewById<NohoLabel>(R.id.list_picker_section_header_label)
                    val glyphView =
                      view.findViewById<SquareGlyphView>(R.id.list_picker_section_header_glyph)

                    sectionLabel.run {
                      minHeight = resources.getDimensionPixelSize(
                          com.squareup.noho.R.dimen.noho_row_accessory_size
                      )
                      apply(
                          SquareTextAppearance.loadFromStyle(
                              sectionLabel.context,
                              com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Label
                          )
                      )
                    }

                    // A null section title leaves the label empty and the content description
                    // null, while the header stays focusable for accessibility.
                    bind { _, headerViewModel ->
                      val sectionTitle = headerViewModel.section.title?.evaluate(view.context)
                      // INFO shows the info glyph; NONE hides the glyph view entirely.
                      val style = when (headerViewModel.section.icon) {
                        INFO -> GlyphTypeface.Glyph.X2_INFO
                        NONE -> null
                      }

                      view.contentDescription = sectionTitle
                      view.isFocusable = true

                      sectionLabel.text = sectionTitle
                      Views.setVisibleOrGone(glyphView, style != null)
                      // The debounced listener is set again on every bind, so a recycled header
                      // calls onIconClicked of the model it currently shows.
                      glyphView.setOnClickListener(debounce { headerViewModel.onIconClicked() })
                      // The glyph is only assigned when a style exists; a hidden glyph view keeps
                      // its previous glyph, which is harmless because it is gone.
                      style?.apply { glyphView.glyph = this }
                    }
                  }
                }
            )

            row(
                StandardRowSpec<ListPickerRowViewModel, ListHeader, NohoLabel> {
                  it is ListHeader
                }.apply {
                  edges { edges = 0 }
                  create { creatorContext ->
                    view = NohoLabel(creatorContext).apply {
                      // The decoration looks for this id to give the list header row zero offsets.
                      id = R.id.list_picker_list_header_row
                      apply(NohoLabel.Type.BODY)
                    }
                    bind { _, content ->
                      view.run {
                        text = content.header.evaluate(context)
                        gravity = Gravity.CENTER
                        resources.run {
                          val verticalPadding =
                            getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_vertical)
                          val horizontalPadding =
                            getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gutter_card_horizontal)
                          // Only the left, top and right padding change; the bottom keeps the
                          // label's existing padding.
                          setPadding(
                              horizontalPadding, verticalPadding, horizontalPadding,
                              paddingBottom
                          )
                        }
                      }
                    }
                  }
                }
            )

            // Checkable and Selectable rows share the item row id, so the decoration handles both
            // in its default branch by position.
            row(
                BinderRowSpec<ListPickerRowViewModel, Checkable, NohoCheckableRow>(
                    { it is Checkable },
                    { creatorContext ->
                      NohoCheckableRow(creatorContext.context).apply { id = R.id.list_picker_item_row }
                    }
                ).apply {
                  bind { _, item, row ->
                    row.label = item.label.evaluate(row.context)
                    row.isChecked = item.isChecked
                    // The listener is replaced on each bind, so a recycled row never calls the
                    // click handler of the item it showed before.
                    row.setOnClickListener { item.onClick() }
                  }
                }
            )

            row(
                BinderRowSpec<ListPickerRowViewModel, Selectable, NohoRow>(
                    { it is Selectable },
                    { creatorContext ->
                      NohoRow(creatorContext.context).apply { id = R.id.list_picker_item_row }
                    }
                ).apply {
                  bind { _, item, row ->
                    row.label = item.label.evaluate(row.context)
                    row.setOnClickListener { item.onClick() }
                  }
                }
            )

            row(
                StandardRowSpec<ListPickerRowViewModel, NoItems, NohoLabel> {
                  it is NoItems
                }.apply {
                  edges { edges = 0 }
                  create { creatorContext ->
                    view = NohoLabel(creatorContext).apply {
                      id = R.id.list_picker_no_items
                    }
                    // The empty-state label is centred and styled at bind time with heading size
                    // and the disabled row colour.
                    bind { _, viewModel ->
                      view.run {
                        text = viewModel.label.evaluate(context)
                        setTextSizeRes(com.squareup.noho.R.dimen.noho_text_size_heading_2)
                        setTextColorRes(com.squareup.noho.R.color.noho_text_row_disabled_label)
                        gravity = Gravity.CENTER
                      }
                    }
                  }
                }
            )
          }
          .setUp(this)
    }
  }

  /**
   * Item decoration that puts space above section headers and at the start and end of the list,
   * and none around the list header row.
   */
  private class TopBottomSpacing(
    private val space: Int
  ) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      // The decoration chooses spacing by view id first, and it falls back to adapter position
      // only for rows that have no special id.
      when (view.id) {
        // The list header row gets no extra space.
        R.id.list_picker_list_header_row -> outRect.set(0, 0, 0, 0)
        R.id.list_picker_section_header_row -> outRect.top = space
        else -> {
          val itemPosition = parent.getChildAdapterPosition(view)
          // Without an adapter, no item count is known, so the offsets are left as they are.
          val adapter = parent.adapter ?: return

          // With five items, position 0 gets top space, position 4 gets bottom space, and 1 to 3
          // get none. With a single item, position 0 matches first, so that item gets only top
          // space.
          when (itemPosition) {
            0 -> outRect.top = space
            adapter.itemCount - 1 -> outRect.bottom = space
            else -> outRect.set(0, 0, 0, 0)
          }
        }
      }
    }
  }

  /**
   * Ties the screen key to list_picker_layout; the coordinator inflates that layout and asks the
   * factory for a runner bound to the new view.
   */
  class Binding(factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ListPickerDataScreen::class.asLegacyScreenKey(),
      R.layout.list_picker_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, { view: View -> factory.create(view) }, viewEnvironment)
      }
  )
}
