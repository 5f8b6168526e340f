/*
 * Hosts the void/comp reason screen and forwards user input to an injected VoidCompPresenter. The
 * presenter is injected from the Context's component in the constructor, the child views are bound
 * and listeners are wired in onFinishInflate, and the view is handed to the presenter on attach
 * and taken back on detach. The presenter pushes labels, help text, reasons and the button state
 * back through the public setters.
 */
package com.squareup.configure.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.ui.CheckableGroups;
import com.squareup.util.DeviceScreenSizeInfoKt;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;

import java.util.List;

import javax.inject.Inject;

/**
 * Displays a list of void/comp reasons to the user, which user can tap to select a reason. This
 * View will also display a disabled primary button and a cancel button on the action bar. The
 * primary button will be enabled upon a reason selection and clicking the button when
 * enabled will fire {@link VoidCompPresenter#onPrimaryClicked()}.
 */
public class VoidCompView extends LinearLayout implements HasSpot {
  private SquareGlyphView actionBarCancelButton;
  private TextView actionBarCancelButtonText;
  private TextView actionBarPrimaryButton;
  private TextView helpText;
  private TextView reasonHeader;
  private CheckableGroup reasonRadios;

  /**
   * Set by component.inject in the constructor, so it is present before onFinishInflate wires the
   * listeners that call it.
   */
  @Inject VoidCompPresenter presenter;

  public interface Component {
    void inject(VoidCompView view);
  }

  public VoidCompView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Looks up the injection component from the hosting Context; it must expose Component for this
    // view to build.
    Component component = Components.component(context, Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding must come first because the listeners below are attached to the bound children.
    bindViews();

    // Debounced so a rapid double tap does not fire cancel twice.
    actionBarCancelButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onCancelClicked();
      }
    });

    actionBarPrimaryButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onPrimaryClicked();
      }
    });

    // The checked id is passed through as the reason's position, matching how the presenter reads
    // getCheckedReasonIndex.
    reasonRadios.setOnCheckedChangeListener((group, checkedId, ignored) -> {
            presenter.onCheckedIndexChanged(checkedId);
          }
    );
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Taking the view runs the presenter's onLoad, which fills labels and reasons, so the children
    // are bound by this point.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropped before super so the presenter releases the view while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setPrimaryButtonEnabled(boolean enabled) {
    actionBarPrimaryButton.setEnabled(enabled);
  }

  public void setPrimaryButtonText(CharSequence text) {
    actionBarPrimaryButton.setText(text);
  }

  public void setActionBarCancelButtonText(CharSequence text) {
    actionBarCancelButtonText.setText(text);
  }

  public void setHelpTextVisibleOrGone(boolean enabled) {
    Views.setVisibleOrGone(helpText, enabled);
  }

  public void setHelpText(CharSequence text) {
    helpText.setText(text);
  }

  public void setReasonHeader(CharSequence text) {
    reasonHeader.setText(text);
  }

  public int getCheckedReasonIndex() {
    // Returns the group's checked id, which the presenter treats as a position in its reason list.
    return reasonRadios.getCheckedId();
  }

  public void populateReasons(List<String> reasons) {
    CheckableGroups.addAsRows(LayoutInflater.from(getContext()), reasonRadios, reasons,
        true);
  }

  public void setCheckedIndex(int checkedIndex) {
    reasonRadios.check(checkedIndex);
  }

  @Override
  public Spot getSpot(Context context) {
    // Tablets show this screen growing over the current one; other screen sizes show it below.
    return DeviceScreenSizeInfoKt.getScreenSize(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW;
  }

  private void bindViews() {
    actionBarCancelButton = Views.findById(this, R.id.void_comp_cancel_button);
    actionBarCancelButtonText = Views.findById(this, R.id.void_comp_cancel_button_text);
    actionBarPrimaryButton = Views.findById(this, R.id.void_comp_primary_button);
    helpText = Views.findById(this, R.id.void_comp_help_text);
    reasonHeader = Views.findById(this, R.id.void_comp_reason_header);
    reasonRadios = Views.findById(this, R.id.void_comp_reason_radios);
  }
}
