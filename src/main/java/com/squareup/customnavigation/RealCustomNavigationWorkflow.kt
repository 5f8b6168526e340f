/*
 * Drives a screen where the user picks which applets fill the navigation bar's primary slots, up
 * to MAX_PRIMARY_APPLET_COUNT, with the other visible applets listed below as candidates to pin.
 * The state starts from the NavigationBarApplets favorites and others, and initApplets pads the
 * primary list with blank rows and marks whether secondary rows can still be pinned. render keeps
 * a visibility worker running and follows the applet provider child for visibility changes. It
 * also asks for the customize permission until it is granted, closing if it is cancelled. Row taps
 * send pin or unpin actions that swap a blank row with an applet and rebuild the secondary list
 * from allApplets, and saving writes the pinned ids, in order, to the preference.
 */
package com.squareup.customnavigation

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.customnavigation.AppletRow.BlankAppletRow
import com.squareup.customnavigation.AppletRow.CustomNavAppletRow
import com.squareup.customnavigation.AppletType.FixedApplet
import com.squareup.customnavigation.AppletType.PinnedApplet
import com.squareup.customnavigation.AppletType.UnpinnedApplet
import com.squareup.customnavigation.NavigationAppletProviderOutput.NavigationAppletVisibilityOutput
import com.squareup.customnavigation.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbar.visibility.NavigationBarVisibilityController
import com.squareup.navigationbar.visibility.asLifecycleWorker
import com.squareup.navigationbarapplets.NavigationBarApplet
import com.squareup.navigationbarapplets.NavigationBarApplets
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Bound as the CustomNavigationWorkflow for the activity scope; the saved preference holds the
 * ordered ids of the non-blank primary rows.
 */
