/*
 * Feeds a two-page RecyclerView with the logo and color selection screens. Each page hosts its
 * screen in a WorkflowViewStub inflated from the same stub layout. Callers push the latest
 * renderings and view environment through update, which stores them and rebinds every page. The
 * view type equals the position, so page 0 always gets a logo holder and page 1 a color holder,
 * and onBindViewHolder relies on that pairing when it casts.
 */
package com.squareup.invoices.branding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.invoices.branding.color.ColorSelectionScreen
import com.squareup.invoices.branding.impl.R
import com.squareup.invoices.branding.logo.LogoSelectionScreen
import com.squareup.util.Views
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

class LogoStylePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * These are set only by update, so any bind before the first update call fails on these
   * uninitialized lateinit fields.
   */
  private lateinit var logoSelectionScreen: LogoSelectionScreen
  private lateinit var colorSelectionScreen: ColorSelectionScreen
  private lateinit var viewEnvironment: ViewEnvironment

  fun update(
    logoSelectionScreen: LogoSelectionScreen,
    colorSelectionScreen: ColorSelectionScreen,
    viewEnvironment: ViewEnvironment
  ) {
    this.logoSelectionScreen = logoSelectionScreen
    this.colorSelectionScreen = colorSelectionScreen
    this.viewEnvironment = viewEnvironment
    // This rebinds both pages so each stub receives the new renderings; without it, pages already
    // on screen would keep showing the old ones.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.logo_tab_stub_view, parent, false)

    // View type 0 is the logo tab, anything else is the color tab.
    return if (viewType == 0) {
      LogoTabViewHolder(view)
    } else {
      ColorTabViewHolder(view)
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // The cast holds because getItemViewType returns the position, so the holder at position 0 was
    // created as a LogoTabViewHolder.
    if (position == 0) {
      (holder as LogoTabViewHolder).bind(logoSelectionScreen, viewEnvironment)
    } else {
      (holder as ColorTabViewHolder).bind(colorSelectionScreen, viewEnvironment)
    }
  }

  override fun getItemCount(): Int = TAB_COUNT

  /**
   * Using the position as the view type keeps the two pages from reusing each other's holders.
   */
  override fun getItemViewType(position: Int): Int = position

  private class LogoTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val stub = Views.findById<WorkflowViewStub>(itemView, R.id.stub)

    fun bind(
      rendering: LogoSelectionScreen,
      viewEnvironment: ViewEnvironment
    ) = stub.update(rendering, viewEnvironment)
  }

  private class ColorTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val stub = Views.findById<WorkflowViewStub>(itemView, R.id.stub)

    fun bind(
      rendering: ColorSelectionScreen,
      viewEnvironment: ViewEnvironment
    ) = stub.update(rendering, viewEnvironment)
  }

  companion object {
    private const val TAB_COUNT = 2
  }
}
