/*
 * Defines a singleton key under the customers applet whose Dagger component gathers the
 * conversation-detail screen with the bill-history, receipt, refund-tender and coupon screens. It
 * has no register step, so nothing here is handed to a BundleService. Because the component
 * extends IssueRefundScope.ParentComponent, it can also act as the parent of the refund scope. The
 * module fills the interfaces the screens ask for with concrete types. Some come from this scope's
 * own flow, and others come from the applet-wide CustomersAppletScopeRunner supplied by the parent
 * component.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcelable;

import com.squareup.activity.AbstractActivityCardPresenter;
import com.squareup.container.ContainerTreeKey;
import com.squareup.papersignature.PaperSignature;
import com.squareup.ui.WithComponent;
import com.squareup.ui.activity.IssueReceiptScreen;
import com.squareup.ui.activity.IssueRefundScope;
import com.squareup.ui.activity.SelectGiftReceiptTenderScreen;
import com.squareup.ui.activity.SelectReceiptTenderScreen;
import com.squareup.ui.activity.SelectRefundTenderScreen;
import com.squareup.ui.activity.TransactionsHistoryRefundHelper;
import com.squareup.ui.activity.billhistory.RealTenderWithCustomerInfoCache;
import com.squareup.ui.activity.billhistory.TenderWithCustomerInfoCache;
import com.squareup.ui.crm.cards.AddCouponScreen;
import com.squareup.ui.crm.cards.BillHistoryScreen;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.crm.flow.RealCrmScopeTransactionsHistoryHelper;
import com.squareup.ui.crm.v2.ConversationDetailCoordinatorV2;
import com.squareup.ui.crm.v2.ConversationDetailScreenV2;

import dagger.Binds;
import dagger.Subcomponent;

@WithComponent(ConversationDetailScope.Component.class)
public class ConversationDetailScope extends InCustomersAppletScope {

  /**
   * The private constructor and the singleton CREATOR together mean that restoring from a parcel
   * gives back this same instance.
   */
  public static final ConversationDetailScope INSTANCE =
      new ConversationDetailScope();

  public static final Parcelable.Creator<ConversationDetailScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ConversationDetailScope() {
  }

  /**
   * Any binding marked with PaperSignature.SharedScope gets one instance per component built from
   * this interface.
   */
  @PaperSignature.SharedScope
  @Subcomponent(modules = Module.class)
  public interface Component extends IssueRefundScope.ParentComponent {
    BillHistoryFlow billHistoryFlow();
    BillHistoryScreen.Component billHistoryScreen();
    SelectReceiptTenderScreen.Component selectReceiptTenderScreen();
    SelectGiftReceiptTenderScreen.Component selectGiftReceiptTenderScreen();
    IssueReceiptScreen.Component issueReceiptScreen();
    ConversationDetailScreenV2.Component conversationDetailScreenV2();
    SelectRefundTenderScreen.Component selectRefundTenderScreen();
    AddCouponScreen.Component addCouponScreen();
  }

  @dagger.Module
  public static abstract class Module {
    /**
     * CustomersAppletScopeRunner is not created in this module, so this screen's runner comes from
     * the parent component. The AddCouponScreen runner below is resolved the same way.
     */
    @Binds
    public abstract ConversationDetailCoordinatorV2.Runner createConversationDetailCoordinatorV2Runner(
        CustomersAppletScopeRunner runner
    );

    /**
     * BillHistoryScreen.Runner and AbstractActivityCardPresenter.Runner both bind to
     * BillHistoryFlow, so the screen and its presenter base are driven by the same flow type.
     */
    @Binds abstract BillHistoryScreen.Runner provideBillHistoryController(
        BillHistoryFlow billHistoryFlow);

    @Binds abstract TenderWithCustomerInfoCache provideTenderWithCustomerInfoCache(
        RealTenderWithCustomerInfoCache realTenderWithCustomerInfoCache);

    @Binds abstract AbstractActivityCardPresenter.Runner provideAbstractBillHistoryController(
        BillHistoryFlow billHistoryFlow);

    @Binds abstract TransactionsHistoryRefundHelper provideTransactionsHistoryRefundHelper(
        RealCrmScopeTransactionsHistoryHelper transactionsHistoryRefundHelper);

    @Binds
    public abstract AddCouponScreen.Runner provideAddCouponScreenRunner(
        CustomersAppletScopeRunner crmScopeRunner
    );
  }
}
