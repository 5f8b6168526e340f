/*
 * Drives a banner tutorial for support messaging and publishes its current state through a relay.
 * Entering the scope watches the unread badge count, sending a positive count to the reply banner
 * and zero to the first-time banner. Named tutorial events then switch banners, finish the
 * tutorial, or launch messaging. The nested Creator emits a seed on each ready() call, and each
 * seed asks the injected provider for a tutorial.
 */
package com.squareup.help.messages.tutorials

import android.text.style.UnderlineSpan
import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.help.impl.R
import com.squareup.help.messages.MessagesVisibility
import com.squareup.mortar.MortarScopes
import com.squareup.text.Spannables
import com.squareup.tutorialv2.Tutorial
import com.squareup.tutorialv2.TutorialCore
import com.squareup.tutorialv2.TutorialCreator
import com.squareup.tutorialv2.TutorialSeed
import com.squareup.tutorialv2.TutorialState
import com.squareup.ui.help.MessagingController
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import mortar.MortarScope

internal class MessagingTutorial @Inject constructor(
  @CompletedMessagingTutorial private val completedMessagingTutorial: Preference<Boolean>,
  private val messagingController: MessagingController,
  private val messagesVisibility: MessagesVisibility,
  res: Res
) : Tutorial {
  /**
   * BehaviorRelay keeps the last state, and onExitRequested and onTutorialEvent read it through
   * output.value to tell which banner is on screen.
   */
  private val output = BehaviorRelay.create<TutorialState>()

  override fun tutorialState(): Observable<TutorialState> = output

  val bannerFirstTutorial = TutorialState.display(R.string.tap_get_help_to_view_messaging)
      .build()

  val bannerReplyTutorial: TutorialState

  /**
   * The reply banner underlines the tap-to-view phrase inside its text and uses a blue background,
   * which the first banner does not.
   */
  init {
    bannerReplyTutorial = TutorialState.display(
        res.phrase(R.string.tap_to_view_message_reply)
            .put("tap_to_view", Spannables.span(
                res.getString(R.string.tap_to_view_conversation), UnderlineSpan()
            ))
            .format()
    )
        .backgroundColor(com.squareup.marin.R.color.marin_blue)
        .build()
  }

  override fun onExitRequested() {
    // Only dismissing the first banner records completion. Dismissing the reply banner leaves the
    // preference unset, so a later zero count can show the first banner again.
    if (output.value == bannerFirstTutorial) {
      completedMessagingTutorial.set(true)
    }
    output.accept(TutorialState.FINISHED)
  }

  @SingleIn(ActivityScope::class)
  class Creator @Inject constructor(
    private val tutorialProvider: Provider<MessagingTutorial>
  ) : TutorialCreator() {
    /**
     * PublishRelay keeps nothing, so a ready() call made before anything subscribes to
     * triggeredTutorial is lost.
     */
    private val seeds: PublishRelay<TutorialSeed> = PublishRelay.create()

    override fun triggeredTutorial(): Observable<TutorialSeed> = seeds

    fun ready() = seeds.accept(Seed())

    inner class Seed : TutorialSeed() {
      override fun doCreate(): Tutorial {
        return tutorialProvider.get()
      }
    }
  }

  companion object {
    const val MESSAGING_HOW_TO_TUTORIAL = "How to message Square Support"
    const val MESSAGING_REPLY_TUTORIAL = "How to reply to Square Support"
    const val MESSAGING_LEAVING_SCOPE = "Messaging out of scope"
  }

  override fun onEnterScope(scope: MortarScope) {
    val disposable = messagesVisibility.badgeCount()
        .subscribe { unreadCount ->
          if (unreadCount > 0) {
            onTutorialEvent(MESSAGING_REPLY_TUTORIAL, null)
          } else {
            onTutorialEvent(MESSAGING_HOW_TO_TUTORIAL, null)
          }
        }
    MortarScopes.disposeOnExit(scope, disposable)
  }

  override fun onExitScope() {
    // no op
  }

  override fun onTutorialEvent(
    name: String,
    value: Any?
  ) {
    when (name) {
      MESSAGING_REPLY_TUTORIAL -> output.accept(bannerReplyTutorial)

      MESSAGING_HOW_TO_TUTORIAL -> {
        // show the first messaging banner unless it was completed or a reply banner is showing
        if (!completedMessagingTutorial.get() && output.value != bannerReplyTutorial) {
          output.accept(bannerFirstTutorial)
        }
      }

      "Messaging activity has been triggered" -> output.accept(TutorialState.FINISHED)

      "Tutorial content tapped" ->
        // open the messaging screen
        if (output.value == bannerReplyTutorial) {
          // Taps act only on the reply banner; tapping the first banner neither launches messaging
          // nor finishes. After launching, the banner is finished.
          messagingController.launchMessagingActivity()
          output.accept(TutorialState.FINISHED)
        }

      MESSAGING_LEAVING_SCOPE -> output.accept(TutorialState.FINISHED)
    }
  }

  override fun onTutorialPendingActionEvent(
    name: String,
    pendingAction: TutorialCore.PendingAction
  ) {
    // no op
  }
}
