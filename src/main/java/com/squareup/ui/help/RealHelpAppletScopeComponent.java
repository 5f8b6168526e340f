/*
 * Declares the Dagger subcomponent for HelpAppletScope, wiring the referral, master screen and
 * help applet modules. It extends many parent and screen component interfaces, so one component
 * object serves the order screens, the master screen, the referral, about, legal, troubleshooting
 * and tutorials screens and both Jedi help scopes. Its own accessors hand out coordinators and
 * runners.
 */
package com.squareup.ui.help;

import com.squareup.dagger.SingleIn;
import com.squareup.help.legal.PosLegalScreen;
import com.squareup.help.troubleshooting.HelpTroubleshootingRunner;
import com.squareup.help.troubleshooting.TroubleshootingScreen;
import com.squareup.help.tutorials.TutorialsScreen;
import com.squareup.referrals.ReferralScreen;
import com.squareup.ui.help.about.AboutScreen;
import com.squareup.ui.help.help.HelpCoordinator;
import com.squareup.ui.help.jedi.JediHelpScope;
import com.squareup.ui.help.jedi.workflow.HelpJediWorkflowScope;
import com.squareup.ui.help.orders.OrdersCoordinator;

import dagger.Subcomponent;

@SingleIn(HelpAppletScope.class)
@Subcomponent(modules = {
    ReferralModule.class,
    HelpAppletMasterScreen.Module.class,
    HelpAppletModule.class })
public interface RealHelpAppletScopeComponent
    extends HelpAppletScope.Component, OrderComponents,
    HelpAppletMasterScreen.ParentComponent,
    JediHelpScope.ParentComponent,
    ReferralScreen.ParentComponent,
    HelpJediWorkflowScope.ParentComponent,
    AboutScreen.Component,
    PosLegalScreen.Component,
    TroubleshootingScreen.Component,
    TutorialsScreen.Component {

  // Because the component is annotated SingleIn(HelpAppletScope), any binding with that same scope
  // returned here is shared for the life of the component.
  OrdersCoordinator ordersCoordinator();
  HelpCoordinator helpCoordinator();

  HelpTroubleshootingRunner troubleshootingScopeRunner();
  HelpAppletScopeRunner helpAppletScopeRunner();

  // Lets a parent component create this subcomponent through the HelpAppletScope parent contract.
  interface ParentComponent extends HelpAppletScope.ParentComponent<RealHelpAppletScopeComponent> {
  }
}
