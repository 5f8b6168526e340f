/*
 * Dagger-style factory for UtteranceTimestampFactory. create wraps the two DateFormat providers,
 * and each get call pulls a value from both providers and passes them to newInstance, which calls
 * the injected constructor, so every call yields a new UtteranceTimestampFactory.
 */
package com.squareup.messages.ui.conversation.data

import dagger.internal.Factory
import java.text.DateFormat
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class UtteranceTimestampFactory_Factory(
  private val mediumDateFormat: Provider<DateFormat>,
  private val mediumDateFormatNoYear: Provider<DateFormat>
) : Factory<UtteranceTimestampFactory> {
  override fun get(): UtteranceTimestampFactory =
    newInstance(mediumDateFormat.get(), mediumDateFormatNoYear.get())

  companion object {
    @JvmStatic
    fun create(
      mediumDateFormat: Provider<DateFormat>,
      mediumDateFormatNoYear: Provider<DateFormat>
    ): UtteranceTimestampFactory_Factory = UtteranceTimestampFactory_Factory(
        mediumDateFormat, mediumDateFormatNoYear
    )

    @JvmStatic
    fun newInstance(
      mediumDateFormat: DateFormat,
      mediumDateFormatNoYear: DateFormat
    ): UtteranceTimestampFactory = UtteranceTimestampFactory(
        mediumDateFormat, mediumDateFormatNoYear
    )
  }
}
