/*
 * Builds a search field for the Mosaic model system. The marketSearchBar extension collects a
 * hint, optional text and extra settings into a Model and adds it to the current UiModelContext.
 * The Model creates a Ref, and the Ref's createView assembles a ConstraintLayout that holds a
 * search icon, an EditText and a clear button in one row, styled from the MarketStylesheet text
 * field style. On each bind, doBind passes old and new model fields through ifChangedOrNew, one
 * block each for text with its selection, workflow text, hint and the two keyboard flags. The
 * clear button's visibility follows the field's content, both from the text watcher and when
 * workflow text is bound.
 */
package com.squareup.mosaic.components

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.R as NohoR
import com.squareup.text.EmptyTextWatcher
import com.squareup.ui.market.core.graphics.drawable.STATE_FOCUSED
import com.squareup.ui.market.core.graphics.drawable.STATE_NORMAL
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.stylesheet
import com.squareup.ui.market.ui.extensions.hideSoftKeyboard
import com.squareup.ui.market.ui.extensions.toDrawableModel
import com.squareup.ui.market.ui.extensions.toSquareTextAppearance
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.ifChangedOrNew
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted
import com.squareup.ui.utils.fonts.setTextAppearance
import com.squareup.util.requestFocusAndShowKeyboard
import com.squareup.vectoricons.R as VectorIconsR
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.setWorkflowText

/**
 * With the defaults, the hint is empty and there is no text; block runs on the model before add,
 * so the id, keyboard flags or workflow text set there are already in place when the context
 * receives the model.
 */
public fun <P> UiModelContext<P>.marketSearchBar(
  hint: TextModel<String> = TextModel.empty,
  text: (TextModel<String>)? = null,
  block: MarketSearchBar.Model<P>.() -> Unit = {}
) {
    val model = MarketSearchBar.Model(createParams(), hint, text).apply(block)
    add(model)
}

/** A quintessential `EditText` with a search icon in the start and a clear button in the end. */
object MarketSearchBar {
  /**
   * The model consisted of only the necessary properties to update the editable text. Similar to a simple
   * [EditText], you might want to specify the [hint].
   */
  data class Model<P>(
    override val params: P,
    var hint: TextModel<CharSequence> = TextModel.empty,
    var text: TextModel<CharSequence>? = null,
    var hideKeyboardOnFocusLoss: Boolean = false,
    var showKeyboardOnFirstRender: Boolean = false,
    internal var workflowEditableText: WorkflowEditableText? = null
  ) : StandardUiModel<ConstraintLayout, P>() {
    /** The id of the search bar's edit text. */
    var id: Int = View.NO_ID

    /**
     * Returns a new Ref, which builds the views and applies this model's values to them in doBind.
     */
    override fun createViewRef(context: Context) = Ref(context)

    /**
     * Sets the same field as the constructor parameter; doBind then links the edit text to it and
     * sets the clear button's visibility from its text.
     */
    fun setWorkflowText(workflowEditableText: WorkflowEditableText) {
      this.workflowEditableText = workflowEditableText
    }
  }

  /** @suppress */
  class Ref(context: Context) : StandardViewRef<Model<*>, ConstraintLayout>(context) {
    /**
     * Both views are assigned only in createView, so doBind and the listeners can use them only
     * after the view exists.
     */
    private lateinit var clearButton: ImageButton
    private lateinit var editText: AppCompatEditText

    /**
     * There are no child refs: the icon, field and button are plain views owned by this ref, not
     * Mosaic models.
     */
    override val children: Sequence<ViewRef<*, *>>
      get() = emptySequence()

