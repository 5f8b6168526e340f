/*
 * Supplies the order hub's workflow graph. Each @Binds method maps a workflow or view builder
 * interface to its Real class, and the companion's @Provides methods supply a search debounce
 * value, the stored sort preference and whether a mail app can handle mailto links. Anvil
 * contributes this module to the activity-scoped component, and OrderHubAppletScope.Component also
 * lists it. No method here carries a scope annotation, so Dagger creates a fresh instance or
 * re-runs a provider on each request unless a Real class is scoped itself.
 */
package com.squareup.ui.orderhub

import android.app.Application
import android.net.Uri

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.intents.hasLinkableAppToUri
import com.squareup.order.ondemanddelivery.CourierStatusTrackingWorkflow
import com.squareup.order.ondemanddelivery.OnDemandDeliveryViewBuilder
import com.squareup.order.ondemanddelivery.RealCourierStatusTrackingWorkflow
import com.squareup.order.ondemanddelivery.RealOnDemandDeliveryViewBuilder
import com.squareup.packing.slips.PackingSlipsViewBuilder
import com.squareup.packing.slips.PackingSlipsWorkflow
import com.squareup.packing.slips.RealPackingSlipsViewBuilder
import com.squareup.packing.slips.RealPackingSlipsWorkflow
import com.squareup.settings.LoggedInSettings
import com.squareup.shipping.labels.BuyShippingLabelWorkflow
import com.squareup.shipping.labels.RealBuyShippingLabelWorkflow
import com.squareup.shipping.labels.RealShippingLabelsViewBuilder
import com.squareup.shipping.labels.RealViewShippingLabelDetailsWorkflow
import com.squareup.shipping.labels.ShippingLabelsViewBuilder
import com.squareup.shipping.labels.ViewShippingLabelDetailsWorkflow
import com.squareup.ui.orderhub.order.OrderDetailsWorkflow
import com.squareup.ui.orderhub.order.RealOrderDetailsWorkflow
import com.squareup.ui.orderhub.order.actions.OrderHubOrderActionsWorkflow
import com.squareup.ui.orderhub.order.actions.RealOrderHubOrderActionsWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeWorkflow
import com.squareup.ui.orderhub.order.adjusttime.OrderCustomDateTimePickerWorkflow
import com.squareup.ui.orderhub.order.adjusttime.RealOrderAdjustFulfillmentTimeWorkflow
import com.squareup.ui.orderhub.order.adjusttime.RealOrderCustomDateTimePickerWorkflow
import com.squareup.ui.orderhub.order.cancellation.OrderMarkCanceledWorkflow
import com.squareup.ui.orderhub.order.cancellation.RealOrderMarkCanceledWorkflow
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonWorkflow
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.RealOrderCancellationReasonWorkflow
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsWorkflow
import com.squareup.ui.orderhub.order.detail.RealOrderManagerDetailsWorkflow
import com.squareup.ui.orderhub.order.fulfillmentSelection.OrderFulfillmentSelectionWorkflow
import com.squareup.ui.orderhub.order.fulfillmentSelection.RealOrderFulfillmentSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionWorkflow
import com.squareup.ui.orderhub.order.itemselection.RealOrderItemSelectionWorkflow
import com.squareup.ui.orderhub.order.ondemanddelivery.OrderDetailsCourierStatusRowWorkflow
import com.squareup.ui.orderhub.order.ondemanddelivery.RealOrderDetailsCourierStatusRowWorkflow
import com.squareup.ui.orderhub.order.relatedorders.OrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.relatedorders.RealOrderHubRelatedOrdersWorkflow
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedWorkflow
import com.squareup.ui.orderhub.order.shipment.RealOrderMarkShippedWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.RealOrderDetailsTrackingWorkflow
import com.squareup.ui.orderhub.order.shipment.tracking.RealOrderEditTrackingWorkflow
import com.squareup.ui.orderhub.ordersort.OrderSortSelectionWorkflow
import com.squareup.ui.orderhub.ordersort.RealOrderSortSelectionWorkflow
import com.squareup.ui.orderhub.search.OrderSearchWorkflow
import com.squareup.ui.orderhub.search.RealOrderSearchWorkflow
import com.squareup.viewcustomerwrapperworkflow.RealViewCustomerWrapperWorkflow
import com.squareup.viewcustomerwrapperworkflow.ViewCustomerWrapperWorkflow

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
internal abstract class OrderHubAppletWorkflowModule {

  @Binds
  abstract fun bindViewCustomerWrapperWorkflow(
    workflow: RealViewCustomerWrapperWorkflow
  ): ViewCustomerWrapperWorkflow

  /**
   * OrderHubAppletScope.Component.workflow() returns this binding, so it decides which workflow
   * implementation the applet receives.
   */
  @Binds
  abstract fun bindRealOrderHubWorkflow(
    orderHubWorkflow: RealOrderHubWorkflow
  ): OrderHubWorkflow

  /**
   * OrderHubAppletScope.Component.viewFactory() returns this binding.
   */
  @Binds
  abstract fun bindRealOrderHubWorkflowViewFactory(
    orderHubWorkflowViewFactory: RealOrderHubWorkflowViewBuilder
  ): OrderHubWorkflowViewBuilder

  @Binds
  abstract fun bindOrderSearchWorkflow(
    realOrderSearchWorkflow: RealOrderSearchWorkflow
  ): OrderSearchWorkflow

  @Binds
  abstract fun bindOrderFulfillmentSelectionWorkflow(
    realOrderFulfillmentSelectionWorkflow: RealOrderFulfillmentSelectionWorkflow
  ): OrderFulfillmentSelectionWorkflow

