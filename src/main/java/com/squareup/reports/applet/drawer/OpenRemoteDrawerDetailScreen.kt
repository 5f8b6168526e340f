/*
 * Defines a card screen keyed by an open remote drawer id, parcelled as that single string, plus a
 * presenter that fetches the matching cash drawer shift while the device is online. On scope entry
 * the presenter reads the id from the screen found in the scope. On load it subscribes to internet
 * state for as long as the view stays attached. Each CONNECTED emission shows a progress bar and
 * requests the shift by that id. NOT_CONNECTED, or an empty or failed result, shows a
 * syncing-trouble message, and back press pops past this screen.
 */
package com.squareup.reports.applet.drawer

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goBackPast
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.reports.applet.InReportsAppletScope
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.rx2.disposeOnDetach
import dagger.Subcomponent
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.ViewPresenter

@CardScreen
@WithComponent(OpenRemoteDrawerDetailScreen.Component::class)
class OpenRemoteDrawerDetailScreen(
  val openRemoteDrawerId: String
) : InReportsAppletScope(), LayoutScreen, Parcelable {
  override fun screenLayout(): Int = com.squareup.reports.applet.R.layout.open_remote_drawer_detail_card_view
  override fun describeContents(): Int = 0
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only the id is written, and createFromParcel reads it back, so the two must change together.
    parcel.writeString(openRemoteDrawerId)
  }

  @SingleIn(OpenRemoteDrawerDetailScreen::class)
  class Presenter @Inject constructor(
    private val flow: Flow,
    private val connectivityMonitor: ConnectivityMonitor,
    private val cashDrawerShiftManagerFactory: CashDrawerShiftManagerFactory
  ) : ViewPresenter<OpenRemoteDrawerDetailCardView>() {
    /**
     * Null until onEnterScope runs; while null, a load request shows progress but fetches nothing.
     */
    var cashDrawerShiftId: String? = null
    var cashDrawerShift: CashDrawerShift? = null
    override fun onEnterScope(scope: MortarScope) {
      super.onEnterScope(scope)

      // The cast assumes the scope's tree key is this screen, so any other key throws
      // ClassCastException.
      cashDrawerShiftId = (RegisterTreeKey.get<ContainerTreeKey>(scope) as OpenRemoteDrawerDetailScreen).openRemoteDrawerId
    }

    override fun onLoad(savedInstanceState: Bundle?) {
      val view = view
      view?.run {
        // Ties the subscription to the view, so it is disposed on detach and emissions stop
        // reaching a gone view.
        disposeOnDetach {
          connectivityMonitor.internetState()
            .subscribe(this@Presenter::onInternetStateChange)
        }
      }
    }

    private fun onInternetStateChange(internetState: InternetState) {
      when (internetState) {
        InternetState.CONNECTED -> {
          loadOpenRemoteCashDrawerShift()
        }

        InternetState.NOT_CONNECTED -> view?.displayTroubleSyncing()
      }
    }

    private fun loadOpenRemoteCashDrawerShift() {
      view?.showProgressBar()

      cashDrawerShiftId?.let { shiftId ->
        cashDrawerShiftManagerFactory.cashDrawerShiftManager.getCashDrawerShift(
          shiftId
        ) {
          // Empty and Failure are handled alike, both ending in the syncing-trouble message.
          when (val maybeCashDrawerShift: CashDrawerShiftManager.CashDrawerShiftResult = it.get()) {
            CashDrawerShiftManager.CashDrawerShiftResult.Empty -> {
              view?.displayTroubleSyncing()
            }

            CashDrawerShiftManager.CashDrawerShiftResult.Failure -> view?.displayTroubleSyncing()
            is CashDrawerShiftManager.CashDrawerShiftResult.Success -> {
              // TODO implement the logic for success
            }
          }
        }
      }
    }

    fun onBackPressed(): Boolean {
      // Returning true tells the caller the back press was handled.
      flow.goBackPast(OpenRemoteDrawerDetailScreen::class.java)
      return true
    }
  }

  @SingleIn(OpenRemoteDrawerDetailScreen::class)
  @Subcomponent
  interface Component {
    fun inject(cardView: OpenRemoteDrawerDetailCardView)
  }

  companion object CREATOR : Parcelable.Creator<OpenRemoteDrawerDetailScreen> {
    /**
     * The !! throws on a null string, which writeToParcel never writes because the id is non-null.
     */
    override fun createFromParcel(source: Parcel): OpenRemoteDrawerDetailScreen =
      OpenRemoteDrawerDetailScreen(source.readString()!!)

    override fun newArray(size: Int): Array<OpenRemoteDrawerDetailScreen?> {
      return arrayOfNulls(size)
    }
  }
}
