/*
 * Declares the expiring-points card screen: its layout, how its coordinator is found, and that it
 * is not persisted. The Component is located from the view and supplies the coordinator and
 * runner. The Runner closes the screen and streams ScreenData, the immutable snapshot the
 * coordinator renders.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.ui.ErrorsBarPresenter;
import android.view.View;

import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.models.util.RolodexProtoHelper;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

@CardScreen
@WithComponent(ExpiringPointsScreen.Component.class)
public final class ExpiringPointsScreen extends InCrmScope
    implements LayoutScreen, CoordinatorProvider, MaybePersistent {

  public ExpiringPointsScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_expiring_points_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override public boolean isPersistent() {
    return false;
  }

  /**
   * Extends ErrorsBarView.Component and carries ErrorsBarPresenter's shared scope.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {

    ExpiringPointsCoordinator coordinator();

    Runner runner();
  }

  public interface Runner {

    void closeExpiringPointsScreen();

    Observable<ScreenData> expiringPointsScreenData();
  }


  /**
   * empty is derived once in the constructor from the list, so expiringPoints must be non-null and
   * must not change afterwards, or empty and getSize can disagree.
   */
  public static final class ScreenData {

    public final String expirationPolicy;
    public final boolean empty;
    public final List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline> expiringPoints;
    public final boolean loading;
    public final String errorMessage;

    public ScreenData(List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline> expiringPoints,
        String expirationPolicy, boolean loading, String errorMessage) {
      this.expiringPoints = expiringPoints;
      this.expirationPolicy = expirationPolicy;
      this.empty = expiringPoints.isEmpty();
      this.loading = loading;
      this.errorMessage = errorMessage;
    }

    /**
     * position must lie in 0 to getSize() - 1, since List.get throws outside that range; the
     * adapter asks only for indices below its item count.
     */
    public String getRowTitle(int position, DateFormat dateFormat) {
      return RolodexProtoHelper.formatDate(expiringPoints.get(position), dateFormat);
    }

    public long getRowValue(int position) {
      return expiringPoints.get(position).expiring_points_amount;
    }

    public int getSize() {
        return expiringPoints.size();
    }

    /**
     * Loading state: no rows, no policy text, no error, and loading set to true.
     */
    public static ScreenData forLoading() {
      return new ScreenData(new ArrayList<>(), "", /* loading? */ true, "");
    }

    /**
     * Display an error and hide the listview.
     */
    public static ScreenData forError(String errorMessage) {
      return new ScreenData(new ArrayList<>(), "", /* loading? */ false, errorMessage);
    }
  }
}
