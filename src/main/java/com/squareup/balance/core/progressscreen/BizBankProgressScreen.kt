package com.squareup.balance.core.progressscreen

import android.view.View
import androidx.annotation.StringRes
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * The balance flows' progress screen: a spinner with a message while something loads, then a
 * failure or success message with up to two buttons. Every tap and back press goes to [onEvent].
 */
data class BizBankProgressScreen(
  val data: ScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    object GoBack : Event()
    object PrimaryAction : Event()
    object SecondaryAction : Event()
  }

  sealed class ScreenData {
    /** The spinner, with [message] under it. */
    data class Loading(@StringRes val message: Int) : ScreenData()

    /** What went wrong, with a primary and an optional secondary button. */
    data class Failed(
      val title: TextModel<CharSequence>,
      val message: TextModel<CharSequence>,
      @StringRes val primaryButtonText: Int,
      @StringRes val secondaryButtonText: Int = View.NO_ID
    ) : ScreenData()

    /**
     * Done: [actionBarText] titles the action bar ([View.NO_ID] hides it); [message] is a pattern
     * whose keys [messageArgs] fill ([View.NO_ID] leaves the message out).
     */
    data class Succeeded(
      @StringRes val actionBarText: Int = View.NO_ID,
      @StringRes val title: Int,
      @StringRes val message: Int = View.NO_ID,
      @StringRes val primaryButtonText: Int,
      val messageArgs: Map<String, CharSequence> = emptyMap(),
      @StringRes val secondaryButtonText: Int = View.NO_ID,
      @StringRes val helpText: Int = View.NO_ID
    ) : ScreenData()
  }

  companion object {
    val KEY: Screen.Key<*, *> = BizBankProgressScreen::class.asLegacyScreenKey()
  }
}
