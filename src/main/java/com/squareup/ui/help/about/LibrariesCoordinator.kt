/*
 * Shows the libraries help screen. On attach it binds the action bar and a vertical list, gives
 * the bar a titled config, and subscribes to aboutScreenRunner's libraries data until the view
 * detaches. Each emission replaces the adapter with libraries grouped by license. Taps on a
 * license or a library reach librariesScreenRunner only when the data allows following links.
 */
package com.squareup.ui.help.about

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.coordinators.Coordinator
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.ui.help.about.impl.R
import com.squareup.ui.help.actionbar.HelpAppletActionBarConfigBuilder
import com.squareup.util.findById
import com.squareup.util.rx2.disposeOnDetach
import javax.inject.Inject

class LibrariesCoordinator @Inject constructor(
  private val librariesScreenRunner: LibrariesScreenRunner,
  private val aboutScreenRunner: AboutScreenRunner,
  private val actionBarConfigBuilder: HelpAppletActionBarConfigBuilder
) : Coordinator() {
  private lateinit var librariesView: RecyclerView
  private lateinit var actionBar: MarinActionBar

  override fun attach(rootView: View) {
    // This must run first, because actionBar and librariesView are lateinit and reading them
    // before assignment throws.
    bindViews(rootView)
    actionBar.config = getActionBarConfig(rootView.resources)
    rootView.disposeOnDetach {
      aboutScreenRunner.librariesScreenData()
          .subscribe(::displayLibraries)
    }
  }

  /**
   * Each emission builds a fresh adapter rather than updating the old one.
   */
  private fun displayLibraries(screenData: LibrariesScreenData) {
    // Group libraries by license, ordered by license name ignoring case.
    val libraries = screenData.libraries
        .groupBy { it.license }.toList()
        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.first.licenseName })

    // Each lambda checks canFollowLinks again, so taps do nothing when links are disallowed,
    // whatever the adapter does with the flag.
    librariesView.adapter = LibrariesListAdapter(libraries,
        screenData.canFollowLinks,
        { if (screenData.canFollowLinks) librariesScreenRunner.licenseClicked(it.url) },
        { if (screenData.canFollowLinks) librariesScreenRunner.libraryClicked(it.url) }
    )
  }

  @Suppress("DEPRECATION")
  private fun getActionBarConfig(res: Resources): MarinActionBar.Config {
    val title = res.getString(R.string.libraries)
    return actionBarConfigBuilder
        .getActionBarConfigBuilder(title, true)
        .build()
  }

  private fun bindViews(view: View) {
    actionBar = ActionBarView.findIn(view)
    librariesView = view.findById(R.id.libraries)
    // Without a layout manager the list shows no rows, so it is set here before displayLibraries
    // assigns an adapter.
    librariesView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
  }
}
