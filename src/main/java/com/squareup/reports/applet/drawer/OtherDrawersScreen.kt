/*
 * Shows a card that lists cash drawer shifts open on other devices. While its view is attached,
 * the presenter follows the internet state. Each connected state fetches the open remote shifts
 * through the shift manager, stores them in remoteDrawersList and shows them as row models. A lost
 * connection or a failed fetch shows a trouble-syncing message instead. Back leaves the card, and
 * choosing a row opens that drawer's detail screen.
 */
package com.squareup.reports.applet.drawer

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager.RemoteCashDrawerShiftsResult
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.common.strings.R as CommonR
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.container.goBackPast
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.reports.applet.InReportsAppletScope
import com.squareup.reports.applet.R
import com.squareup.text.ShortForm
import com.squareup.text.TimeFormat
import com.squareup.ui.WithComponent
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Times
import com.squareup.util.rx2.disposeOnDetach
import dagger.Subcomponent
import flow.Flow
import java.text.DateFormat
import javax.inject.Inject
import mortar.ViewPresenter

const val EMPTY_VAL = ""

@WithComponent(OtherDrawersScreen.Component::class)
@CardScreen
class OtherDrawersScreen : InReportsAppletScope(), LayoutScreen, Parcelable {

  @SingleIn(OtherDrawersScreen::class)
  @Subcomponent
  interface Component {
    fun inject(cardView: OtherDrawersCardView)
  }

  @SingleIn(OtherDrawersScreen::class)
  class Presenter @Inject constructor(
    private val flow: Flow,
    private val connectivityMonitor: ConnectivityMonitor,
    private val cashDrawerShiftManagerFactory: CashDrawerShiftManagerFactory,
    @ShortForm private val dateFormatter: DateFormat,
    @TimeFormat private val timeFormatter: DateFormat
  ) : ViewPresenter<OtherDrawersCardView>() {
    /**
     * Holds the result of the last successful fetch. It stays null until a fetch succeeds and is
     * replaced on every later success.
     */
    var remoteDrawersList: List<CashDrawerShift>? = null

    override fun onLoad(savedInstanceState: Bundle?) {
      view?.apply {
        // The subscription is tied to the view's attachment, so state changes stop reaching a
        // detached view. The stream can emit more than once, and each CONNECTED emission starts a
        // new fetch.
        disposeOnDetach {
          connectivityMonitor.internetState()
            .subscribe { onInternetStateChange(it) }
        }
      }
    }

    /**
     * The return type is Unit? only because the NOT_CONNECTED branch goes through the nullable
     * view; callers ignore the result.
     */
    private fun onInternetStateChange(state: InternetState): Unit? =
      when (state) {
        InternetState.CONNECTED -> loadRemoteDrawersList()
        InternetState.NOT_CONNECTED -> troubleSyncingState()
      }

    private fun loadRemoteDrawersList() {
      // The progress bar is shown before the asynchronous request starts. The callback later shows
      // the list, the no-drawers message or the trouble message.
      view?.showProgressBar()
      cashDrawerShiftManagerFactory.cashDrawerShiftManager.getOpenRemoteCashDrawerShifts { result ->
        when (val remoteDrawersResult = result.get()) {
          RemoteCashDrawerShiftsResult.Failure -> troubleSyncingState()
          is RemoteCashDrawerShiftsResult.Success -> {
            remoteDrawersList = remoteDrawersResult.remoteDrawerShifts
            initialOtherDrawersState()
          }
        }
      }
    }

    private fun troubleSyncingState(): Unit? = view?.showTroubleSyncingMessage(true)

    private fun initialOtherDrawersState() {
      view?.apply {
        // A null or empty result shows the no-drawers message rather than an empty list of rows.
        if (remoteDrawersList.isNullOrEmpty()) {
          showNoDrawersMessage(true)
        } else {
          showRemoteDrawers(remoteDrawersList?.map { shift ->
            shift.toDrawerRowModel(dateFormatter, timeFormatter)
          } ?: emptyList())
        }
      }
    }

    /**
     * Removes this card and everything above it from the history, and returns true to mark the
     * back press as handled.
     */
    fun onBackPressed(): Boolean {
      flow.goBackPast(OtherDrawersScreen::class.java)
      return true
    }

    fun onRowSelected(remoteDrawerId: String) {
      // Navigates to the detail screen for the chosen shift, keyed by the id carried in the row
      // model.
      flow.set(OpenRemoteDrawerDetailScreen(remoteDrawerId))
    }
  }

  override fun screenLayout(): Int = R.layout.other_drawers_card_view

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The screen holds no state. createFromParcel reads this single int back, discards it and
    // always builds a new instance.
    parcel.writeInt(1)
  }

  companion object {
    @Suppress("unused")
    @JvmField val CREATOR: Parcelable.Creator<OtherDrawersScreen> =
      object : Parcelable.Creator<OtherDrawersScreen> {
        override fun createFromParcel(parcel: Parcel): OtherDrawersScreen {
          parcel.readInt()
          return OtherDrawersScreen()
        }

        override fun newArray(size: Int): kotlin.Array<OtherDrawersScreen?> {
          return arrayOfNulls(size)
        }
      }

    val INSTANCE = OtherDrawersScreen()
  }
}

/**
 * Builds a row from the client shift id, the opening time and the opening device's name. The
 * opening time is formatted as date and time through the shared date_format phrase. If opened_at
 * is missing or parses to null, the timestamp text is empty, and a missing device name also gives
 * empty text.
 */
fun CashDrawerShift.toDrawerRowModel(
  dateFormatter: DateFormat,
  timeFormatter: DateFormat
): OtherDrawersCardView.DrawerRowModel {
  val timestampText: TextModel<CharSequence> = opened_at?.let { Times.tryParseIso8601Date(it.date_string) }
    ?.let { date ->
      PhraseModel(CommonR.string.date_format)
        .with("date", dateFormatter.format(date))
        .with("time", timeFormatter.format(date))
    }
    ?: FixedText(EMPTY_VAL)

  return OtherDrawersCardView.DrawerRowModel(
      client_cash_drawer_shift_id,
      timestampText,
      FixedText(opening_device_info?.device_name ?: EMPTY_VAL)
  )
}
