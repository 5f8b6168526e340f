/*
 * Dagger module whose @Binds methods each map an e-money checkout interface to its Real class, so
 * injecting the interface yields that class; being abstract it holds no code, and Dagger must be
 * able to build each Real class itself.
 */
package com.squareup.checkoutflow.emoney;

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionWorkflow;
import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyBrandSelectionWorkflow;
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceWorkflow;
import com.squareup.checkoutflow.emoney.checkbalance.RealEmoneyCheckBalanceWorkflow;
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoWorkflow;
import com.squareup.checkoutflow.emoney.miryo.RealEmoneyMiryoWorkflow;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingWorkflow;
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingWorkflow;

import dagger.Binds;
import dagger.Module;

/** The e-money checkout and payment processing workflows' bindings in the main activity. */
@Module
public abstract class EmoneyWorkflowModule {
  /**
   * Binding a second implementation of any of these interfaces elsewhere in the same component
   * would make Dagger report a duplicate binding.
   */
  @Binds abstract EmoneyWorkflow bindEmoneyWorkflow(RealEmoneyWorkflow workflow);

  @Binds abstract EmoneyTenderOptionFactory bindEmoneyTenderOptionFactory(
      RealEmoneyTenderOptionFactory factory);

  @Binds abstract EmoneyBrandSelectionWorkflow bindEmoneyBrandSelectionWorkflow(
      RealEmoneyBrandSelectionWorkflow workflow);

  @Binds abstract EmoneyCheckBalanceWorkflow bindEmoneyCheckBalanceWorkflow(
      RealEmoneyCheckBalanceWorkflow workflow);

  /**
   * The miryo workflow resolves payments whose result is unknown.
   */
  @Binds abstract EmoneyMiryoWorkflow bindEmoneyMiryoWorkflow(RealEmoneyMiryoWorkflow workflow);

  @Binds abstract EmoneyPaymentProcessingWorkflow bindEmoneyPaymentProcessingWorkflow(
      RealEmoneyPaymentProcessingWorkflow workflow);
}
