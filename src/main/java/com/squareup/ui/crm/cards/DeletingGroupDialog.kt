/*
 * Shows a progress dialog while a group is being deleted. Its presenter is injected from
 * DeletingGroupScreen's component, it inflates a HUD layout, and it exposes small methods the
 * presenter uses to replace the spinner with a glyph and a message. Attaching to a window hands
 * the dialog and its flow to the presenter, and detaching releases it.
 */
package com.squareup.ui.crm.cards

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.dagger.Components
import com.squareup.dialog.GlassDialog
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.noho.R
import com.squareup.util.Views

import javax.inject.Inject

class DeletingGroupDialog(
  context: Context,
  private val flow: DirectoryEntryFlow?
) : GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim) {

  @Inject lateinit var presenter: DeletingGroupPresenter
  private val progressBar: ProgressBar
  private val glyphView: SquareGlyphView
  private val textView: TextView
  /**
   * Property initializers and init blocks run in declaration order, so the view is inflated before
   * the init block below calls setContentView and looks up its children.
   */
  val view: View = View.inflate(context, com.squareup.crmscreens.R.layout.hud_progress_view, null)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The flow is stored after takeView, so the presenter's onLoad runs before setDirectoryFlow.
    presenter.takeView(this)
    presenter.setDirectoryFlow(flow)
  }

  override fun onDetachedFromWindow() {
    presenter.dropView(this)
    super.onDetachedFromWindow()
  }

  fun showText(text: CharSequence) {
    textView.text = text
  }

  fun showGlyph(glyph: GlyphTypeface.Glyph) {
    // The glyph view is made visible before the presenter first shows a result glyph.
    glyphView.visibility = View.VISIBLE
    glyphView.setGlyph(glyph)
  }

  fun hideProgress() {
    progressBar.visibility = View.GONE
  }

  init {
    // Injection has to happen during construction, because onAttachedToWindow reads the lateinit
    // presenter.
    Components.component(context, DeletingGroupScreen.Component::class.java).inject(this)
    setContentView(view)
    progressBar = Views.findById(view, com.squareup.crmscreens.R.id.hud_progress)
    glyphView = Views.findById(view, com.squareup.crmscreens.R.id.hud_glyph)
    textView = Views.findById(view, com.squareup.crmscreens.R.id.hud_text)
  }
}
