/*
 * On each load, checks the availability of the screen's service item and pairs it with the live
 * connectivity state, rebuilding the rows on the main thread when either changes. Choosing a row
 * writes the item's resource details into the scope runner's shared state, then goes back. One
 * CompositeDisposable holds the subscription and is cleared on each load and on scope exit.
 */
package com.squareup.configure.item.resource

import android.os.Bundle
import com.squareup.analytics.Analytics
import com.squareup.configure.item.ConfigureItemNavigator
import com.squareup.configure.item.ConfigureItemScopeRunner
import com.squareup.configure.item.R
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.ContainerTreeKey
import com.squareup.protos.client.bills.Itemization.FeatureDetails.AppointmentsServiceDetails.ResourceDetails
import com.squareup.resource.selection.ResourceAvailabilityFetcher
import com.squareup.resource.selection.ResourceAvailabilityModels
import com.squareup.resource.selection.ResourceAvailabilityModels.ResourceViewModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.ViewPresenter
import org.threeten.bp.Duration

/**
 * Lists the resources free for the service item of [ConfigureItemResourcesScreen], with a "None"
 * row first; choosing one assigns it to the item and goes back to the item's details.
 */
class ResourceSelectionPresenter @Inject constructor(
  private val analytics: Analytics,
  private val res: Res,
  private val connectivityMonitor: ConnectivityMonitor,
  private val configureItemNavigator: ConfigureItemNavigator,
  private val configureItemScopeRunner: ConfigureItemScopeRunner,
  private val resourceAvailabilityFetcher: ResourceAvailabilityFetcher
) : ViewPresenter<ResourceSelectionView>() {
  private val disposables = CompositeDisposable()

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Drops the subscription of an earlier load, so a reloaded view isn't updated by two streams.
    disposables.clear()
    // Any other key type makes this cast throw.
    val screen = ContainerTreeKey.get(view.context) as ConfigureItemResourcesScreen
    // The list stays empty (only "None") until the availability arrives.
    val availability = resourceAvailabilityFetcher.checkAvailability(
        screen.appointmentItemConfigurationInfo,
        screen.itemIndex,
        screen.itemizationId,
        Duration.ofMillis(screen.serviceDuration)
    )
        .toObservable()
        .startWith(ResourceAvailabilityModels(emptyList()))
    // combineLatest waits for both sources; startWith gives availability a value at once, so the
    // first update needs only the connectivity state.
    disposables.add(
        Observable.combineLatest(connectivityMonitor.internetState(), availability) { state, models ->
          state to models
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (state, models) ->
              if (!hasView()) return@subscribe
              // Skips emissions after the view is dropped; the flag is true only when offline.
              view.update(state == InternetState.NOT_CONNECTED, rowModels(screen, models))
            }
    )
  }

  override fun onExitScope() {
    disposables.clear()
    super.onExitScope()
  }

  fun onBack() {
    configureItemNavigator.goBack()
  }

  private fun rowModels(
    screen: ConfigureItemResourcesScreen,
    models: ResourceAvailabilityModels
  ): List<ResourceRowModel> {
    // Checked only when the screen has no resource; a selected token missing from the available
    // list leaves every row unchecked.
    val none = ResourceRowModel(
        name = ResourceString(R.string.resources_none_selected),
        isSelected = screen.selectedResource == null,
        token = NONE_TOKEN,
        onSelected = { onResourceSelected(null) }
    )
    // Two available resources give three rows, None first; a resource is checked when its token
    // equals the screen's selected one.
    return listOf(none) + models.available.map { resource ->
      ResourceRowModel(
          name = FixedText(resource.name),
          isSelected = resource.token == screen.selectedResource,
          token = resource.token,
          onSelected = { onResourceSelected(resource) }
      )
    }
  }

  /** Assigns [resource] (none when null) to the item and goes back to its details. */
  private fun onResourceSelected(resource: ResourceViewModel?) {
    // Replaces the whole list, so at most one resource is assigned: empty for None, else one entry
    // with the resource's name and token.
    configureItemScopeRunner.state.resourceDetails =
      if (resource == null) emptyList() else listOf(ResourceDetails(resource.name, resource.token))
    configureItemNavigator.goBack()
  }

  private companion object {
    // The token of the "None" row, as the resource row and the selection view name it.
    const val NONE_TOKEN = "none-token"
  }
}
