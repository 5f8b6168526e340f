/*
 * Dagger module that includes the messages and new-tutorials modules. It adds the Help applet
 * translator to the ClientActionTranslator set and provides the completed-messaging-tutorial
 * preference.
 */
package com.squareup.ui.help

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.help.messages.MessagesModule
import com.squareup.help.messages.tutorials.CompletedMessagingTutorial
import com.squareup.help.tutorials.NewTutorialsModule
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module(includes = [MessagesModule::class, NewTutorialsModule::class])
abstract class PosCommonHelpAppletSettingsModule {

  /**
   * IntoSet adds this translator to the multibound ClientActionTranslator set alongside any other
   * contributions.
   */
  @Binds
  @IntoSet
  abstract fun bindHelpAppletClientActionTranslator(
    helpAppletClientActionTranslator: HelpAppletClientActionTranslator
  ): ClientActionTranslator

  companion object {
    @Provides
    @CompletedMessagingTutorial
    fun provideCompletedMessagingTutorial(
      @LoggedInSettings rxPrefs: RxSharedPreferences
    ): Preference<Boolean> {
      // The flag is stored under "completedMessagingTutorial" in logged-in preferences and reads
      // false until something sets it.
      return rxPrefs.getBoolean("completedMessagingTutorial", false)
    }
  }
}
