/*
 * Shows a card over a sheet where the user edits a new customer group and saves it. The screen key
 * keeps only its parent key, which it writes to the parcel and reads back in CREATOR. When the
 * view loads, the Presenter sets up the action bar and three subscriptions: one mirrors the busy
 * relay into the view's enabled and progress state, one enables Save only when not busy and the
 * edited group can be saved, and one turns Save clicks into an upsert call. The upsert's result
 * either closes the screen through the Runner with the saved group, or posts an error to the
 * errors bar.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.UpsertGroupResponse;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.cards.group.GroupEditView;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.ViewPresenter;

@CardOverSheetScreen @WithComponent(CreateGroupScreen.Component.class)
public class CreateGroupScreen extends RegisterTreeKey implements LayoutScreen, PaymentExempt {
  public static final Parcelable.Creator<CreateGroupScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inBuffer -> {
        // Reads back the parent key that doWriteToParcel writes after the superclass's fields.
        RegisterTreeKey key = inBuffer.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new CreateGroupScreen(key);
      });

  /**
   * The only state this key adds to the parcel; getParentKey returns it.
   */
  private RegisterTreeKey parentKey;

  public CreateGroupScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CREATE_GROUP;
  }

  @Override public int screenLayout() {
    return R.layout.crm_create_group_view;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(parentKey, flags);
  }

  /**
   * Extends the errors bar and group editor components so those child views in this layout can be
   * injected from this same subcomponent.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component, GroupEditView.Component {
    void inject(CreateGroupView view);
  }

  static class Presenter extends ViewPresenter<CreateGroupView> {
    private static final String KEY_UNIQUE_KEY = "uniqueKey";

    private final Runner runner;
    private final ErrorsBarPresenter errorBarPresenter;
    private final RolodexServiceHelper rolodex;
    private final Res res;
    private final ThreadEnforcer threadEnforcer;

    /**
     * Starts false; a BehaviorRelay replays its latest value, so the subscriptions made on each
     * onLoad start from the current busy state.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);
    /**
     * Save clicks go through a relay so they can be paired with the latest group the view has
     * emitted.
     */
    private final PublishRelay<Unit> onSaveClicked = PublishRelay.create();
    /**
     * Sent with every upsert on this visit; onLoad either creates it or restores it from the
     * bundle, and onSave writes it, so repeated or restored saves send the same key.
     */
    private UUID uniqueKey;

    /**
     * Starts empty so onSavePressed and onExitScope can dispose it without a null check.
     */
    private Disposable createGroupDisposable = Disposables.empty();

    @Inject Presenter(
        Runner runner,
        ErrorsBarPresenter errorBarPresenter,
        RolodexServiceHelper rolodex,
        Res res,
        @Main ThreadEnforcer threadEnforcer) {
      this.runner = runner;
      this.errorBarPresenter = errorBarPresenter;
      this.rolodex = rolodex;
      this.res = res;
      this.threadEnforcer = threadEnforcer;
      // Caps the errors bar at one message for this screen.
      errorBarPresenter.setMaxMessages(1);
    }

    @Override protected void onExitScope() {
      // Cancels an in-flight upsert when the scope ends, so its callbacks no longer reach the
      // runner or the view.
      createGroupDisposable.dispose();
      super.onExitScope();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      CreateGroupView view = getView();

      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_create_group_title))
          .showUpButton(() -> {
            Views.hideSoftKeyboard(view);
            // Passes null in place of a saved group to signal that the user cancelled.
            runner.closeCreateGroupScreen(null);
          })
          .setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save))
          .showPrimaryButton(() -> onSaveClicked.accept(Unit.INSTANCE))
          .build());

      // disposeOnDetach ties the subscription to this view's attachment, so a reattached view gets
      // fresh subscriptions and the old ones end.
      Rx2Views.disposeOnDetach(view, () -> busy.distinctUntilChanged().subscribe(isBusy -> {
        threadEnforcer.confine();
        view.setActionBarUpButtonEnabled(!isBusy);
        view.setEnabled(!isBusy);
        view.showProgress(isBusy);
      }));

      // combineLatest emits only after both sources have emitted; busy has a default, so the Save
      // state is first set when the group stream emits. While busy is true the result is false
      // whatever the group is. Once busy is false, Save follows canBeSaved for the latest group.
      Rx2Views.disposeOnDetach(view, () ->
          Observable
              .combineLatest(
                  busy,
                  view.group().map(RolodexGroupHelper::canBeSaved),
                  (busy, nameChanged) -> !busy && nameChanged)
              .distinctUntilChanged().subscribe(isEnabled -> {
                threadEnforcer.confine();
                view.setActionBarPrimaryButtonEnabled(isEnabled);
              }));

      Rx2Views.disposeOnDetach(view,
          () -> onSaveClicked.withLatestFrom(view.group(), (unit, group) -> group).subscribe(g -> {
            threadEnforcer.confine();
            onSavePressed(view, g);
          }));

      // A null bundle means a fresh visit, so a new key is created and the editor gets its initial
      // focus. Otherwise the key saved by onSave is restored.
      if (savedInstanceState == null) {
        uniqueKey = UUID.randomUUID();
        view.setInitialFocus();
      } else {
        uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      }
    }

    @Override
    protected void onSave(Bundle outState) {
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    private void onSavePressed(final CreateGroupView view, Group group) {
      Views.hideSoftKeyboard(view);

      // Disposing the previous call first keeps at most one upsert subscribed at a time.
      createGroupDisposable.dispose();
      createGroupDisposable = rolodex.upsertManualGroup(group, uniqueKey)
          .doOnSubscribe(d -> {
            threadEnforcer.confine();
            busy.accept(true);
          })
          .doOnTerminate(() -> {
            threadEnforcer.confine();
            busy.accept(false);
          })
          .subscribe(failure -> failure.handle(success -> {
            threadEnforcer.confine();
            Views.hideSoftKeyboard(view);
            runner.closeCreateGroupScreen(success.group);
          }, x -> {
            threadEnforcer.confine();
            UpsertGroupResponse response = failure.getOkayResponse();
            // Uses the server's localized description when a response with a non-blank description
            // exists; otherwise it shows the generic group saving error.
            if (response == null || Strings.isBlank(response.status.localized_description)) {
              errorBarPresenter.addError("", res.getString(R.string.crm_group_saving_error));
            } else {
              errorBarPresenter.addError("", response.status.localized_description);
            }
          }));
    }
  }

  /**
   * Host of this screen; closeCreateGroupScreen receives the saved group, or null when the user
   * closes without saving.
   */
  public interface Runner {
    void closeCreateGroupScreen(Group group);
  }
}
