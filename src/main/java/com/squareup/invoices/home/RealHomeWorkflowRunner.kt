/*
 * Runs the home workflow inside a Mortar scope. On entering the scope it registers the tab
 * analytics helper and selects the home applet. It then sends each screen update into Flow under
 * the runner's name, hands each workflow result to HomeResultHandler, and asks the invoice unit
 * cache to maybe refresh from the server. Both subscriptions are disposed when the scope exits.
 */
package com.squareup.invoices.home

import com.squareup.container.ensure
import com.squareup.container.WorkflowV2Runner
import com.squareup.invoices.home.analytics.ViewHomeTabAnalyticsHelper
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope

/**
 * The container's next history and the view factory are given to the base runner at construction,
 * before any scope is entered.
 */
class RealHomeWorkflowRunner @Inject constructor(
  private val homeApplet: IposHomeApplet,
  private val flow: Flow,
  private val resultHandler: HomeResultHandler,
  private val cache: InvoiceUnitCache,
  workflow1: HomeWorkflow,
  private val viewHomeTabAnalyticsHelper: ViewHomeTabAnalyticsHelper,
  container: PosContainer,
  viewFactory: HomeViewBuilder
) : WorkflowV2Runner<HomeResult>(
    HomeWorkflowRunner.NAME,
    container.nextHistory(),
    viewFactory
), HomeWorkflowRunner {

  override val workflow1: HomeWorkflow = workflow1

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    newScope.register(viewHomeTabAnalyticsHelper)

    homeApplet.select()

    onUpdateScreens()
        .subscribe { flow.ensure(it, HomeWorkflowRunner.NAME) }
        .disposeOnExit(newScope)

    onResult()
        .subscribe(resultHandler::handleResult)
        .disposeOnExit(newScope)

    cache.maybeRefreshFromServer()
  }

  /**
   * Makes starting the workflow public through HomeWorkflowRunner, delegating to the base runner's
   * ensureWorkflow.
   */
  public override fun startWorkflow() {
    ensureWorkflow()
  }
}
