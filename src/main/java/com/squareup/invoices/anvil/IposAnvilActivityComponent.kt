package com.squareup.invoices.anvil

import com.squareup.anvil.annotations.compat.MergeInterfaces
import com.squareup.dagger.ActivityScope

/**
 * Interim interface to contain dagger / anvil code generation of all interfaces merged into
 * the [ActivityScope] using the [MergeInterfaces] annotation.
 */
@MergeInterfaces(
  scope = ActivityScope::class
)
/**
 * Only ActivityScope contributions merge here; AppScope ones go to IposAnvilAppComponent instead.
 * (The internal BalanceAppletScope.ParentComponent merges in IposReleaseMainActivityComponent, in Java.)
 */
interface IposAnvilActivityComponent :
  com.squareup.common.toolbar.legacy.ToolbarDialogScope.ParentComponent,
  com.squareup.featuresuggestion.FeatureSuggestionWorkflowRunner.ParentComponent,
  com.squareup.invoices.branding.InvoiceBrandingWorkflowRunner.ParentComponent,
  com.squareup.jail.JailMainActivityScope.ParentComponent,
  com.squareup.messages.applet.legacy.MessagesAppletScope.ParentComponent,
  com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherScope.ParentComponent,
  com.squareup.messages.ui.conversation.legacy.ConversationScope.ParentComponent,
  com.squareup.onboardingv2.OnboardingV2WorkflowRunner.ParentComponent,
  com.squareup.posbarscontainer.PosBarsContainerComponent,
  com.squareup.redeemrewards.RedeemRewardWorkflowScopeParentComponent,
  com.squareup.signout.OpenCashDrawerShiftDialogScreen.Component,
  com.squareup.ui.activity.ActivityAppletStarter.ParentComponent,
  com.squareup.ui.crm.edit.EditCustomerScope.ParentComponent,
  anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealEditItemScopeComponentA.ParentComponent,
  anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealReportsAppletComponent_RealPhoneComponentA.ParentComponent,
  anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealReportsAppletComponent_RealTabletComponentA.ParentComponent,
  anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent.RealPairingScopeComponentA.ParentComponent
