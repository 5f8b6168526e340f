/*
 * Drives DeletingGroupDialog through a group deletion. On entering its scope, it starts the delete
 * RPC for the controller's group, zipped with a timer so the result arrives no sooner than
 * MIN_LATENCY_MILLISECONDS. The result is kept in a relay owned by the scope. onLoad subscribes
 * the current dialog to that relay, shows a success or failure glyph and message, and reports
 * success to the controller. It then arms a watchdog whose timeout closes the screen. Since the
 * relay replays its latest value, a recreated dialog still shows the outcome.
 */
package com.squareup.ui.crm.cards

import android.os.Bundle

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.glyph.GlyphTypeface
import com.squareup.mortar.MortarScopes
import com.squareup.protos.client.rolodex.DeleteGroupResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.util.Res
import com.squareup.util.RxWatchdog
import com.squareup.util.rx2.disposeOnDetach

import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mortar.MortarScope
import mortar.Presenter
import mortar.bundler.BundleService

@SingleIn(DeletingGroupScreen::class)
class DeletingGroupPresenter @Inject constructor(
  private val controller: DeletingGroupScreen.Controller,
  private val res: Res,
  private val rolodex: RolodexServiceHelper,
  @param:Main private val mainScheduler: Scheduler,
  @param:Main threadEnforcer: ThreadEnforcer
) : Presenter<DeletingGroupDialog>() {

  private var directoryEntryFlow: DirectoryEntryFlow? = null
  /**
   * A BehaviorRelay replays its most recent result to each new subscriber, so a dialog that
   * attaches after the RPC finished still receives it.
   */
  private val response = BehaviorRelay.create<SuccessOrFailure<DeleteGroupResponse>>()
  private val autoClose = RxWatchdog<Unit>(mainScheduler, threadEnforcer)

  override fun extractBundleService(dialog: DeletingGroupDialog): BundleService =
    BundleService.getBundleService(dialog.context)

  override fun onEnterScope(scope: MortarScope) {
    super.onEnterScope(scope)
    // zipWith emits only after both sources emit. For example, an RPC that ends at 300 ms is
    // delivered at 1000 ms, while one that ends at 2500 ms is delivered at 2500 ms.
    val disposable = rolodex.deleteGroup(controller.groupToDelete)
        .zipWith(
            Single.timer(MIN_LATENCY_MILLISECONDS, TimeUnit.MILLISECONDS, mainScheduler),
            { result, _ -> result }
        )
        .subscribe(response)
    // The request is tied to the scope rather than to the dialog view, so it keeps running if the
    // view is detached and reattached.
    MortarScopes.disposeOnExit(scope, disposable)
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    val view = view

    view.showText(res.getString(com.squareup.crm.applet.R.string.crm_deleting_group))

    // This subscription is disposed when the dialog's view detaches, which keeps the presenter
    // from updating a view that is gone.
    view.view.disposeOnDetach {
      response.subscribe { success ->
        view.hideProgress()
        when (success) {
          is SuccessOrFailure.HandleSuccess -> {
            view.showGlyph(GlyphTypeface.Glyph.CIRCLE_CHECK)
            view.showText(res.getString(com.squareup.crm.applet.R.string.crm_deleted_group))

            // The stored flow is the value most recently given by setDirectoryFlow, and it may be
            // null.
            controller.handleDeleteGroupSuccess(controller.groupToDelete, directoryEntryFlow)
          }
          is SuccessOrFailure.ShowFailure -> {
            view.showGlyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
            view.showText(getErrorMessage(success.retryable))
          }
        }
        // The watchdog is armed after either outcome. Each delivery restarts it, so the screen
        // closes 3000 ms after the last result is shown.
        autoClose.restart(Unit, AUTO_CLOSE_MILLISECONDS, TimeUnit.MILLISECONDS)
      }
    }

    view.view.disposeOnDetach {
      // When the watchdog times out, the screen is closed through the controller, on the scheduler
      // the watchdog was given.
      autoClose.timeout()
          .subscribe { controller.closeDeletingGroupScreen() }
    }
  }

  fun setDirectoryFlow(directoryEntryFlow: DirectoryEntryFlow?) {
    this.directoryEntryFlow = directoryEntryFlow
  }

  private fun getErrorMessage(isRetryable: Boolean): String {
    // A retryable failure and a non-retryable failure show different messages.
    return if (isRetryable) {
      res.getString(com.squareup.crm.applet.R.string.crm_failed_to_delete_group)
    } else {
      res.getString(com.squareup.crm.applet.R.string.crm_failed_to_delete_group_not_retryable)
    }
  }

  companion object {
    // Wait 3 seconds after the RPC is complete to dismiss the screen.
    const val AUTO_CLOSE_MILLISECONDS = 3000L

    // Show the waiting UI for at least 1 second.
    const val MIN_LATENCY_MILLISECONDS = 1000L
  }
}
