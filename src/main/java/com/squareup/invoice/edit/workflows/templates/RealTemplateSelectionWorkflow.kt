/*
 * Walks an invoice template picker through four parcelable states, one at a time. It first waits
 * on the cache's template fetch status, then combines the loaded templates with the subscription
 * state. From there it either emits a template at once or shows a selection screen; if the fetch
 * fails, it shows an error modal instead. Outputs are Selected with a template, or Cancelled. The
 * INVOICES_TEMPLATES feature flag decides whether a choice is offered at all and which error title
 * is shown.
 */
package com.squareup.invoice.edit.workflows.templates

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.invoice.edit.workflows.templates.RealTemplateSelectionWorkflow.State.LoadingTemplates
import com.squareup.invoice.edit.workflows.templates.RealTemplateSelectionWorkflow.State.SelectingTemplates
import com.squareup.invoice.edit.workflows.templates.RealTemplateSelectionWorkflow.State.ShowingLoadingError
import com.squareup.invoice.edit.workflows.templates.RealTemplateSelectionWorkflow.State.WaitingForInitialTemplatesLoad
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow.Output
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow.Output.Cancelled
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow.Output.Selected
import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow.Props
import com.squareup.invoices.defaultInvoiceTemplates
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.subscription.isEffectivelyActive
import com.squareup.invoicesappletapi.FetchStatus
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.default
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_TEMPLATES
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = TemplateSelectionWorkflow::class)
public class RealTemplateSelectionWorkflow @Inject constructor(
  private val invoiceUnitCache: InvoiceUnitCache,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val features: Features,
  private val res: Res,
) : StatefulWorkflow<Props, RealTemplateSelectionWorkflow.State, Output, Map<MainAndModal, Screen<*, *>>>(),
  TemplateSelectionWorkflow {

  /**
   * Every state is Parcelable so snapshotState can write it and initialState can read it back
   * after process death.
   */
  public sealed class State : Parcelable {
    /**
     * Holds the current choice alongside the full list; onSelected replaces only selected, so the
     * list stays as loaded.
     */
    @Parcelize
    public data class SelectingTemplates(
      public val selected: InvoiceTemplate,
      public val allTemplates: List<InvoiceTemplate>,
    ) : State()

    @Parcelize
    public object LoadingTemplates : State()

    @Parcelize
    public data class ShowingLoadingError(
      public val title: String,
      public val message: String
    ) : State()

    /**
     * Starting state when there is no snapshot; nothing is loaded until the fetch status reports
     * Successful.
     */
    @Parcelize
    public object WaitingForInitialTemplatesLoad : State()
  }

  /**
   * Restores the snapshotted state if one exists, otherwise starts by waiting for the initial
   * fetch.
   */
  override fun initialState(
    props: Props,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State.WaitingForInitialTemplatesLoad

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    return when (renderState) {
      State.WaitingForInitialTemplatesLoad -> {
        // Each fetch status emission becomes a state. Loading keeps this state, Successful moves
        // on to LoadingTemplates, and Failed carries the status title and message into
        // ShowingLoadingError.
        context.runningWorker(invoiceUnitCache.invoiceTemplatesFetchStatus().asWorker()) { status ->
          action {
            state = when (status) {
              is FetchStatus.Failed -> ShowingLoadingError(
                title = status.errorTitle,
                message = status.errorMessage
              )

              FetchStatus.Loading -> WaitingForInitialTemplatesLoad

              FetchStatus.Successful -> LoadingTemplates
            }
          }
        }
        // While waiting, only a modal loading screen is shown, and its back action emits
        // Cancelled.
        mapOf(MainAndModal.MODAL to loadingScreen(context).asLegacyScreen())
      }

      LoadingTemplates -> {

        // combineLatest fires only after both streams have emitted, then again on every later
        // change to either one. Templates are sorted so those with is_default true come first.
        context.runningWorker(
          worker = Observables.combineLatest(
            invoiceUnitCache.invoiceTemplates().map { templates ->
              templates.sortedByDescending { t -> t.is_default }
            },
            invoicesSubscriptionManager.subscriptionState()
          ).asWorker()
        ) { (templates, subscriptionState) ->

          checkFeatureFlag(
            whenTemplates = action {
              // Skips the picker when props disable selection, when the subscription is not
              // effectively active, or when there is one template. For example, three templates,
              // an active subscription and selection allowed lead to SelectingTemplates with the
              // default preselected.
              if (props.disableSelection || !subscriptionState.isEffectivelyActive() || templates.size == 1) {
                output = Selected(templates.default)
              } else {
                state = SelectingTemplates(
                  selected = templates.default,
                  allTemplates = templates
                )
              }
            },
            whenDefaults = action {
              // With the flag off, the default template is emitted straight away and no picker is
              // shown.
              output = Selected(templates.default)
            }
          )
        }

        mapOf(MainAndModal.MODAL to loadingScreen(context).asLegacyScreen())
      }

      is ShowingLoadingError -> {

        // The title resource depends on the flag, while the message comes from the failed fetch
        // status and is shown as fixed text.
        val title = ResourceString(
          checkFeatureFlag(
            whenTemplates = R.string.error_loading_invoice_templates,
            whenDefaults = R.string.error_loading_invoice_defaults
          )
        )
        val message = FixedText(renderState.message)
        val useDefaults = context.eventHandler {
          // Continuing past the error emits the default from templates built locally through res,
          // not from the cache.
          output = Selected(defaultInvoiceTemplates(res).default)
        }
        val cancel = context.eventHandler {
          output = Cancelled
        }
        mapOf(
          MainAndModal.MODAL to ErrorScreen(
            title = title, message = message,
            onContinue = useDefaults,
            onCancel = cancel
          ).asLegacyScreen()
        )
      }

      is SelectingTemplates -> {
        // The picker takes the whole main screen rather than a modal. onNext reads the latest
        // state, so the last onSelected choice is the one emitted.
        TemplateSelectionScreen(
          selectedTemplate = renderState.selected,
          allTemplates = renderState.allTemplates,
          onSelected = context.eventHandler { selectedTemplate: InvoiceTemplate ->
            state = (state as SelectingTemplates).copy(selected = selectedTemplate)
          },
          onCancel = context.eventHandler {
            output = Cancelled
          },
          onNext = context.eventHandler {
            // Reads the current state so the most recent onSelected choice is the one
            // output.
            output = Selected((state as SelectingTemplates).selected)
          }
        ).asLegacyScreen().run(MainAndModal.Companion::onlyScreen)
      }
    }
  }

  @Deprecated(
    "Remove when templates is launched.",
    replaceWith = ReplaceWith("whenTemplates")
  )
  /**
   * Returns one of two values depending on the flag; it is used both for actions and for string
   * resource ids.
   */
  private fun <T> checkFeatureFlag(
    whenTemplates: T,
    whenDefaults: T
  ): T = if (features.isEnabled(INVOICES_TEMPLATES)) whenTemplates else whenDefaults

  /**
   * Shared by both loading states, so backing out during either one ends the workflow with
   * Cancelled.
   */
  private fun loadingScreen(context: RenderContext): LoadingTemplatesScreen {
    return LoadingTemplatesScreen(onBack = context.eventHandler {
      output = Cancelled
    })
  }
}
