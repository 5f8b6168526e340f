/*
 * Settings screen that shows an access-denied lockout under a caller-chosen action-bar title. The
 * title string is the screen's only state. It is written to and read back from a Parcel and
 * appended to the screen name. The nested Presenter copies it from the current tree key when its
 * scope is entered. DelegateLockoutView inflates from this screen's layout and gets that Presenter
 * through the nested Component.
 */
package com.squareup.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.FixedText;
import com.squareup.ui.model.resources.TextModel;

import dagger.Subcomponent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Inject;
import javax.inject.Qualifier;

import mortar.MortarScope;

@WithComponent(DelegateLockoutScreen.Component.class)
public final class DelegateLockoutScreen extends InSettingsAppletScope implements LayoutScreen {
  /**
   * Reads exactly one string, matching the single writeString in doWriteToParcel; the two must
   * change together or a restored screen gets the wrong title.
   */
  public static final Parcelable.Creator<DelegateLockoutScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(in -> {
    return new DelegateLockoutScreen(in.readString());
  });

  @Qualifier @Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD }) public @interface LockoutTitleId {}

  private final String titleText;

  /** @param titleText -- title text shown in the action bar */
  public DelegateLockoutScreen(String titleText) {
    this.titleText = titleText;
  }

  @Override public String getName() {
    // The title is part of the name, so two lockout screens with different titles get different
    // names.
    return super.getName() + "{titleText= " + titleText + "}";
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(titleText);
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.delegate_lockout_view;
  }

  @Subcomponent
  public interface Component {
    void inject(DelegateLockoutView view);
  }

  public static class Presenter extends SettingsSectionPresenter<DelegateLockoutView> {
    private String titleText;

    @Inject Presenter(SettingsSectionPresenter.CoreParameters params) {
      super(params);
    }

    @Override public void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The cast assumes the scope's tree key is a DelegateLockoutScreen; any other key throws
      // ClassCastException. Until this runs, titleText is null, and so is the text given to
      // getActionbarText.
      DelegateLockoutScreen lockoutScreen = (DelegateLockoutScreen) RegisterTreeKey.get(scope);
      titleText = lockoutScreen.titleText;
    }

    @Override protected void saveSettings() {

    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return DelegateLockoutScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new FixedText<>(titleText);
    }
  }
}
