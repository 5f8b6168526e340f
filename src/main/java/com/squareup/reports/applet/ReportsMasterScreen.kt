/*
 * Defines the reports applet's singleton master screen and the Dagger wiring that lets its view
 * show two workflow-driven areas: a referrals banner and a team management upsell. When the
 * container asks for a coordinator, the screen looks up its Component through the view and gets a
 * WorkflowCoordinator. The coordinator's attach hands both WorkflowLayout children to the
 * applet-scoped WorkflowHost. The host renders each workflow in the coroutine scope of the view's
 * Mortar scope and starts the layout with the mapped renderings. The same Component also supplies
 * the app name formatter and the review prompt runner used by the review prompt dialog.
 */
package com.squareup.reports.applet

import android.content.Context
import android.os.Parcelable
import android.view.View
import com.squareup.applet.AppletMasterView
import com.squareup.applet.AppletSectionsListView
import com.squareup.applet.BadgePresenter
import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher
import com.squareup.common.teammanagementupsell.TeamManagementUpsellWorkflow
import com.squareup.common.teammanagementupsell.UpsellApplet
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.Master
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.referralsv2.settings.viewSendReferralClientAction
import com.squareup.referralsv2banner.ReferralsBannerWorkflow
import com.squareup.reportsapplet.ReportsApplet
import com.squareup.ui.WithComponent
import com.squareup.util.AppNameFormatter
import com.squareup.workflow1.renderWorkflowIn
import com.squareup.workflow1.ui.WorkflowLayout
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import mortar.MortarScope

@WithComponent(ReportsMasterScreen.Component::class)
@Master(applet = ReportsApplet::class)
class ReportsMasterScreen private constructor() : InReportsAppletScope(), LayoutScreen, HasSpot,
    CoordinatorProvider {
  companion object {
    @JvmField val INSTANCE = ReportsMasterScreen()

    /**
     * Restoring from a parcel yields INSTANCE again, so only one screen object ever exists.
     */
    @JvmField val CREATOR: Parcelable.Creator<ReportsMasterScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  override fun screenLayout(): Int = R.layout.reporting_applet_master_view

  override fun getSpot(context: Context): Spot = Spots.HERE

  /**
   * Dagger builds the coordinator from the Component reached through this view, so the view must
   * sit inside a scope created for this screen.
   */
  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, Component::class.java).reportsMasterCoordinator()

  @Module
  abstract class ReportsMasterScreenModule {
    // The dialog's status callbacks reach ReportsAppletScopeRunner through this binding.
    @Binds
    abstract fun provideRunner(
      scopeRunner: ReportsAppletScopeRunner
    ): ReviewPromptDialogStatusRunner
  }

  @SingleIn(ReportsMasterScreen::class)
  @Subcomponent(modules = [ReportsMasterScreenModule::class])
  @BadgePresenter.SharedScope
  interface Component : AppletSectionsListView.Component, AppletMasterView.Component {
    fun appNameFormatter(): AppNameFormatter
    fun reviewPromptDialogStatusRunner(): ReviewPromptDialogStatusRunner
    fun reportsMasterCoordinator(): WorkflowCoordinator
  }

  class WorkflowCoordinator @Inject constructor(
    private val workflowHost: WorkflowHost
  ) : Coordinator() {
    override fun attach(view: View) {
      // The layout must hold both ids as WorkflowLayout views, or the casts in findViewById fail.
      workflowHost.takeWorkflowLayout(view.findViewById(R.id.referrals_v2_banner_root))
      workflowHost.takeUpsellWorkflow(view.findViewById(R.id.team_management_upsell))
    }
  }

  @SingleIn(ReportsAppletScope::class)
  class WorkflowHost @Inject constructor(
    private val workflow: ReferralsBannerWorkflow,
    private val clientActionTranslationDispatcher: ClientActionTranslationDispatcher,
    private val upsellWorkflow: TeamManagementUpsellWorkflow
  ) {
    // The banner workflow is started once; later layouts reuse the same renderings.
    private var renderingsOrNull: Flow<Any>? = null

    fun takeWorkflowLayout(view: WorkflowLayout) {
      // Only the first call builds the flow, so the coroutine scope comes from the first view's
      // Mortar scope; later calls just restart the layout on that flow.
      if (renderingsOrNull == null) {
        renderingsOrNull = renderWorkflowIn(
            workflow,
            MortarScope.getScope(view.context).asCoroutineScope(),
            MutableStateFlow(Unit),
            onOutput = {
              clientActionTranslationDispatcher.handle(viewSendReferralClientAction())
            }
        )
            .map { it.rendering }
      }
      // Not null here because the branch above assigns it when it was missing.
      view.start(renderingsOrNull!!)
    }

    /**
     * Unlike the banner, nothing is cached: each call starts a new render in this view's scope,
     * with fixed Report props and ignored outputs.
     */
    fun takeUpsellWorkflow(view: WorkflowLayout) {
      renderWorkflowIn(
          upsellWorkflow,
          MortarScope.getScope(view.context).asCoroutineScope(),
          MutableStateFlow(UpsellApplet.Report),
          onOutput = {}
      ).map { it.rendering }
          .let { view.start(it) }
    }
  }
}
