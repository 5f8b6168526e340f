/*
 * Card screen that saves the current customer filters as a named smart group. The screen key
 * stores only its parent key and is rebuilt from a parcel. The Presenter builds a default group
 * from the Controller's filters and keeps the latest group in a relay, updating its name from the
 * view. On Save it sends that group to the rolodex service, then closes the screen on success or
 * shows an error. A progress relay and the name decide together whether Save is enabled.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.crm.applet.R;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.GroupV2;
import com.squareup.protos.client.rolodex.UpsertGroupV2Response;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(SaveFiltersScreen.Component.class)
@CardScreen
public class SaveFiltersScreen extends RegisterTreeKey implements LayoutScreen, HasSpot {

  private final RegisterTreeKey parentKey;

  /**
   * Must read the parent key from the same place doWriteToParcel writes it, after the base class
   * data; changing one without the other breaks restoring the screen.
   */
  public static final Parcelable.Creator<SaveFiltersScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(in -> {
    RegisterTreeKey parentKey = in.readParcelable(RegisterTreeKey.class.getClassLoader());
    return new SaveFiltersScreen(parentKey);
  });

  public SaveFiltersScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.crm_save_filters_card_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(parentKey, flags);
  }

  /**
   * Implemented outside this screen. The Presenter asks it for the filters, tells it when the card
   * has loaded, and calls one of the two close methods; the second one passes the group the server
   * returned.
   */
  public static interface Controller {
    List<Filter> getFiltersForSaveFiltersScreen();
    void onSaveFiltersScreenLoaded();
    void closeSaveFiltersScreen();
    void closeSaveFiltersScreen(GroupV2 savedGroup);
  }

  static class Presenter extends ViewPresenter<SaveFiltersCardView> {

    private final Controller controller;
    private final Res res;
    private final RolodexServiceHelper rolodex;
    private final ErrorsBarPresenter errorsBarPresenter;
    /**
     * Fed by the action bar's Save button; it carries no data, only the moment of the click.
     */
    private final PublishRelay<Unit> onSaveClicked = PublishRelay.create();
    /**
     * Holds the group being edited. It is empty until onLoad seeds it, so withLatestFrom drops a
     * Save click that comes before that.
     */
    private final BehaviorRelay<GroupV2> group = BehaviorRelay.create();
    /**
     * True while an upsert request is running; it starts as false so Save can be enabled as soon
     * as a name is valid.
     */
    private final BehaviorRelay<Boolean> progress = BehaviorRelay.createDefault(false);

    @Inject Presenter(
        Controller controller,
        Res res,
        RolodexServiceHelper rolodex,
        ErrorsBarPresenter errorsBarPresenter
    ) {
      this.controller = controller;
      this.res = res;
      this.rolodex = rolodex;
      this.errorsBarPresenter = errorsBarPresenter;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // Subscribed once per scope, not per view, so the save pipeline outlives any single view.
      // Each click takes the latest group and starts an upsert. Progress is set true on subscribe
      // and false when the request succeeds or fails. switchMapSingle disposes an earlier request
      // that is still running when a new click arrives, though Save is disabled while progress is
      // true.
      MortarScopes.disposeOnExit(scope, onSaveClicked.withLatestFrom(
          group, (ignored, latestGroup) -> latestGroup)
          .switchMapSingle(latestGroup -> rolodex.upsertSmartGroup(latestGroup)
              .doOnSubscribe(disposable -> progress.accept(Boolean.TRUE))
              .doOnTerminate(() -> progress.accept(Boolean.FALSE))
          ).subscribe(response -> {
            // handle splits the response into a success branch and a failure branch; only success
            // closes the screen, and it passes the group from the server's reply.
            response.handle(success -> {
              controller.closeSaveFiltersScreen(success.group);
            }, error -> {
              // A failure may still carry a server reply. Its localized description is shown when
              // it exists and is not blank; otherwise the generic failed-to-save message is shown.
              UpsertGroupV2Response smartGroupResponse = response.getOkayResponse();
              if (smartGroupResponse != null && !Strings.isBlank(smartGroupResponse.status.localized_description)) {
                errorsBarPresenter.addError("", smartGroupResponse.status.localized_description);
              } else {
                errorsBarPresenter.addError("", res.getString(R.string.crm_failed_to_save_group));
              }
            });
          }));
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      SaveFiltersCardView view = getView();
      MarinActionBar actionBar = view.actionBar();
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_save_filters_title));
      // The up button closes without a group, through the no-argument close method.
      actionBar.showUpButton(controller::closeSaveFiltersScreen);
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
      actionBar.showPrimaryButton(() -> onSaveClicked.accept(Unit.INSTANCE));

      // Built on every load with a new random client id; it is used only when no saved group is
      // found.
      GroupV2 defaultGroup = createGroupV2(controller.getFiltersForSaveFiltersScreen());
      // After a restore, the group stored by onSave takes priority, so a name typed before the
      // restart is kept; if loadProto returns null, the default group is used.
      if (savedInstanceState != null) {
        GroupV2 savedGroup = Protos.loadProto(GroupV2.ADAPTER, savedInstanceState, "group");
        group.accept(savedGroup != null ? savedGroup : defaultGroup);
      } else {
        group.accept(defaultGroup);
      }
      // Shows the name of whichever group was chosen above in the field; a new default group has
      // no name set.
      view.showGroupName(group.getValue().name);

      // Because of trim and distinctUntilChanged, typing only trailing spaces, for example going
      // from "Vip" to "Vip ", produces no new group.
      Rx2Views.disposeOnDetach(view, () -> view.onGroupNameChanged()
          .map(String::trim)
          .distinctUntilChanged()
          .subscribe(name ->
              // Only the name changes; the other fields of the group are kept.
              group.accept(group.getValue().newBuilder().name(name).build())
          ));

      // Save is enabled only when no request is running and the name is not blank: progress false
      // with the name "VIP" enables it, while progress true, or a name of only spaces, disables
      // it.
      Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
          progress,
          group.map(latestGroup -> !Strings.isBlank(latestGroup.name)),
          (inProgress, nameIsValid) -> !inProgress && nameIsValid
      ).subscribe(actionBar::setPrimaryButtonEnabled));

      // Called last, after the group is seeded and the subscriptions are in place.
      controller.onSaveFiltersScreenLoaded();
    }

    @Override protected void onSave(Bundle outState) {
      super.onSave(outState);

      // Stores the encoded group under the same "group" key that onLoad reads back.
      outState.putByteArray("group", ProtosPure.encodeOrNull(group.getValue()));
    }

    /**
     * Each new group gets a random client id, the SMART type and the given filters; its name stays
     * unset until the user types one.
     */
    private GroupV2 createGroupV2(List<Filter> filters) {
      return new GroupV2.Builder()
          .group_id_pair(new IdPair.Builder()
              .client_id(UUID.randomUUID().toString())
              .build())
          .type(GroupV2.Type.SMART)
          .filters(filters)
          .build();
    }
  }

  /**
   * Besides injecting SaveFiltersCardView, the subcomponent inherits the members of
   * ErrorsBarView.Component, inside the errors bar's shared scope.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(SaveFiltersCardView view);
  }
}