    override fun createView(context: Context, model: Model<*>): ConstraintLayout {
      return ConstraintLayout(context).apply {
        // Fills the parent's width; the height wraps the 40dp children plus the container's
        // padding.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Animates layout changes such as the clear button switching between GONE and VISIBLE.
        layoutTransition = LayoutTransition()
        val theme = context.stylesheet<MarketStylesheet>().fieldStyles.textFieldStyle
        val searchIcon =
          AppCompatImageView(context).apply {
            // ConstraintSet addresses views by id, so each child needs one.
            id = View.generateViewId()
            val iconDrawable = DrawableModels.drawable { simple(VectorIconsR.drawable.market_search) }
            setImageDrawable(iconDrawable.toDrawable(context))
          }

        editText =
          AppCompatEditText(ContextThemeWrapper(context, NohoR.style.Theme_Noho)).apply {
            // The model's id, where it gives one, is set before the constraints name the view.
            id = if (model.id != View.NO_ID) model.id else View.generateViewId()
            // With its own background and padding removed, the field is framed by the container's
            // state background and 8dp padding instead.
            background = null
            setPadding(0, 0, 0, 0)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setSingleLine(true)
            setTextAppearance(theme.fieldStyle.textStyle.toSquareTextAppearance(context, theme.fieldStyle.textStateColors))
            setOnEditorActionListener { view, actionId, event ->
              when {
                // Either the keyboard's search action or an Enter key-down hides the keyboard and
                // consumes the event; any other action returns false and falls through to default
                // handling.
                actionId == EditorInfo.IME_ACTION_SEARCH || event.isKeyboardEnterPressed() -> {
                  view.hideSoftKeyboard()
                  true
                }
                else -> false
              }
            }
            // Typing or clearing shows the clear button only while the field holds text.
            addTextChangedListener(object : EmptyTextWatcher() {
              override fun afterTextChanged(s: Editable) {
                // clearButton is assigned further down in createView, but nothing in createView
                // changes the text, so it is set by the time this runs.
                clearButton.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
              }
            })
          }

        clearButton =
          AppCompatImageButton(context).apply {
            id = View.generateViewId()
            setPadding(0, 0, 0, 0)
            background = null

            val iconDrawable =
              DrawableModels.drawable {
                // Tinting with the text state colors makes the clear icon take on the text's color
                // for each state.
                tinted(theme.fieldStyle.textStateColors) { simple(VectorIconsR.drawable.market_x) }
              }
            setImageDrawable(iconDrawable.toDrawable(context))

            setOnClickListener(
              object : DebouncedOnClickListener() {
                // Setting null text empties the field, which fires the watcher and hides the
                // button.
                override fun doClick(view: View) = editText.setText(null)
              }
            )
          }

        // The children are added before the constraints are applied, because applyTo only affects
        // child views already present with those ids.
        addView(searchIcon)
        addView(editText)
        addView(clearButton)

        setPadding(FourDimenModel.of(8.dp))
        // One 40dp height, converted to pixels, is shared by all three children so they line up on
        // one row.
        val height = 40.dp.toSize(context)

        val constraints =
          ConstraintSet().apply {
            connect(searchIcon.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(searchIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(searchIcon.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // The field sits between the icon and the clear button with 8dp gaps; with width
            // MATCH_CONSTRAINT it takes whatever space remains, and widens when the button is
            // GONE.
            connect(editText.id, ConstraintSet.START, searchIcon.id, ConstraintSet.END, 8.dp.toSize(context))
            connect(editText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(editText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(editText.id, ConstraintSet.END, clearButton.id, ConstraintSet.START)

            connect(clearButton.id, ConstraintSet.START, editText.id, ConstraintSet.END, 8.dp.toSize(context))
            connect(clearButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(clearButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(clearButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            constrainHeight(editText.id, height)
            constrainWidth(editText.id, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)

            constrainHeight(searchIcon.id, height)
            constrainWidth(searchIcon.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            constrainHeight(clearButton.id, height)
            constrainWidth(clearButton.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
          }

        constraints.applyTo(this)

        val backgroundStyle = theme.fieldStyle.background

        // A StateListDrawable uses the first entry whose state matches, so focused is listed
        // before normal.
        background =
          StateListDrawable().apply {
            addState(STATE_FOCUSED, backgroundStyle.focused.toDrawableModel().toDrawable(context))
            addState(STATE_NORMAL, backgroundStyle.normal.toDrawableModel().toDrawable(context))
          }
      }
    }

    override fun doBind(oldModel: Model<*>?, newModel: Model<*>) {
      super.doBind(oldModel, newModel)

      ifChangedOrNew(oldModel?.text, newModel.text) {
        // A null text model yields null, which the EditText shows as empty text.
        val text = it?.evaluate(context)

        // The selection is read before setText, because replacing the text moves the cursor.
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        editText.setText(text)
        // Keep the previous selection, clamped to the bounds of the new text.
        val length = text?.length ?: 0
        editText.setSelection(
          selectionStart.coerceIn(0, length),
          selectionEnd.coerceIn(0, length)
        )
      }

      ifChangedOrNew(oldModel?.workflowEditableText, newModel.workflowEditableText) {
        // A null workflow text leaves any earlier link on the field as it is, but still hides the
        // clear button.
        it?.let { editText.setWorkflowText(it) }
        clearButton.visibility = if (it?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
      }

      ifChangedOrNew(oldModel?.hint, newModel.hint) {
        editText.hint = it.evaluate(context)
      }

      ifChangedOrNew(oldModel?.showKeyboardOnFirstRender, newModel.showKeyboardOnFirstRender) {
        // Only a true value requests focus and shows the keyboard; false does nothing.
        if (it) {
          editText.requestFocusAndShowKeyboard()
        }
      }

      ifChangedOrNew(oldModel?.hideKeyboardOnFocusLoss, newModel.hideKeyboardOnFocusLoss) {
        if (it) {
          // Assigning replaces whatever focus listener the field had, and the false branch removes
          // it entirely.
          editText.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
              if (!hasFocus) v.hideSoftKeyboard()
            }
        } else {
          editText.onFocusChangeListener = null
        }
      }
    }

    private fun KeyEvent.isKeyboardEnterPressed(): Boolean {
      // Only key-down counts, so the Enter release does not hide the keyboard a second time.
      return action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
    }
  }
}
