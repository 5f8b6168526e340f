/*
 * Creates SposOrderPaymentConfirmTenderDataWorkflow for Dagger from four collaborators: the buyer
 * language selection workflow, the tip workflow, the OrderChildWorkflowPropsCreator and the
 * OrderPermissionWorkflow. The factory holds only providers. get() resolves all four, in that
 * order, and forwards them to newInstance, which calls the workflow's constructor. If the props
 * creator comes from OrderChildWorkflowPropsCreator_Factory, resolving it also pulls in a text
 * creator, glyph data and an agreement builder. create() and newInstance let non-Dagger callers
 * build the factory or the workflow directly.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow;
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow;
import com.squareup.checkoutflow.core.tip.TipWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SposOrderPaymentConfirmTenderDataWorkflow_Factory implements Factory<SposOrderPaymentConfirmTenderDataWorkflow> {
  private final Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  private final Provider<TipWorkflow> tipWorkflowProvider;

  private final Provider<OrderChildWorkflowPropsCreator> orderChildWorkflowPropsCreatorProvider;

  /**
   * This factory names the field permissionWorkflowProvider, while the two cancel factories name
   * the same type orderPermissionWorkflowProvider. Only the naming differs.
   */
  private final Provider<OrderPermissionWorkflow> permissionWorkflowProvider;

  public SposOrderPaymentConfirmTenderDataWorkflow_Factory(
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<OrderChildWorkflowPropsCreator> orderChildWorkflowPropsCreatorProvider,
      Provider<OrderPermissionWorkflow> permissionWorkflowProvider) {
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
    this.tipWorkflowProvider = tipWorkflowProvider;
    this.orderChildWorkflowPropsCreatorProvider = orderChildWorkflowPropsCreatorProvider;
    this.permissionWorkflowProvider = permissionWorkflowProvider;
  }

  @Override
  public SposOrderPaymentConfirmTenderDataWorkflow get() {
    // Resolution order follows the constructor's parameters: language, tip, props creator, then
    // permission.
    return newInstance(buyerLanguageSelectionWorkflowProvider.get(), tipWorkflowProvider.get(), orderChildWorkflowPropsCreatorProvider.get(), permissionWorkflowProvider.get());
  }

  public static SposOrderPaymentConfirmTenderDataWorkflow_Factory create(
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<TipWorkflow> tipWorkflowProvider,
      Provider<OrderChildWorkflowPropsCreator> orderChildWorkflowPropsCreatorProvider,
      Provider<OrderPermissionWorkflow> permissionWorkflowProvider) {
    return new SposOrderPaymentConfirmTenderDataWorkflow_Factory(buyerLanguageSelectionWorkflowProvider, tipWorkflowProvider, orderChildWorkflowPropsCreatorProvider, permissionWorkflowProvider);
  }

  public static SposOrderPaymentConfirmTenderDataWorkflow newInstance(
      BuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow, TipWorkflow tipWorkflow,
      OrderChildWorkflowPropsCreator orderChildWorkflowPropsCreator,
      OrderPermissionWorkflow permissionWorkflow) {
    return new SposOrderPaymentConfirmTenderDataWorkflow(buyerLanguageSelectionWorkflow, tipWorkflow, orderChildWorkflowPropsCreator, permissionWorkflow);
  }
}
