/*
 * Drives the About screen view: on attach it looks up the action bar and rows, sets the action bar
 * title, and sends taps on the version, NTEP and libraries rows to AboutScreenRunner. It then
 * subscribes to the runner's AboutScreenData, writes the formatted app version and reveals each
 * optional row only when its string is non-null. The subscription is disposed when the root view
 * detaches. A back handler that delegates to the runner is installed only when app refresh is
 * enabled.
 */
package com.squareup.ui.help.about

import android.content.res.Resources
import android.view.View

import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.account.view.SmartLineRow
import com.squareup.ui.help.about.impl.R
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder
import com.squareup.util.Res
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.list.NameValueRow
import com.squareup.workflow.pos.ui.setBackHandler

import javax.inject.Inject

class AboutCoordinator @Inject constructor(
  private val aboutScreenRunner: AboutScreenRunner,
  private val res: Res,
  private val actionBarConfigBuilder: HelpAppletActionBarConfigBuilder
) : Coordinator() {

  /**
   * Assigned by bindViews, which attach calls first; reading any of these before attach throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var actionBar: MarinActionBar
  private lateinit var versionRow: NameValueRow
  private lateinit var spocVersionRow: NameValueRow
  private lateinit var ntepRow: SmartLineRow
  private lateinit var librariesRow: SmartLineRow
  private lateinit var secureCashRegisterRow: NameValueRow

  override fun attach(rootView: View) {
    bindViews(rootView)

    val context = rootView.context

    actionBar.setConfig(getActionBarConfig(rootView.resources))

    // Debounced listeners keep a burst of repeated taps from calling the runner several times in
    // quick succession.
    versionRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(row: View) {
        aboutScreenRunner.versionClicked(context)
      }
    })

    ntepRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(smartLineRow: View) {
        aboutScreenRunner.ntepClicked()
      }
    })

    librariesRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(smartLineRow: View) {
        aboutScreenRunner.librariesClicked()
      }
    })

    rootView.disposeOnDetach {
      aboutScreenRunner.aboutScreenData().subscribe {
        versionRow.value = res.phrase(R.string.support_version)
          .put("version_name", it.appVersionString)
          .format().toString()

        // Optional rows are only ever made visible here, never hidden, so a null value leaves the
        // row with whatever visibility the layout gave it.
        it.ntepVersionString?.let { version ->
          ntepRow.setValueText(version)
          ntepRow.setValueVisible(true)
          Views.setVisible(ntepRow)
        }

        it.spocVersionString?.let { version ->
          spocVersionRow.value = version
          Views.setVisible(spocVersionRow)
        }

        it.secureCashRegisterVersionString?.let { version ->
          secureCashRegisterRow.value = version
          Views.setVisible(secureCashRegisterRow)
        }
      }
    }

    if (aboutScreenRunner.appRefreshEnabled()) {
      rootView.setBackHandler { aboutScreenRunner.onBackPressed() }
    }
  }

  private fun getActionBarConfig(res: Resources): MarinActionBar.Config = actionBarConfigBuilder
    .getActionBarConfigBuilder(res.getString(R.string.about), false)
    .build()

  /**
   * Must run before the listeners and subscription in attach are set up, because they all read
   * these lateinit fields.
   */
  private fun bindViews(view: View) {
    this.actionBar = ActionBarView.findIn(view)
    this.versionRow = Views.findById(view, R.id.version_row)
    this.spocVersionRow = Views.findById(view, R.id.spoc_version_row)
    this.ntepRow = Views.findById(view, R.id.ntep_row)
    this.librariesRow = Views.findById(view, R.id.libraries_row)
    this.secureCashRegisterRow = Views.findById(view, R.id.secure_cash_register_row)
  }
}