  @Binds
  abstract fun bindOrderMarkShippedWorkflow(
    realOrderMarkShippedWorkflow: RealOrderMarkShippedWorkflow
  ): OrderMarkShippedWorkflow

  @Binds
  abstract fun bindOrderDetailsWorkflow(
    realOrderDetailsWorkflow: RealOrderDetailsWorkflow
  ): OrderDetailsWorkflow

  @Binds
  abstract fun bindOrderMarkCanceledWorkflow(
    realOrderMarkCanceledWorkflow: RealOrderMarkCanceledWorkflow
  ): OrderMarkCanceledWorkflow

  @Binds
  abstract fun bindOrderCancellationReasonWorkflow(
    realOrderCancellationReasonWorkflow: RealOrderCancellationReasonWorkflow
  ): OrderCancellationReasonWorkflow

  @Binds
  abstract fun bindOrderHubOrderActionsWorkflow(
    realOrderHubOrderActionsWorkflow: RealOrderHubOrderActionsWorkflow
  ): OrderHubOrderActionsWorkflow

  /**
   * Dagger matches this binding by the parameter's type, RealOrderEditTrackingWorkflow; the
   * parameter name has no effect.
   */
  @Binds
  abstract fun bindOrderEditTrackingWorkflow(
    realOrderMarkShippedWorkflow: RealOrderEditTrackingWorkflow
  ): OrderEditTrackingWorkflow

  @Binds
  abstract fun bindOrderDetailsTrackingWorkflow(
    realOrderDetailsTrackingWorkflow: RealOrderDetailsTrackingWorkflow
  ): OrderDetailsTrackingWorkflow

  @Binds
  abstract fun bindOrderHubRelatedOrdersWorkflow(
    realOrderHubRelatedOrdersWorkflow: RealOrderHubRelatedOrdersWorkflow
  ): OrderHubRelatedOrdersWorkflow

  @Binds
  abstract fun bindOrderAdjustFulfillmentTimeWorkflow(
    realOrderAdjustFulfillmentTimeWorkflow: RealOrderAdjustFulfillmentTimeWorkflow
  ): OrderAdjustFulfillmentTimeWorkflow

  @Binds
  abstract fun bindOrderCustomDateTimePickerWorkflow(
    realOrderCustomDateTimePickerWorkflow: RealOrderCustomDateTimePickerWorkflow
  ): OrderCustomDateTimePickerWorkflow

  @Binds
  abstract fun bindOrderItemSelectionWorkflow(
    realOrderItemSelectionWorkflow: RealOrderItemSelectionWorkflow
  ): OrderItemSelectionWorkflow

  @Binds
  abstract fun bindOrderDetailsCourierStatusRowWorkflow(
    realCourierStatusRowWorkflow: RealOrderDetailsCourierStatusRowWorkflow
  ): OrderDetailsCourierStatusRowWorkflow

  @Binds
  abstract fun bindOrderManagerDetailsWorkflow(
    realOrderManagerDetailsWorkflow: RealOrderManagerDetailsWorkflow
  ): OrderManagerDetailsWorkflow

  @Binds
  abstract fun bindOrderSortSelectionWorkflow(
    orderSortSelectionWorkflow: RealOrderSortSelectionWorkflow
  ): OrderSortSelectionWorkflow

  /**
   * The packing slip, shipping label and on-demand delivery workflows and view builders come from
   * other packages. Binding them here lets the order hub graph inject them by their interfaces.
   */
  @Binds
  abstract fun bindPackingSlipsWorkflow(workflow: RealPackingSlipsWorkflow): PackingSlipsWorkflow

  @Binds
  abstract fun bindBuyShippingLabelWorkflow(
    workflow: RealBuyShippingLabelWorkflow
  ): BuyShippingLabelWorkflow

  @Binds
  abstract fun bindViewShippingLabelDetailsWorkflow(
    workflow: RealViewShippingLabelDetailsWorkflow
  ): ViewShippingLabelDetailsWorkflow

  @Binds
  abstract fun bindCourierStatusTrackingWorkflow(
    workflow: RealCourierStatusTrackingWorkflow
  ): CourierStatusTrackingWorkflow

  @Binds
  abstract fun bindPackingSlipsViewBuilder(
    viewBuilder: RealPackingSlipsViewBuilder
  ): PackingSlipsViewBuilder

  @Binds
  abstract fun bindShippingLabelsViewBuilder(
    viewBuilder: RealShippingLabelsViewBuilder
  ): ShippingLabelsViewBuilder

  @Binds
  abstract fun bindOnDemandDeliveryViewBuilder(
    viewBuilder: RealOnDemandDeliveryViewBuilder
  ): OnDemandDeliveryViewBuilder

  companion object {
    @Provides
    @SearchDebounceRate
    fun providesDebounceRateForOrdersSearch(): Long = 700L

    @Provides
    @OrderHubSortPreference
    fun providesOrderHubSortPreference(
      @LoggedInSettings rxPrefs: RxSharedPreferences
    ): Preference<String> = rxPrefs.getString("orderHubSortPreference", "")

    /**
     * Because this method is unscoped, the check runs again for each injection. A mail app
     * installed or removed later is reflected the next time the Boolean is requested.
     */
    @Provides
    @EmailAppAvailable
    fun providesEmailAppAvailable(context: Application): Boolean {
      // A bare mailto: URI with no address is enough to ask whether any installed app handles mail
      // links.
      val uri: Uri = Uri.parse("mailto:")
      return context.hasLinkableAppToUri(uri)
    }
  }
}
