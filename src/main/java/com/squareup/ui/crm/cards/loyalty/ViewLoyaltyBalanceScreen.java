/*
 * Declares the loyalty-balance card in the CRM scope: its layout, how it animates in, and how its
 * coordinator is obtained from this screen's subcomponent. The nested Runner is what the
 * coordinator calls to read points, check whether balances may go negative, open the adjust screen
 * with an add or remove type, and close. The screen writes its CRM path to the parcel, and CREATOR
 * reads it back to rebuild the screen.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

@CardScreen
@WithComponent(ViewLoyaltyBalanceScreen.Component.class)
public class ViewLoyaltyBalanceScreen extends InCrmScope implements LayoutScreen, HasSpot,
    CoordinatorProvider {
  public ViewLoyaltyBalanceScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_view_loyalty_balance;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // The coordinator comes from the Component found on the view, so the view must sit under a
    // context that carries this screen's subcomponent.
    return Components.component(view, Component.class).viewLoyaltyBalanceCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // CREATOR reads this value back as a RegisterTreeKey, so whatever is written here must stay
    // readable as one.
    dest.writeParcelable(crmPath, flags);
  }

  public interface Runner {
    int getLoyaltyStatusPoints();

    boolean canGoNegative();

    void goToAdjustPointsScreen(AdjustmentType adjustmentType);

    void closeViewLoyaltyBalanceScreen();

    enum AdjustmentType {
      ADD_POINTS,
      REMOVE_POINTS
    }
  }

  @Subcomponent
  public interface Component {
    ViewLoyaltyBalanceCoordinator viewLoyaltyBalanceCoordinator();
  }

  public static final Parcelable.Creator<ViewLoyaltyBalanceScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ViewLoyaltyBalanceScreen(
          in.<RegisterTreeKey>readParcelable(RegisterTreeKey.class.getClassLoader())));
}
