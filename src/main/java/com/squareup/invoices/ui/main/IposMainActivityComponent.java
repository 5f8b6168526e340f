/*
 * Defines the component interface for the Ipos main activity by extending the parent-component
 * interfaces of many applets, scopes, screens, dialogs and workflow runners. The interface
 * declares no members of its own. Everything it exposes is the union of what those supertypes
 * declare, so its surface changes only when this extends list or one of those interfaces changes.
 * A new child needing access to this activity's graph is added here as one more supertype.
 */
package com.squareup.invoices.ui.main;

import com.squareup.egiftcard.activation.ActivateEGiftCardWorkflowRunner;
import com.squareup.estimates.edit.EditEstimateWFRSParentC;
import com.squareup.feedback.AppFeedbackScope;
import com.squareup.giftcard.activation.GiftCardLoadingScope;
import com.squareup.invoices.edit.EditInvoiceLoadingScreen;
import com.squareup.invoices.editv2.EditInvoiceScopeV2;
import com.squareup.invoices.estimates.EstimatesAppletScope;
import com.squareup.invoices.estimates.detail.EstimateDetailWorkflowRunner;
import com.squareup.invoices.home.HomeWorkflowRunner;
import com.squareup.invoices.moreapplet.MoreAppletScope;
import com.squareup.invoices.navigation.BottomTabNavigationRunner;
import com.squareup.invoices.onboarding.ui.customization.InvoicesCustomizationScreen;
import com.squareup.invoices.settings.notifications.IposNotificationsWorkflowRunner;
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner;
import com.squareup.messagebar.ReaderMessageBarView;
import com.squareup.setupguide.SetupGuideCompletionDialog;
import com.squareup.setupguide.SetupGuideWorkflowRunner;
import com.squareup.ui.activity.ActivityAppletScope;
import com.squareup.ui.balance.BalanceAppletScopeComponent;
import com.squareup.ui.crm.applet.CustomersAppletScope;
import com.squareup.ui.crm.flow.ProfileAttachmentsScope;
import com.squareup.ui.help.RealHelpAppletScopeComponent;
import com.squareup.ui.items.RealItemsAppletScopeComponent;
import com.squareup.ui.main.R6FirstTimeVideoScreen;
import com.squareup.ui.main.r12education.R12EducationScreen;
import com.squareup.ui.main.r12education.speedtest.ReaderTutorialWorkflowRunner;

/**
 * Most entries are nested ParentComponent types, but ReaderMessageBarView.Component and
 * EditEstimateWFRSParentC are extended as given. The last entry is the top-level
 * com.squareup.invoices.ParentComponent, written fully qualified in place of an import. Supertype
 * order has no effect on what the interface exposes; if two supertypes declare the same method
 * signature they merge into one.
 */
public interface IposMainActivityComponent
    extends AppFeedbackScope.ParentComponent,
    BalanceAppletScopeComponent.ParentComponent,
    BottomTabNavigationRunner.ParentComponent,
    EditInvoiceWorkflowRunner.ParentComponent,
    EstimateDetailWorkflowRunner.ParentComponent,
    EstimatesAppletScope.ParentComponent,
    HomeWorkflowRunner.ParentComponent,
    InvoicesCustomizationScreen.ParentComponent,
    IposNotificationsWorkflowRunner.ParentComponent,
    R12EducationScreen.ParentComponent,
    SetupGuideWorkflowRunner.ParentComponent,
    SetupGuideCompletionDialog.ParentComponent,
    ReaderMessageBarView.Component,
    ActivateEGiftCardWorkflowRunner.ParentComponent,
    GiftCardLoadingScope.ParentComponent,
    EditInvoiceScopeV2.ParentComponent,
    EditInvoiceLoadingScreen.ParentComponent,
    EditEstimateWFRSParentC,
    RealHelpAppletScopeComponent.ParentComponent,
    MoreAppletScope.ParentComponent,
    R6FirstTimeVideoScreen.ParentComponent,
    ActivityAppletScope.ParentComponent,
    RealItemsAppletScopeComponent.ParentComponent,
    CustomersAppletScope.ParentComponent,
    ProfileAttachmentsScope.ParentComponent,
    ReaderTutorialWorkflowRunner.ParentComponent,
    com.squareup.invoices.ParentComponent {
}
