/*
 * Builds the variation-limit warning dialog from the first screen emitted by the stream. The
 * message template is chosen by how many variations remain under the cap. Both the OK button and
 * cancelling call the screen's onDismiss callback.
 */
package com.squareup.items.assignitemoptions.selectvariationstocreate

import android.app.Dialog
import android.content.Context
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

class WarnVariationNumberLimitDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emission is used; a stream that completes empty makes the Single fail with
    // NoSuchElementException, and a non-matching rendering fails the cast.
    return screens.take(1)
      .singleOrError()
      .map { screen ->
        createDialog(context, screen.unwrapLayerRendering as WarnVariationNumberLimitScreen)
      }
  }

  private fun createDialog(context: Context, screen: WarnVariationNumberLimitScreen): Dialog {
    // For example, 248 existing leaves 2, giving the plural text with 250, 248 and 2. 249 existing
    // leaves 1 and uses the singular text, which has no remaining count. 250 existing uses the
    // zero text, which shows only the maximum.
    val message = when (screen.remainingNumberOfVariations) {
      0 -> Phrase.from(context, R.string.warn_variation_number_limit_message_zero)
        .put("max_number", MAXIMUM_VARIATION_PER_ITEM)
        .format()
      1 -> Phrase.from(context, R.string.warn_variation_number_limit_message_singular)
        .put("max_number", MAXIMUM_VARIATION_PER_ITEM)
        .put("existing_number", screen.numberOfExistingVariations)
        .format()
      else -> Phrase.from(context, R.string.warn_variation_number_limit_message_plural)
        .put("max_number", MAXIMUM_VARIATION_PER_ITEM)
        .put("existing_number", screen.numberOfExistingVariations)
        .put("remaining_number", screen.remainingNumberOfVariations)
        .format()
    }
    return ThemedAlertDialog.Builder(context)
      .setTitle(R.string.warn_variation_number_limit_title)
      .setMessage(message)
      .setNegativeButton(com.squareup.common.strings.R.string.ok) { _, _ ->
        screen.onDismiss()
      }
      .setCancelable(true)
      .setOnCancelListener {
        // Cancelling reports dismissal just as the OK button does.
        screen.onDismiss()
      }
      .create()
  }
}
