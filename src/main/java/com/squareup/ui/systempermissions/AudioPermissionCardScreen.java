/*
 * Card shown over a sheet that asks for microphone permission for the audio card reader. The
 * screen holds one flag, kept across parceling as 1 or 0, that chooses between a titled back-arrow
 * action bar and a plain X. While the scope is alive, its Presenter listens for permission
 * results. A grant stops the oracle's event override for the audio reader if one is present and
 * closes the card; a microphone denial refreshes the button label. The card also closes when the
 * audio reader's state stream completes, and each show and dismissal is posted to the tutorial
 * core.
 */
package com.squareup.ui.systempermissions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@CardOverSheetScreen @WithComponent(AudioPermissionCardScreen.Component.class)
public class AudioPermissionCardScreen extends InMainActivityScope implements LayoutScreen,
    PaymentExempt {

  /**
   * Named values for the constructor flag: true shows the card_readers text with a back arrow,
   * false shows only an X glyph.
   */
  private static final boolean DISPLAY_TITLE_AND_ARROW = true;
  private static final boolean NO_TITLE_AND_X = false;

  public static final Parcelable.Creator<AudioPermissionCardScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // Any value other than 1 restores as false, matching the 1 or 0 written by
        // doWriteToParcel.
        boolean showTitleTextAndArrow = parcel.readInt() == 1;
        return new AudioPermissionCardScreen(showTitleTextAndArrow);
      });

  private final boolean showTitleTextAndArrow;

  public static AudioPermissionCardScreen createAudioPermissionWithTitleText() {
    return new AudioPermissionCardScreen(DISPLAY_TITLE_AND_ARROW);
  }

  public static AudioPermissionCardScreen createAudioPermissionNoTitleText() {
    return new AudioPermissionCardScreen(NO_TITLE_AND_X);
  }

  /**
   * Private, so instances come only from the two factory methods or the parcel creator.
   */
  private AudioPermissionCardScreen(boolean showTitleTextAndArrow) {
    this.showTitleTextAndArrow = showTitleTextAndArrow;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    // The flag written after the base data is read back by the CREATOR lambda, so the two must
    // change together.
    super.doWriteToParcel(out, flags);
    out.writeInt(showTitleTextAndArrow ? 1 : 0);
  }

  @Override public int screenLayout() {
    return com.squareup.cardreader.ui.R.layout.audio_permission_card_view;
  }

  @Subcomponent
  public interface Component {
    void inject(AudioPermissionCardView view);
  }

  public interface ParentComponent {
    Component audioPermissionCard();
  }

  public static class Presenter extends ViewPresenter<AudioPermissionCardView> {

    private final CardReaderOracle cardReaderOracle;
    private final Flow flow;
    private final Res res;
    /**
     * Set in onEnterScope from the scope's key; configureAudioPermissionCardView reads it, so
     * onLoad depends on the scope having been entered first.
     */
    private AudioPermissionCardScreen card;
    private final SystemPermissionsPresenter systemPermissionsPresenter;
    private TutorialCore tutorialCore;
    /**
     * Kept as one field so the same object is both added to and removed from the permissions
     * presenter.
     */
    SystemPermissionsPresenter.PermissionListener permissionListener;

    @Inject public Presenter(final CardReaderHubUtils cardReaderHubUtils,
        final CardReaderOracle cardReaderOracle, Flow flow, Res res,
        SystemPermissionsPresenter systemPermissionsPresenter, TutorialCore tutorialCore) {
      this.cardReaderOracle = cardReaderOracle;
      this.flow = flow;
      this.res = res;
      this.systemPermissionsPresenter = systemPermissionsPresenter;
      this.tutorialCore = tutorialCore;

      permissionListener = new SystemPermissionsPresenter.PermissionListener() {
        @Override public void onGranted(int requestCode, SystemPermission permission) {
          // maybeGetAudioReader may return null; then no override is stopped, but the card still
          // closes.
          CardReaderInfo audioReader = cardReaderHubUtils.maybeGetAudioReader();
          if (audioReader != null) {
            cardReaderOracle.stopEventOverrideForReader(audioReader);
          }

          // hide ourselves.
          flow.goBack();
        }

        @Override public void onDenied(int requestCode, SystemPermission permission) {
          // Ignores denials of other permissions and denials that arrive with no view attached.
          // Otherwise it recomputes the label, which becomes the settings button text once the
          // permission can no longer be requested directly.
          if (hasView() && permission == SystemPermission.MICROPHONE) {
            getView().setButtonText(getButtonText());
          }
        }
      };
    }

    @Override protected void onEnterScope(MortarScope scope) {
      card = ContainerTreeKey.get(scope);
      // Added here and removed in onExitScope, so the listener is active only while the card's
      // scope exists.
      systemPermissionsPresenter.addPermissionListener(permissionListener);

      // Also dismiss this card when the CR is unpaired.
      MortarScopes.disposeOnExit(scope,
          cardReaderOracle.readerStates()
              .compose(
                  CardReaderOracleFilters.filterByReaderAddress(CardReaderInfo.AUDIO_READER_ADDRESS))
              .subscribe(Functions.emptyConsumer(), error -> {
                // Reader-state values are ignored; only completion matters, and it calls
                // flow.goBack. The subscription is disposed when the scope exits. An error in the
                // stream is rethrown as a RuntimeException carrying its message.
                throw new RuntimeException(error.getMessage());
              }, flow::goBack));

      // These exact strings are what the tutorial core receives on show and dismissal, so renaming
      // them changes the events it gets.
      tutorialCore.post("Shown AudioPermissionCardScreen");
    }

    @Override protected void onExitScope() {
      systemPermissionsPresenter.removePermissionListener(permissionListener);

      tutorialCore.post("Dismissed AudioPermissionCardScreen");
      super.onExitScope();
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      configureAudioPermissionCardView();
    }

    private void configureAudioPermissionCardView() {
      AudioPermissionCardView view = getView();

      MarinActionBar.Config.Builder builder = buildDefaultConfig() //
          .showUpButton(flow::goBack);

      if (card.showTitleTextAndArrow) {
        builder.setUpButtonTextBackArrow(
            res.getString(com.squareup.cardreader.ui.R.string.card_readers));
      } else {
        builder.updateUpButtonGlyph(GlyphTypeface.Glyph.X);
      }

      view.getActionBar().setConfig(builder.build());

      // The button label is computed fresh on each load from whether the permission can still be
      // requested directly.
      view.setupLayout(getButtonText());
    }

    void askForMicPermission() {
      // The result comes back through permissionListener's onGranted or onDenied rather than from
      // this call.
      systemPermissionsPresenter.requestPermission(SystemPermission.MICROPHONE);
    }

    private MarinActionBar.Config.Builder buildDefaultConfig() {
      return new MarinActionBar.Config.Builder() //
          .hidePrimaryButton()
          .hideSecondaryButton();
    }

    /**
     * If a direct prompt is still possible, the label comes from PermissionMessages for
     * MICROPHONE; otherwise it is the generic system_permission_settings_button text.
     */
    private int getButtonText() {
      if (systemPermissionsPresenter.canAskDirectly(SystemPermission.MICROPHONE)) {
        return PermissionMessages.buttonText(SystemPermission.MICROPHONE);
      } else {
        return com.squareup.utilities.R.string.system_permission_settings_button;
      }
    }
  }
}
