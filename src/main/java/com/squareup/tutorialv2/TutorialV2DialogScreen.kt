/*
 * Describes a tutorial dialog as a screen key that carries the Prompt to show and a flag choosing
 * between the X2 dialog and TutorialV2Dialog. When the screen is shown, Factory reads it back from
 * the context's path and gets TutorialCore from the Dagger component. It then builds the dialog
 * with callbacks that post PRIMARY_TAPPED or SECONDARY_TAPPED to the core, together with the
 * prompt.
 */
package com.squareup.tutorialv2

import android.app.Dialog
import android.content.Context
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.DialogFactory
import flow.path.Path
import io.reactivex.Single

@DialogScreen(TutorialV2DialogScreen.Factory::class)
class TutorialV2DialogScreen @JvmOverloads constructor(
  val prompt: Prompt,
  private val isX2: Boolean = false
) : RegisterTreeKey(), MaybePersistent {
  private var persistent: Boolean = false

  override fun isPersistent(): Boolean {
    return persistent
  }

  /**
   * Prompt is a data class, so prompts with equal fields, key included, compare equal; key is not
   * read by TutorialV2Dialog.
   */
  data class Prompt(
    val key: Any,
    val title: TextModel<CharSequence>,
    val content: TextModel<CharSequence>,
    val primaryButtonText: TextModel<CharSequence> =
      ResourceString(com.squareup.common.strings.R.string.done),
    val secondaryButtonText: TextModel<CharSequence>? = null,
    internal val iconId: Int
  )

  /** Dagger method accessor for contained data. */
  interface TutorialV2DialogComponent {
    fun tutorialCore(): TutorialCore
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<Dialog> {
      val component = Components.component(context, TutorialV2DialogComponent::class.java)
      val core = component.tutorialCore()
      val prompt = (Path.get(context) as TutorialV2DialogScreen).prompt
      // The X2 variant hands over its Dialog through its dialog property, while TutorialV2Dialog
      // is itself a Dialog.
      val dialog = if ((Path.get(context) as TutorialV2DialogScreen).isX2) {
        X2TutorialV2Dialog(
            context, prompt,
            { core.post(PRIMARY_TAPPED, prompt) },
            { core.post(SECONDARY_TAPPED, prompt) }
        ).dialog
      } else {
        TutorialV2Dialog(
            context, prompt,
            { core.post(PRIMARY_TAPPED, prompt) },
            { core.post(SECONDARY_TAPPED, prompt) }
        )
      }
      // The dialog is already built, so it is wrapped in a Single that emits it immediately.
      return Single.just(dialog)
    }
  }

  companion object {
    /**
     * These strings are the event names the core receives with the prompt as the value, so
     * listeners must match these exact texts.
     */
    const val PRIMARY_TAPPED = "TutorialV2DialogScreen primary tapped"
    const val SECONDARY_TAPPED = "TutorialV2DialogScreen secondary tapped"
  }
}
