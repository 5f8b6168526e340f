package com.squareup.ui.settings;

import android.os.Bundle;
import android.view.ViewGroup;

import com.squareup.container.Flows;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;

import flow.Flow;

import mortar.ViewPresenter;

/**
 * Convenience superclass for presenters of views that live in the card stack,
 * and thus have access to a {@link MarinActionBar}. Calling
 * {@link #closeCard} removes the card from the history on the
 * {@link RegisterTreeKey} returned by {@link #screenForAssertion()}.
 */
public abstract class SettingsCardPresenter<T extends ViewGroup & HasActionBar>
    extends ViewPresenter<T> {

  protected final Device device;
  protected final Flow flow;

  public SettingsCardPresenter(Device device, Flow flow) {
    this.device = device;
    this.flow = flow;
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // The config is rebuilt and applied on every load, so each new view gets a fresh action bar
    // setup.
    MarinActionBar actionBar = ((HasActionBar) (ViewGroup) getView()).getActionBar();
    actionBar.setConfig(buildActionbarConfig().build());
  }

  /** The common configuration for all MarinActionBars that live behind a settings card. */
  public MarinActionBar.Config.Builder buildActionbarConfig() {
    return buildCardConfig()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, getActionbarText())
        .setUpButtonEnabled(true)
        .showUpButton(() -> {
          // Order matters here. The subclass hook runs while the card is still in the history, and
          // only then is the card closed.
          onUpClicked();
          closeCard();
        });
  }

  /** Pops this card from the flow. */
  public void closeCard() {
    // Subclasses must return the key class this card was shown under, because that class is what
    // closeCard is given.
    Flows.closeCard(flow, screenForAssertion());
  }

  /** Hook run when the up button is clicked, before the card is closed. */
  public void onUpClicked() {
  }

  /** @return The text to go in the MarinActionBar for this component. */
  public abstract String getActionbarText();

  /** The screen passed to {@link Flows#closeCard} when closing this card. */
  public abstract Class<? extends RegisterTreeKey> screenForAssertion();

  /** The configuration that's common for the {@link MarinActionBar.Config} of all settings cards. */
  private MarinActionBar.Config.Builder buildCardConfig() {
    // Both the primary and secondary buttons are hidden, so the up button is the only action on a
    // settings card.
    return new MarinActionBar.Config.Builder()
        .hidePrimaryButton()
        .hideSecondaryButton();
  }
}
