package com.squareup.setupguide

import com.squareup.container.WorkflowTreeKey
import com.squareup.onboarding.OnboardingStarter
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.settings.server.Features
import com.squareup.ui.main.RegisterTreeKey

import flow.Flow

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Handles when a setup guide action item is completed:
 * - Marks the action item as just completed in the cache.
 * - Shows the Setup Guide completion dialog if the action item was not completed before and the
 * guide is in history.
 */
class RealSetupGuideIntegrationRunner @Inject constructor(
  private val flow: Flow,
  private val cache: SetupGuideCache,
  private val config: SetupGuideConfiguration,
  private val features: Features,
  private val historyChecker: SetupGuideHistoryChecker
) : SetupGuideIntegrationRunner {

  override fun handleCompletion(
    name: ActionItemName,
    parentTreeKey: RegisterTreeKey,
    doIfCompleted: () -> Unit
  ): Completable {
    // Only action items that exist in the configuration are handled.
    val existsInConfig = config.content.any { sub -> sub.actionItemName == name }

    // Completable.fromAction defers the callback, so doIfCompleted runs only when the result is
    // subscribed.
    if (!existsInConfig || !features.isEnabled(Features.Feature.SETUP_GUIDE)) {
      // If the action item isn't in the configuration, or the feature is disabled, just run the
      // completion callback.
      return Completable.fromAction { doIfCompleted() }
    }

    // firstOrError takes only the current cached status, so the Completable finishes after one
    // check. If the cache completes without emitting, it fails instead.
    return cache.isCompleted(name)
        .firstOrError()
        .doOnSuccess { alreadyCompleted ->
          // Mark the action item as just completed if it has not been completed already.
          if (!alreadyCompleted) {
            // This runs before the history check, so the item is marked even when no dialog is
            // shown.
            cache.markAsJustCompleted(name)
          }

          if (alreadyCompleted || !historyChecker.isGuideInHistory()) {
            // If the action item was already completed, or the guide isn't in history, run the
            // completion callback.
            doIfCompleted()
          } else {
            // Otherwise, show the completion dialog.
            flow.set(SetupGuideCompletionDialog(dialogScreenData(name), parentTreeKey))
          }
        }.ignoreElement()
  }

  private fun dialogScreenData(actionItemName: ActionItemName): SetupGuideCompletionDialog.ScreenData {
    // first cannot throw here because handleCompletion only calls this after existsInConfig found
    // a matching entry.
    return config.content.first { sub -> sub.actionItemName == actionItemName }.run {
      SetupGuideCompletionDialog.ScreenData(
          completionTitleId, completionMessageId, iconId
      )
    }
  }

  /**
   * Checks whether the setup guide is in the current history.
   */
  interface SetupGuideHistoryChecker {
    fun isGuideInHistory(): Boolean

    class Onboarding @Inject constructor(
      private val activationLaunchMode: OnboardingStarter.ActivationLaunchMode
    ) : SetupGuideHistoryChecker {
      override fun isGuideInHistory(): Boolean {
        // During onboarding the guide counts as in history only when onboarding was launched from
        // the setup guide.
        return activationLaunchMode == OnboardingStarter.ActivationLaunchMode.SETUP_GUIDE
      }
    }

    class MainActivity @Inject constructor(
      private val flow: Flow
    ) : SetupGuideHistoryChecker {
      override fun isGuideInHistory(): Boolean {
        // Checks every frame in the back stack, not just the top, so the guide counts even when
        // other screens are above it.
        return flow.history.framesFromTop<Any>().any { it.isSetupGuideKey() }
      }

      private fun Any.isSetupGuideKey(): Boolean {
        return this is WorkflowTreeKey &&
          runnerServiceName == SetupGuideWorkflowRunner.NAME
      }
    }
  }
}
