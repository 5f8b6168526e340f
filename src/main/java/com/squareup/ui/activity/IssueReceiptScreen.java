/*
 * Declares the card screen for reissuing a receipt for the bill chosen in a parent screen, and the
 * Dagger subcomponent that backs it. The component is scoped to this screen, so `register` and
 * `provideCoordinator` both get the same runner. `register` hooks that runner into the scope's
 * bundle service so its state is saved and restored. `provideCoordinator` hands the coordinator
 * the runner's screen data stream, with the runner itself as the event handler. Where the card
 * appears depends on whether it opened first and on whether the device is a tablet.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.view.View;

import com.squareup.activity.R;
import com.squareup.activity.ui.IssueReceiptCoordinator;
import com.squareup.analytics.RegisterViewName;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.DeviceScreenSizeInfoKt;

import dagger.Subcomponent;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@CardScreen
@WithComponent(IssueReceiptScreen.Component.class)
public final class IssueReceiptScreen extends RegisterTreeKey implements
    LayoutScreen, HasSpot, RegistersInScope, CoordinatorProvider,
    MaybePersistent, PaymentExempt {
  // If this screen is the first screen in the stack, then the card should drop below the action bar
  // and grow bottom up. Otherwise the card should be on the right and stable.
  public boolean isFirstScreen;

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.REISSUE_RECEIPT;
  }

  /**
   * Returned as this key's parent in the screen tree; it is whatever key opened the card.
   */
  private final RegisterTreeKey parentKey;

  public IssueReceiptScreen(RegisterTreeKey parentKey, boolean isFirstScreen) {
    this.parentKey = parentKey;
    this.isFirstScreen = isFirstScreen;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  /**
   * Worked cases: a first screen on a tablet gives `GROW_OVER`, and a first screen on a phone
   * gives `BELOW`. A screen that is not first always gives `RIGHT_STABLE_ACTION_BAR`, whatever the
   * screen size.
   */
  @Override public Spot getSpot(Context context) {
    return isFirstScreen
        ? DeviceScreenSizeInfoKt.getScreenSize(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW
        : Spots.RIGHT_STABLE_ACTION_BAR;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_issue_receipt_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    final Component component = Components.component(view, Component.class);
    final IssueReceiptCoordinator.Factory factory = component.issueReceiptCoordinatorFactory();
    final IssueReceiptScreenRunner runner = component.issueReceiptScreenRunner();
    return factory.create(runner.screenData(), runner);
  }

  /**
   * Registering a Bundler with Mortar's `BundleService` makes it call the runner's `onEnterScope`
   * and then `onLoad`. This makes `register` the point where the runner starts its subscriptions
   * and emits its first view data.
   */
  @Override public void register(MortarScope scope) {
    final Component component = Components.component(scope, Component.class);
    BundleService.getBundleService(scope).register(component.issueReceiptScreenRunner());
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @dagger.Module
  public abstract class Module {}

  @SingleIn(IssueReceiptScreen.class)
  @Subcomponent(modules = Module.class)
  public interface Component {
    void inject(IssueReceiptCoordinator applet);

    IssueReceiptCoordinator.Factory issueReceiptCoordinatorFactory();

    IssueReceiptScreenRunner issueReceiptScreenRunner();

    BuyerLocaleOverride customLocale();
  }
}
