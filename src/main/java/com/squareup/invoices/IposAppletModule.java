/*
 * Binds the applet set, the bottom-tab applet list and the tutorial creators for this graph.
 */
package com.squareup.invoices;

import com.squareup.applet.Applet;
import com.squareup.applet.Applets;
import com.squareup.applet.HistoryFactoryApplet;
import com.squareup.invoices.api.BottomTabNavigationApplets;
import com.squareup.invoices.estimates.EstimatesApplet;
import com.squareup.invoices.home.IposHomeApplet;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCreator;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.items.ItemsApplet;
import com.squareup.ui.main.CoreTutorialCreators;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Module
public abstract class IposAppletModule {

  @Provides @BottomTabNavigationApplets
  static List<Applet> provideNavigationApplets(
      Features features,
      InvoicesApplet invoicesApplet,
      CustomersApplet customersApplet,
      ItemsApplet itemsApplet,
      EstimatesApplet estimatesApplet,
      IposHomeApplet iposHomeApplet) {
    // The explicit HistoryFactoryApplet type argument builds the list from three applet types;
    // unmodifiableList widens it to List<Applet>, and any add or remove on the result throws
    // UnsupportedOperationException. Order is home, invoices, estimates.
    return Collections.unmodifiableList(
        Arrays.<HistoryFactoryApplet>asList(
            iposHomeApplet,
            invoicesApplet,
            estimatesApplet));
  }

  /**
   * Requests for Applets receive the injected IposApplets.
   */
  @Binds
  abstract Applets bindApplets(IposApplets applets);

  @Binds
  abstract List<TutorialCreator> provideTutorialCreators(
      @CoreTutorialCreators List<TutorialCreator> tutorialCreators);
}
