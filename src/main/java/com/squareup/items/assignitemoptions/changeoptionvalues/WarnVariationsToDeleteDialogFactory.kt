/*
 * Builds the warning dialog shown before a change to option values deletes item variations, and
 * may also create new ones. `create` waits for the first screen from the stream, unwraps it and
 * casts it to `WarnVariationsToDeleteScreen`. It then builds a dialog whose title, message and
 * confirm label are all chosen from the screen's `VariationChangeDescription`. Each count picks a
 * singular or plural string template by testing `> 1`, and Phrase fills the template. The two
 * buttons hand control back to the screen through `onConfirm` and `onCancel`.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.squareup.items.assignitemoptions.impl.R
import com.squareup.marin.R as MarinR
import com.squareup.common.strings.R as CancelR
import com.squareup.phrase.Phrase
import com.squareup.widgets.dialog.ThemedAlertDialog
import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import io.reactivex.Observable
import io.reactivex.Single

internal class WarnVariationsToDeleteDialogFactory(
  private val screens: Observable<out Screen<*, *>>
) : DialogFactory {
  override fun create(context: Context): Single<Dialog> {
    // Only the first emission is used. If the stream completes empty, `singleOrError` fails the
    // Single. A rendering of any other type makes the cast throw inside `map`, which also fails
    // it.
    return screens.take(1).singleOrError().map { screen ->
      createDialog(context, screen.unwrapLayerRendering as WarnVariationsToDeleteScreen)
    }
  }

  private fun createDialog(
    context: Context,
    screen: WarnVariationsToDeleteScreen
  ): AlertDialog {
    // `setCancelable(false)` stops back presses and outside taps from dismissing the dialog. That
    // leaves the two buttons as the only exits, so the screen always gets exactly one of its
    // callbacks.
    return ThemedAlertDialog.Builder(context)
      .setVerticalButtonOrientation()
      .setPositiveButtonBackground(MarinR.color.marin_blue)
      .setPositiveButtonTextColor(MarinR.color.marin_white)
      .setPositiveButton(getConfirm(screen.changeDescription, context)) { _, _ ->
        screen.onConfirm()
      }
      .setNegativeButton(CancelR.string.cancel) { _, _ ->
        screen.onCancel()
      }
      .setMessage(getMessage(screen.changeDescription, context))
      .setTitle(getTitleId(screen.changeDescription))
      .setCancelable(false)
      .create()
  }

  /**
   * Both delete-only cases share the default title. The add-and-delete case reuses the
   * confirm-button string as its title.
   */
  private fun getTitleId(changeDescription: VariationChangeDescription): Int {
    val defaultTitle = R.string.warn_variations_to_delete_title_delete
    return when (changeDescription) {
      is VariationChangeDescription.RemovedOptionSetDescription -> defaultTitle
      is VariationChangeDescription.DeletedValuesDescription -> defaultTitle
      is VariationChangeDescription.AddedAndDeletedValuesDescription -> R.string.warn_variations_to_delete_confirm_delete_and_create
    }
  }

  private fun getMessage(
    changeDescription: VariationChangeDescription,
    context: Context
  ): CharSequence {
    return when (changeDescription) {
      is VariationChangeDescription.RemovedOptionSetDescription -> {
        val optionSetDisplayName = changeDescription.optionSetDisplayName
        // A null or empty display name selects the `no_display` templates, which take no
        // `option_set_display_name` argument. A count of 0 or 1 selects the singular template.
        if (optionSetDisplayName.isNullOrEmpty()) {
          val messageId =
            if (changeDescription.deletedVariationCount > 1) {
              R.string.warn_variations_to_delete_message_remove_option_set_no_display_plural
            } else {
              R.string.warn_variations_to_delete_message_remove_option_set_no_display_singular
            }
          Phrase.from(context, messageId)
            .put("option_set_name", changeDescription.optionSetName)
            .put("deleted_count", changeDescription.deletedVariationCount)
            .format()
        } else {
          val messageId =
            if (changeDescription.deletedVariationCount > 1) {
              R.string.warn_variations_to_delete_message_remove_option_set_plural
            } else {
              R.string.warn_variations_to_delete_message_remove_option_set_singular
            }
          Phrase.from(context, messageId)
            .put("option_set_name", changeDescription.optionSetName)
            .put("option_set_display_name", optionSetDisplayName)
            .put("deleted_count", changeDescription.deletedVariationCount)
            .format()
        }
      }

      is VariationChangeDescription.DeletedValuesDescription -> {
        // Any count above one uses a single template, whatever the variation count. Otherwise the
        // value's name is required, and `check` throws IllegalStateException when it is null or
        // empty. `singleValue` always supplies that name.
        if (changeDescription.deletedValueCount > 1) {
          Phrase.from(
            context,
            R.string.warn_variations_to_delete_message_remove_multiple_values_plural_variations
          )
            .put("deleted_value_count", changeDescription.deletedValueCount)
            .put("deleted_count", changeDescription.deletedVariationCount)
            .format()
        } else {
          val singularOptionValueName = changeDescription.singularOptionValueName
          check(!singularOptionValueName.isNullOrEmpty())
          val messageId =
            if (changeDescription.deletedVariationCount > 1) {
              R.string.warn_variations_to_delete_message_remove_single_value_plural_variations
            } else {
              R.string.warn_variations_to_delete_message_remove_single_value_single_variation
            }
          Phrase.from(context, messageId)
            .put("value_name", singularOptionValueName)
            .put("deleted_count", changeDescription.deletedVariationCount)
            .format()
        }
      }

      is VariationChangeDescription.AddedAndDeletedValuesDescription -> {
        // The two counts pick one of four templates. For example, deleted 3 and created 1 gives
        // `plural_delete_singular_add`, while deleted 1 and created 1 gives
        // `singular_delete_singular_add`.
        val messageId =
          if (changeDescription.deletedVariationCount > 1) {
            if (changeDescription.createdVariationCount > 1) {
              R.string.warn_variations_to_delete_message_plural_delete_plural_add
            } else {
              R.string.warn_variations_to_delete_message_plural_delete_singular_add
            }
          } else {
            if (changeDescription.createdVariationCount > 1) {
              R.string.warn_variations_to_delete_message_singular_delete_plural_add
            } else {
              R.string.warn_variations_to_delete_message_singular_delete_singular_add
            }
          }
        Phrase.from(context, messageId)
          .put("deleted_count", changeDescription.deletedVariationCount)
          .put("created_count", changeDescription.createdVariationCount)
          .format()
      }
    }
  }

  private fun getConfirm(
    changeDescription: VariationChangeDescription,
    context: Context
  ): CharSequence {
    // Both delete-only cases show the deletion count on the button. The add-and-delete case uses
    // fixed text with no count.
    return when (changeDescription) {
      is VariationChangeDescription.RemovedOptionSetDescription -> getDeleteConfirmation(
        context,
        changeDescription.deletedVariationCount
      )

      is VariationChangeDescription.DeletedValuesDescription -> getDeleteConfirmation(
        context,
        changeDescription.deletedVariationCount
      )

      is VariationChangeDescription.AddedAndDeletedValuesDescription -> context.getText(R.string.warn_variations_to_delete_confirm_delete_and_create)
    }
  }

  private fun getDeleteConfirmation(
    context: Context,
    deletedCount: Int
  ): CharSequence {
    // Here 2 gives the plural template with `deleted_count=2`, while 1 or 0 gives the singular
    // one.
    return Phrase.from(
      context,
      if (deletedCount > 1) {
        R.string.warn_variations_to_delete_confirm_delete_plural
      } else {
        R.string.warn_variations_to_delete_confirm_delete_singular
      }
    )
      .put("deleted_count", deletedCount)
      .format()
  }
}
