/*
 * Sets up the NTEP screen's action bar and four name/value rows when the view attaches. attach
 * binds the views first, because the action bar setup and the subscription read the lateinit
 * fields. It then subscribes to aboutScreenData for as long as the root view stays attached. Each
 * emission fills the version row from the data's app version string and the other three rows from
 * fixed constants.
 */
package com.squareup.ui.help.about

import android.content.res.Resources
import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.help.about.impl.R
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder
import com.squareup.util.Views
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.list.NameValueRow
import javax.inject.Inject

class NtepCoordinator @Inject constructor(
  private val aboutScreenRunner: AboutScreenRunner,
  private val actionBarConfigBuilder: HelpAppletActionBarConfigBuilder
) : Coordinator() {
  private lateinit var actionBar: MarinActionBar
  private lateinit var ntepCompanyRow: NameValueRow
  private lateinit var ntepVersionRow: NameValueRow
  private lateinit var ntepModelRow: NameValueRow
  private lateinit var ntepCertificationNumberRow: NameValueRow

  override fun attach(rootView: View) {
    bindViews(rootView)
    actionBar.setConfig(getActionBarConfig(rootView.resources))

    // The subscription is disposed when the root view detaches, so later emissions never touch
    // detached views.
    rootView.disposeOnDetach {
      aboutScreenRunner.aboutScreenData().subscribe { data: AboutScreenData ->
        ntepCompanyRow.setValue(NTEP_COMPANY)
        ntepVersionRow.setValue(data.appVersionString)
        ntepModelRow.setValue(NTEP_MODEL)
        ntepCertificationNumberRow.setValue(NTEP_CERTIFICATION_NUMBER)
      }
    }
  }

  private fun getActionBarConfig(res: Resources): MarinActionBar.Config {
    val title = res.getString(R.string.ntep_title)
    return actionBarConfigBuilder.getActionBarConfigBuilder(
        title,
        true
    ).build()
  }

  private fun bindViews(view: View) {
    actionBar = ActionBarView.findIn(view)
    ntepCompanyRow = Views.findById(view, R.id.ntep_company)
    ntepVersionRow = Views.findById(view, R.id.ntep_version)
    ntepModelRow = Views.findById(view, R.id.ntep_model)
    ntepCertificationNumberRow = Views.findById(view, R.id.ntep_certification_number)
  }

  companion object {
    const val NTEP_COMPANY = "Example Company"
    const val NTEP_MODEL = "Example Register Application"
    const val NTEP_CERTIFICATION_NUMBER = "19-065A2"
    /**
     * Prefixes "CC " to the same certification number.
     */
    const val NTEP_CERTIFICATION_NUMBER_FULL = "CC $NTEP_CERTIFICATION_NUMBER"
  }
}
