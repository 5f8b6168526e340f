/*
 * Renders the screen where a user types a two-factor verification code sent to their phone. The
 * data class carries the workflow's texts, the edit-text binding and three callbacks. Its view
 * factory builds one themed Mosaic root and, on each rendering, rebuilds the page through
 * mosaicUpdate. That page is three blocks passed to twoFactorPage in order: action bar, body and
 * submit button. Both the X up button and system back run onBack.
 */
package com.squareup.balance.twofactorauth.entercode

import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.balance.twofactorauth.common.twoFactorPage
import com.squareup.balance.twofactorauth.impl.R as twofactorauthR
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.noho.HideKeyboardPlugin
import com.squareup.noho.NohoLabel
import com.squareup.noho.R
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.ui.LinkSpanListener
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.maybeSetAutofillHints
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.workflowEdit
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Callbacks are plain lambdas that the view calls directly, so the workflow decides what each tap
 * does.
 */
data class EnterTwoFactorCodeScreen(
  val phoneNumber: TextModel<CharSequence>,
  val toolbarTitle: TextModel<CharSequence>,
  val enterCodeEditText: WorkflowEditableText,
  val isButtonEnabled: Boolean,
  val onBack: () -> Unit,
  val onSubmit: () -> Unit,
  val onResendCode: () -> Unit
) : AndroidViewRendering<EnterTwoFactorCodeScreen>,
  LayerRendering {

  /**
   * Built in a property initializer, so each rendering instance gets its own factory object.
   */
  override val viewFactory: ViewFactory<EnterTwoFactorCodeScreen> = run {
    // Reads everything from the rendering argument rather than the enclosing instance, because the
    // view built from the first rendering is later updated with newer ones.
    val mosaicUpdate: MosaicBindingContext.(
      EnterTwoFactorCodeScreen,
      ViewEnvironment
    ) -> Unit = { rendering, _ ->
      setBackHandler(rendering.onBack)
      twoFactorPage(
        {
          nohoActionBar {
            setUpButton(UpIcon.X, rendering.onBack)
            setTitle(rendering.toolbarTitle)
          }
        },
        {
          vertical {
            label {
              text = string(twofactorauthR.string.enter_verification_code_header)
              type = NohoLabel.Type.HEADING_2
              customOnce { gravity = Gravity.CENTER }
            }

            spacing(dimen(R.dimen.noho_gap_8))

            label {
              // Fills the phone_number and resend_code placeholders; the resend link is a tappable
              // span that calls the current rendering's onResendCode.
              text = PhraseModel(
                twofactorauthR.string.enter_verification_code_message
              )
                .with("phone_number", rendering.phoneNumber)
                .with(
                  "resend_code",
                  LinkSpanModel(
                    text = twofactorauthR.string.enter_verification_code_message_resend_code,
                    textColor = R.color.noho_text_button_link_enabled,
                    listener = LinkSpanListener { rendering.onResendCode() }
                  )
                )
              type = NohoLabel.Type.BODY
              customOnce { gravity = Gravity.CENTER }
            }

            spacing(dimen(R.dimen.noho_gap_40))

            label {
              text = string(twofactorauthR.string.enter_verification_field_label)
              type = NohoLabel.Type.LABEL
            }

            spacing(dimen(R.dimen.noho_gap_8))

            // Bound to the workflow's editable text, so typed digits go back to the workflow
            // instead of living only in the view.
            workflowEdit {
              workflowEditableText = rendering.enterCodeEditText
              hint = ResourceString(twofactorauthR.string.enter_verification_field_hint)
              customOnce {
                this@workflowEdit.imeOption = EditorInfo.IME_ACTION_GO
                // Numeric keyboard with suggestions turned off.
                setInputType(
                  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                )
                addPlugin(HideKeyboardPlugin())
                // Caps the field at six characters; pasting "12345678" into an empty field leaves
                // "123456".
                filters = arrayOf(InputFilter.LengthFilter(6))
                focusAndShowKeyboard()
                // Offers OTP autofill hints so the keyboard or system can suggest a received code.
                maybeSetAutofillHints(
                  "2faAppOTPCode",
                  "smsOTPCode",
                  "tfaAppOTPCode"
                )
              }
            }
          }
        },
        {
          add(
            ButtonUiModel(createParams()).apply {
              text = string(twofactorauthR.string.enter_verification_button_label)
              // The workflow decides when submitting is allowed, for example only once enough
              // digits are entered.
              enabled = rendering.isButtonEnabled
              onClick = rendering.onSubmit
            }
          )
        }
      )
    }
    // Theme wrapped around the host context so the Noho styles resolve for every view in the root.
    val themeResId = R.style.Theme_Noho

    // Builds a themed Mosaic root and redraws it with mosaicUpdate on every rendering.
    BuilderViewFactory(EnterTwoFactorCodeScreen::class) { initialRendering, initialViewEnvironment, context, _ ->
      val root = Root(
        ContextThemeWrapper(context, themeResId),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      )
      root.id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      // Only the initial view environment's dispatcher is read, so this hook is set once when the
      // view is created.
      root.hookIntoPosBackHandlerDispatcher(initialViewEnvironment[PosBackHandlerDispatcherKey])
      // Runs for the initial rendering and each later one, redrawing the whole Mosaic tree with
      // the new values.
      root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, viewEnv ->
        root.update {
          mosaicUpdate(MosaicBindingContext(root, this), rendering, viewEnv)
        }
      }
      // The root itself is the view handed back to the workflow UI.
      root
    }
  }
}
