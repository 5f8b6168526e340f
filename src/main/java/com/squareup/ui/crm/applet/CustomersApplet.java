/*
 * Describes the customers applet to its host: its title, permissions, home and initial detail
 * screens, visibility, analytics name and intent extra. Every answer is fixed except the
 * permission set, which depends on a feature flag.
 */
package com.squareup.ui.crm.applet;

import android.content.res.Resources;

import com.squareup.applet.HistoryFactoryApplet;
import com.squareup.container.ContainerTreeKey;
import com.squareup.crm.applet.R;
import com.squareup.permissions.Permission;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.v2.AllCustomersMasterScreen;
import com.squareup.ui.crm.v2.NoCustomerSelectedDetailScreen;
import com.squareup.ui.main.PosContainer;

import dagger.Lazy;

import flow.History;
import flow.path.Path;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CustomersApplet extends HistoryFactoryApplet {
  /**
   * Value of the extra applet intent key for this applet.
   */
  public static final String INTENT_SCREEN_EXTRA = "CUSTOMERS";

  private final Features features;

  @Inject public CustomersApplet(Lazy<PosContainer> container, Features features) {
    super(container);
    this.features = features;
  }

  @Override public String getText(Resources res) {
    return res.getString(R.string.crm_titlecase_customers);
  }

  /**
   * Ignores currentHistory, so the home stack is always just the all-customers master screen.
   */
  @Override protected List<ContainerTreeKey> getHomeScreens(History currentHistory) {
    return Collections.<ContainerTreeKey>singletonList(AllCustomersMasterScreen.INSTANCE);
  }

  @Override public Set<Permission> getPermissions() {
    // With the flag on, the applet needs directory access; with it off, it needs the
    // manage-customers permission. The flag is read on each call, so a flag change affects the
    // next check.
    if (features.isEnabled(Features.Feature.CRM_GRANULAR_PERMISSIONS_V1)) {
      return Collections.singleton(Permission.CUSTOMER_DIRECTORY_ACCESS);
    }
    return Collections.singleton(Permission.MANAGE_CUSTOMERS);
  }

  @Override public Observable<Boolean> visibility() {
    // Emits true once and completes, so the applet is always shown.
    return Observable.just(true);
  }

  @Override public Path getInitialDetailScreen() {
    return NoCustomerSelectedDetailScreen.INSTANCE;
  }

  @Override public String getAnalyticsName() {
    return "customers";
  }

  @Override public String getIntentScreenExtra() {
    return INTENT_SCREEN_EXTRA;
  }
}
