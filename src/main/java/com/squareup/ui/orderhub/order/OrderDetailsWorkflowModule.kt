/*
 * Tells Dagger which concrete class to supply for each of thirteen order-detail workflow
 * interfaces, so code that injects an interface such as OrderMarkCanceledWorkflow receives the
 * matching Real implementation. Each abstract method is a @Binds declaration. Dagger reads only
 * its parameter type and return type and generates the wiring, so none of these methods has a body
 * or is called directly. Adding a workflow means adding one more method of the same form.
 */
package com.squareup.ui.orderhub.order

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
import dagger.Binds
import dagger.Module

/**
 * Module for binding/providing workflows for OrderDetails screens.
 */
@Module
internal abstract class OrderDetailsWorkflowModule {
  /**
   * Dagger ignores method names. This one supplies RealOrderManagerDetailsWorkflow wherever
   * OrderManagerDetailsWorkflow is injected.
   */
  @Binds
  abstract fun bindUpdatedOrderDetailsWorkflow(
    workflow: RealOrderManagerDetailsWorkflow
  ): OrderManagerDetailsWorkflow

  @Binds
  abstract fun bindOrderCustomDateTimePickerWorkflow(
    realOrderCustomDateTimePickerWorkflow: RealOrderCustomDateTimePickerWorkflow
  ): OrderCustomDateTimePickerWorkflow

  /**
   * Binding the same interface twice in one component is a Dagger compile error, so
   * OrderAdjustFulfillmentTimeWorkflow must not be bound again in that component.
   */
  @Binds
  abstract fun bindOrderAdjustFulfillmentTimeWorkflow(
    realOrderAdjustFulfillmentTimeWorkflow: RealOrderAdjustFulfillmentTimeWorkflow
  ): OrderAdjustFulfillmentTimeWorkflow

  /**
   * This binding has no scope annotation, so the implementation class's own scope decides how many
   * RealOrderMarkCanceledWorkflow instances exist.
   */
  @Binds
  abstract fun bindOrderMarkCanceledWorkflow(
    realOrderMarkCanceledWorkflow: RealOrderMarkCanceledWorkflow
  ): OrderMarkCanceledWorkflow

  /**
   * The return type must be a supertype of the parameter type, or Dagger rejects the method.
   */
  @Binds
  abstract fun bindOrderCancellationReasonWorkflow(
    realOrderCancellationReasonWorkflow: RealOrderCancellationReasonWorkflow
  ): OrderCancellationReasonWorkflow

  /**
   * Supplies RealOrderDetailsCourierStatusRowWorkflow wherever
   * OrderDetailsCourierStatusRowWorkflow is injected.
   */
  @Binds
  abstract fun bindOrderDetailsCourierStatusRowWorkflow(
    realCourierStatusRowWorkflow: RealOrderDetailsCourierStatusRowWorkflow
  ): OrderDetailsCourierStatusRowWorkflow

  /**
   * Supplies RealOrderFulfillmentSelectionWorkflow for OrderFulfillmentSelectionWorkflow.
   */
  @Binds
  abstract fun bindOrderFulfillmentSelectionWorkflow(
    realOrderFulfillmentSelectionWorkflow: RealOrderFulfillmentSelectionWorkflow
  ): OrderFulfillmentSelectionWorkflow

  /**
   * Supplies RealOrderItemSelectionWorkflow for OrderItemSelectionWorkflow.
   */
  @Binds
  abstract fun bindOrderItemSelectionWorkflow(
    realOrderItemSelectionWorkflow: RealOrderItemSelectionWorkflow
  ): OrderItemSelectionWorkflow

  /**
   * Supplies RealOrderHubOrderActionsWorkflow for OrderHubOrderActionsWorkflow.
   */
  @Binds
  abstract fun bindOrderHubOrderActionsWorkflow(
    realOrderHubOrderActionsWorkflow: RealOrderHubOrderActionsWorkflow
  ): OrderHubOrderActionsWorkflow

  /**
   * Supplies RealOrderHubRelatedOrdersWorkflow for OrderHubRelatedOrdersWorkflow.
   */
  @Binds
  abstract fun bindOrderHubRelatedOrdersWorkflow(
    realOrderHubRelatedOrdersWorkflow: RealOrderHubRelatedOrdersWorkflow
  ): OrderHubRelatedOrdersWorkflow

  /**
   * Supplies RealOrderMarkShippedWorkflow for OrderMarkShippedWorkflow.
   */
  @Binds
  abstract fun bindOrderMarkShippedWorkflow(
    realOrderMarkShippedWorkflow: RealOrderMarkShippedWorkflow
  ): OrderMarkShippedWorkflow

  /**
   * Supplies RealOrderDetailsTrackingWorkflow for OrderDetailsTrackingWorkflow.
   */
  @Binds
  abstract fun bindOrderDetailsTrackingWorkflow(
    realOrderDetailsTrackingWorkflow: RealOrderDetailsTrackingWorkflow
  ): OrderDetailsTrackingWorkflow

  /**
   * The parameter name has no effect. Its type, RealOrderEditTrackingWorkflow, is what gets bound
   * to OrderEditTrackingWorkflow.
   */
  @Binds
  abstract fun bindOrderEditTrackingWorkflow(
    realOrderMarkShippedWorkflow: RealOrderEditTrackingWorkflow
  ): OrderEditTrackingWorkflow
}
