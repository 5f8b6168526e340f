/*
 * Singleton card screen key for creating a manual group inside the customers applet. It names the
 * crm_v2_create_manual_group_view layout and gets its CreateManualGroupCoordinator from the
 * Component found on the view.
 */
package com.squareup.ui.crm.v2;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.applet.InCustomersAppletScope;
import com.squareup.ui.crm.cards.group.GroupEditView;

import dagger.Subcomponent;

@CardScreen
@WithComponent(CreateManualGroupScreen.Component.class)
public class CreateManualGroupScreen extends InCustomersAppletScope
    implements CoordinatorProvider, LayoutScreen, PaymentExempt {

  /**
   * One shared instance, which CREATOR also returns when the key is read back from a parcel.
   */
  public static final CreateManualGroupScreen INSTANCE = new CreateManualGroupScreen();
  public static final Parcelable.Creator<CreateManualGroupScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Looks up this screen's Component from the view's context and asks it for the coordinator.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_create_manual_group_view;
  }

  /**
   * Shares the ErrorsBarPresenter scope, which lets the coordinator's errors appear in the errors
   * bar this component provides.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component, GroupEditView.Component {
    CreateManualGroupCoordinator coordinator();
  }
}
