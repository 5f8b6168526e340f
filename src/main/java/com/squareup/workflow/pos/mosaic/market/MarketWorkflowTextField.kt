package com.squareup.workflow.pos.mosaic.market

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.mosaic.components.keyboardWatcher
import com.squareup.noho.R
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.extensions.hideSoftKeyboard
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals
import com.squareup.workflow.pos.text.WorkflowEditableText

public object MarketWorkflowTextField {
  /**
   * Renders the `MarketWorkflowTextField`. This is similar to a [MarketTextField], but
   * also clears focus and hides the soft keyboard when the keyboard is closed.
   *
   * @param params The context parameters for this instance.
   * @param style The stylesheet interface to use.
   * @param workflowEditableText A workflow editable text proxy.
   * @param isEnabled Whether the field is enabled.
   * @param title The title of the field.
   * @param hint The hint of the field.
   * @param clearFocusOnKeyboardClosed Whether the field loses focus when the keyboard closes.
   * @param isTextArea Whether this is a text area, which is a multiline field.
   */
  public data class Model<out P>(
    override val params: P,
    public var style: MarketStylesheet.FieldStyles,
    public val workflowEditableText: WorkflowEditableText,
    public var isEnabled: Boolean = true,
    public var title: TextModel<String> = TextModel.empty,
    public var hint: TextModel<String> = TextModel.empty,
    public var clearFocusOnKeyboardClosed: Boolean = true,
    public val isTextArea: Boolean,
  ) : CompositionUiModel<P>() {
    /**
     * Each setter replaces the previous block, so only the most recent block of each kind is used.
     */
    private var customBlock: ((EditText) -> Unit)? = null
    private var customOnceBlock: ((EditText) -> Unit)? = null
    private var addonsBlock: ((MarketTextField.AddOns) -> Unit)? = null

    override fun createViewRef(context: Context): ViewRef = ViewRef(context)

    public fun custom(block: (EditText) -> Unit) {
      customBlock = block
    }

    public fun customOnce(block: (EditText) -> Unit) {
      customOnceBlock = block
    }

    public fun addons(block: (MarketTextField.AddOns) -> Unit) {
      addonsBlock = block
    }

    public class ViewRef(context: Context) : CompositionViewRef<Model<*>>(context) {

      /**
       * This lives on the view ref, so it persists across generate calls.
       */
      private var wasKeyboardVisible: Boolean = false

      /**
       * Generates the view for the `MarketWorkflowTextField`. This configures the
       * stylesheet and validation state of the field for the [EditText].
       */
      override fun UiModelContext<*>.generate(model: Model<*>) {
        val themeModel = ThemeUiModel(createParams(), R.style.Theme_Noho).locals(locals)
        themeModel.keyboardWatcher { isKeyboardVisible ->
          marketTextField(
            style = model.style,
            isEnabled = model.isEnabled,
            title = model.title,
            hint = model.hint,
          ) {

            customOnce {
              if (model.clearFocusOnKeyboardClosed) {
                // The parent is made focusable in touch mode so it can take focus when clearFocus
                // runs. This only happens once the field is attached, because the parent is not
                // available before then.
                if (ViewCompat.isAttachedToWindow(this)) {
                  (parent as? View)?.isFocusableInTouchMode = true
                } else {
                  this@customOnce.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                      override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself, so the parent is configured only on the
                        // first attach.
                        this@customOnce.removeOnAttachStateChangeListener(this)
                        (parent as? View)?.isFocusableInTouchMode = true
                      }

                      override fun onViewDetachedFromWindow(v: View) {
                      }
                    }
                  )
                }
              }

              // The caller's block runs before the text area settings, so for text areas the
              // single-line, gravity and line-count settings below take precedence over the
              // caller's.
              model.customOnceBlock?.let { it(this) }

              if (model.isTextArea) {
                isSingleLine = false
                gravity = Gravity.TOP
                setLines(model.style.textAreaStyle.lines)
              }
            }

            custom {
              val validState =
                this@custom.getMarketValidatedFieldState(
                  model.workflowEditableText
                )
              useTextState(validState)

              // Focus is cleared only on the visible-to-hidden keyboard transition, not on every
              // render where the keyboard is hidden. Because the flag starts false, the first
              // render never clears focus.
              if (this@ViewRef.wasKeyboardVisible && !isKeyboardVisible &&
                model.clearFocusOnKeyboardClosed
              ) {
                clearFocus()
                hideSoftKeyboard()
              }

              // The caller's block runs after the built-in focus handling and before the keyboard
              // flag is updated.
              model.customBlock?.let { it(this) }

              // This must be updated after the check above. Updating it earlier would make the
              // check always compare the keyboard state with itself, and the transition would
              // never be detected.
              this@ViewRef.wasKeyboardVisible = isKeyboardVisible
            }

            addons {
              model.addonsBlock?.let { it(this) }
            }
          }
        }
        themeModel.checkInitialized()
        add(themeModel)
      }
    }
  }
}