@ContributesBinding(ActivityScope::class, boundType = CustomNavigationWorkflow::class)
class RealCustomNavigationWorkflow @Inject constructor(
  private val permissionWorkflow: PermissionWorkflow,
  private val navigationBarVisibilityController: NavigationBarVisibilityController,
  private val analytics: Analytics,
  private val navigationBarApplets: NavigationBarApplets,
  private val navigationAppletProviderWorkflow: NavigationAppletProviderWorkflow,
  @SavedAppletsPreference private val savedAppletsPreference: Preference<List<String>>
) : StatefulWorkflow<Unit, CustomNavigationState, CustomNavigationOutput, Any>(),
  CustomNavigationWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CustomNavigationState {
    // Favorites the user may customize become pinned rows that can be unpinned; the others become
    // fixed rows whose taps only log an event.
    val primaryCustomNavApplets =
      navigationBarApplets.favoriteApplets.map {
        it.toCustomNavAppletRow(if (it.isCustomizable) PinnedApplet else FixedApplet)
      }
    val secondaryCustomNavApplets = navigationBarApplets.otherApplets
      .map { it.toCustomNavAppletRow(UnpinnedApplet()) }
    // Pads the primary list with blanks and sets each secondary row's enabled flag from how many
    // primary slots are filled.
    val (primaryApplets, secondaryApplets) = initApplets(
      primaryApplets = primaryCustomNavApplets,
      secondaryApplets = secondaryCustomNavApplets
    )
    // allApplets is the full catalogue that pin and unpin rebuild the secondary list from, and
    // that visibility updates change.
    val allApplets = navigationBarApplets.allApplets.map { applet ->
      applet.toCustomNavAppletRow(UnpinnedApplet())
    }
    return CustomNavigationState(
      primaryApplets = primaryApplets,
      secondaryApplets = secondaryApplets,
      allApplets = allApplets
    )
  }

  override fun render(
    renderProps: Unit,
    renderState: CustomNavigationState,
    context: RenderContext
  ): CustomNavigationScreen {
    // Ties the navigation bar visibility controller to this screen's lifecycle, under
    // CUSTOM_NAV_SCREEN_KEY.
    context.runningWorker(
      navigationBarVisibilityController.asLifecycleWorker(CUSTOM_NAV_SCREEN_KEY)
    )

    context.renderChild(navigationAppletProviderWorkflow, Unit) { output ->
      when (output) {
        is NavigationAppletVisibilityOutput -> action {
          // Only the applet whose id matches the output gets the new visibility; every other entry
          // keeps its value.
          val updatedAllApplets = state.allApplets.map { applet ->
            if (applet.id == output.id) {
              applet.copy(isVisible = output.isVisible)
            } else {
              applet
            }
          }
          // Filtering drops invisible rows and all blank rows, so initApplets then adds blanks
          // back for the slots that were freed. An applet that shows up again is not restored
          // here: it returns to the secondary list only when a pin or unpin rebuilds it from
          // allApplets.
          val (updatedPrimaryApplets, updatedSecondaryApplets) =
            initApplets(
              primaryApplets = filterInvisibleApplets(state.primaryApplets, updatedAllApplets),
              secondaryApplets = filterInvisibleApplets(state.secondaryApplets, updatedAllApplets)
            )
          this.state = state.copy(
            primaryApplets = updatedPrimaryApplets,
            secondaryApplets = updatedSecondaryApplets,
            allApplets = updatedAllApplets
          )
        }
        else -> WorkflowAction.noAction()
      }
    }

    // The permission child is rendered only until a Success output sets permissionGranted. A
    // Cancelled output closes the whole flow.
    if (!renderState.permissionGranted) {
      context.renderChild(permissionWorkflow,
        PermissionRequestInput.ImplicitAccess(Permission.CUSTOMIZE_NAV_BAR)) {
        when (it) {
          is PermissionRequestOutput.Success -> action {
            state = state.copy(permissionGranted = true)
          }
          is PermissionRequestOutput.Cancelled -> action {
            setOutput(CustomNavigationOutput.Close)
          }
        }
      }
    }
    return toCustomNavigationScreen(renderState, context)
  }

  /**
   * Inserts blank applet rows into [primaryApplets] when needed, and propagates the correct
   * [AppletType.UnpinnedApplet.isEnabled] value to each row in [secondaryApplets].
   */
  internal fun initApplets(
    primaryApplets: List<CustomNavAppletRow>,
    secondaryApplets: List<CustomNavAppletRow>
  ): Pair<List<AppletRow>, List<AppletRow>> {
    // For example, 2 primary rows need 4 - 2 = 2 blanks, and 4 or more rows need none, so the list
    // is returned unchanged and is never cut short.
    val blankAppletsNeeded = MAX_PRIMARY_APPLET_COUNT - primaryApplets.size
    // Blanks go in just before the last primary applet, and the max keeps the index at 0 for an
    // empty list.
    val lastFavoriteApplet = maxOf(primaryApplets.size - 1, 0)
    val initPrimaryApplets = if (blankAppletsNeeded > 0) {
      // Traced for [A, B], with lastFavoriteApplet 1: index 0 is A, indices 1 and 2 are blank, and
      // index 3 takes primaryApplets[3 - 2], which is B, giving [A, blank, blank, B]. For [A] the
      // result is [blank, blank, blank, A], and an empty list gives four blanks.
      List(primaryApplets.size + blankAppletsNeeded) { index ->
        when {
          // take all the pinned applets up to the last one before the blanks
          index in 0 until lastFavoriteApplet -> primaryApplets[index]
          // insert the blank applet row(s)
          index in lastFavoriteApplet until (lastFavoriteApplet + blankAppletsNeeded) ->
            BlankAppletRow
          // index offset by however many blanks we added
          else -> primaryApplets[index - blankAppletsNeeded]
        }
      }
    } else {
      primaryApplets
    }

    // When blanks were added, the non-blank count is below the maximum, so every secondary row is
    // enabled. With 4 or more primary rows, all of them are disabled.
    val initSecondaryApplets = secondaryApplets.map {
      it.copy(appletType = UnpinnedApplet(canInsertApplets(initPrimaryApplets)))
    }
    return Pair(initPrimaryApplets, initSecondaryApplets)
  }

  private fun NavigationBarApplet.toCustomNavAppletRow(
    appletType: AppletType
  ) = CustomNavAppletRow(
    id = id,
    name = name,
    icon = icon,
    appletType = appletType
  )

  /**
   * The callbacks send actions through the render context's action sink, so each tap is handled as
   * a state update of this workflow.
   */
  private fun toCustomNavigationScreen(
    state: CustomNavigationState,
    context: RenderContext
  ): CustomNavigationScreen {
    return CustomNavigationScreen(
      title = PhraseModel(R.string.custom_navigation_screen_title),
      subTitle = PhraseModel(R.string.custom_navigation_screen_subtitle),
      primaryApplets = getPrimaryAppletRows(state, context),
      secondaryApplets = getSecondaryAppletRows(state, context),
      showNavBarFullToast = state.showNavBarFullToast,
      isLoading = state.isLoading(),
      onSave = { context.actionSink.send(onSaveTap()) },
      onClose = { context.actionSink.send(onCloseTap()) },
      onToastDismissed = { context.actionSink.send(onToastDismissed()) }
    )
  }

  override fun snapshotState(state: CustomNavigationState): Snapshot =
    state.toSnapshot()

  private fun getPrimaryAppletRows(
    state: CustomNavigationState,
    context: RenderContext
  ): List<AppletRow> {
    return state.primaryApplets.withClickHandlers(context)
  }

  private fun getSecondaryAppletRows(
    state: CustomNavigationState,
    context: RenderContext
  ): List<AppletRow> {
    return state.secondaryApplets.withClickHandlers(context)
  }

  /**
   * Keeps the [CustomNavAppletRow]s of [applets] that are visible according to [allApplets],
   * or that have no entry there, dropping blank rows.
   */
  internal fun filterInvisibleApplets(
    applets: List<AppletRow>,
    allApplets: List<CustomNavAppletRow>
  ): List<CustomNavAppletRow> {
    // Lookup by id. Rows missing from allApplets are kept, because a null lookup counts as
    // visible.
    val appletsById = allApplets.associateBy { it.id }
    return applets.filterIsInstance<CustomNavAppletRow>().filter {
      val visibleApplet = appletsById[it.id]
      visibleApplet == null || visibleApplet.isVisible
    }
  }

  /**
   * Recomputed on every render so that each onClick captures the row's current type and enabled
   * flag. Blank rows get no handler.
   */
  private fun List<AppletRow>.withClickHandlers(context: RenderContext): List<AppletRow> {
    return map { row ->
      when (row) {
        is CustomNavAppletRow -> {
          when (row.appletType) {
            is PinnedApplet -> row.copy(onClick = {
              context.actionSink.send(unPinAppletAction(row.id, row.name.toString()))
            })
            is UnpinnedApplet -> row.copy(onClick = {
              if (row.appletType.isEnabled) {
                // Enabled only while fewer than MAX_PRIMARY_APPLET_COUNT primary rows are
                // non-blank. A tap on a disabled row shows the nav-bar-full toast.
                context.actionSink.send(pinAppletAction(row.id, row.name.toString()))
              } else {
                context.actionSink.send(onDisabledAppletTap())
              }
            })
            is FixedApplet -> row.copy(onClick = {
              onFixedAppletTap()
            })
          }
        }
        else -> row // blank applet row case
      }
    }
  }

  /**
   * Pins an applet when a [AppletType.UnpinnedApplet] in the [CustomNavigationState.secondaryApplets]
   * section is tapped.
   * This method traverses through [CustomNavigationState.primaryApplets] and finds the first
   * [BlankAppletRow] and replaces it with the applet that has the provided [id].
   */
  fun pinAppletAction(
    id: String,
    name: String
  ): WorkflowAction<Unit, CustomNavigationState, CustomNavigationOutput> = action {
    analytics.logEvent(CustomNavigationEvent.UnpinnedAppletTap(name))
    val favoriteRows = state.primaryApplets
    // The pinned row is copied from allApplets, so it carries that entry's current visibility and
    // fields, not those of the tapped secondary row.
    val selectedRow = state.allApplets.find { it.id == id }
    val firstBlankRowIndex = favoriteRows.indexOfFirst { it is BlankAppletRow }

    // Only the first blank slot is filled. With no blank (index -1) or an unknown id, the primary
    // list stays as it was.
    val newFavoriteRows = favoriteRows.mapIndexed { i, row ->
      if (i == firstBlankRowIndex && selectedRow != null) {
        // replace blank row by selected row
        selectedRow.copy(appletType = PinnedApplet)
      } else {
        row
      }
    }

    val addedRows = newFavoriteRows
      .filterIsInstance<CustomNavAppletRow>()
      .groupBy { it.id }

    // Rebuilt from scratch in allApplets order. Every visible applet not in a primary slot, fixed
    // ones included, is excluded or listed, and all listed rows share one enabled flag.
    val newSecondaryRows = state.allApplets
      .filter { it.isVisible && !addedRows.containsKey(it.id) }
      .map { it.copy(appletType = UnpinnedApplet(canInsertApplets(newFavoriteRows))) }

    this.state = state.copy(
      primaryApplets = newFavoriteRows,
      secondaryApplets = newSecondaryRows,
      showNavBarFullToast = false
    )
  }

  /**
   * Replaces a [AppletType.PinnedApplet] from the [CustomNavigationState.primaryApplets] list
   * with a [BlankAppletRow].
   */
  internal fun unPinAppletAction(
    id: String,
    name: String
  ): WorkflowAction<Unit, CustomNavigationState, CustomNavigationOutput> = action {
    analytics.logEvent(CustomNavigationEvent.PinnedAppletTap(name))

    val favoriteRows = state.primaryApplets
    // Only the first row with a matching id is replaced. If none matches, the index is -1 and
    // nothing changes.
    val selectedRowIndex = favoriteRows.indexOfFirst { it is CustomNavAppletRow && it.id == id }

    val newFavoriteRows = favoriteRows.mapIndexed { i, row ->
      if (i == selectedRowIndex) BlankAppletRow else row
    }

    val addedRows = newFavoriteRows
      .filterIsInstance<CustomNavAppletRow>()
      .groupBy { it.id }

    // The unpinned applet comes back here if it is visible, in its allApplets position, not at the
    // end of the list.
    val newSecondaryRows = state.allApplets
      .filter { it.isVisible && !addedRows.containsKey(it.id) }
      .map { it.copy(appletType = UnpinnedApplet(canInsertApplets(newFavoriteRows))) }

    this.state = state.copy(
      primaryApplets = newFavoriteRows,
      secondaryApplets = newSecondaryRows,
      showNavBarFullToast = false
    )
  }

  internal fun onSaveTap(): WorkflowAction<Unit, CustomNavigationState, CustomNavigationOutput> =
    action {
      // The logged names and the saved ids both skip blank rows, so fewer than four entries can be
      // stored.
      analytics.logEvent(
        CustomNavigationEvent.SaveTap(
          state.primaryApplets.filterIsInstance<CustomNavAppletRow>()
            .map { it.name.toString() })
      )
      val navBarApplets = state.primaryApplets.filterIsInstance<CustomNavAppletRow>().map { it.id }
      // Ids are stored in slot order, fixed applets included.
      savedAppletsPreference.set(navBarApplets)
      setOutput(CustomNavigationOutput.Save)
    }

  internal fun onCloseTap(): WorkflowAction<Unit, CustomNavigationState, CustomNavigationOutput> =
    action {
      analytics.logEvent(CustomNavigationEvent.CloseIconTap)
      // Closes without writing the preference, so unsaved pin changes are discarded.
      setOutput(CustomNavigationOutput.Close)
    }

  internal fun onToastDismissed(): WorkflowAction<Unit, CustomNavigationState, CustomNavigationOutput> =
    action {
      state = state.copy(showNavBarFullToast = false)
    }

  private fun onFixedAppletTap() {
    analytics.logEvent(CustomNavigationEvent.FixedAppletTap)
  }

  internal fun onDisabledAppletTap(): WorkflowAction<Unit, CustomNavigationState, CustomNavigationOutput> =
    action {
      analytics.logEvent(
        CustomNavigationEvent.DisabledAppletTap(
          state.secondaryApplets.filterIsInstance<CustomNavAppletRow>()
            .map { it.name.toString() })
      )
      // Logs the names of every row in the secondary list, not only the tapped one, then shows the
      // toast. The toast is cleared by dismissal or by the next pin or unpin.
      state = state.copy(showNavBarFullToast = true)
    }

  /**
   * Fixed and pinned rows both count. For example, [A, blank, blank, B] has 2 non-blank rows, and
   * 2 < 4 allows inserting.
   */
  private fun canInsertApplets(applets: List<AppletRow>): Boolean {
    // currently applets in the bar that are not blank
    return applets.count { it !is BlankAppletRow } < MAX_PRIMARY_APPLET_COUNT
  }

  companion object {
    /**
     * The number of primary slots that initApplets fills with blanks and that canInsertApplets
     * checks against.
     */
    const val MAX_PRIMARY_APPLET_COUNT = 4
    /**
     * Key under which the visibility worker registers this screen with the navigation bar
     * visibility controller.
     */
    const val CUSTOM_NAV_SCREEN_KEY = "custom-nav-screen-key"
  }
}
