/*
 * Displays the permission the presenter reports as missing: a permission glyph, an
 * app-name-formatted title and body from PermissionMessages, and a button whose label the
 * presenter picks. After inflation it binds its children, forwards button taps to the presenter
 * and registers through takeView. setPermission is how the presenter repaints it, and detachment
 * hands the view back with dropView.
 */
package com.squareup.ui.systempermissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marketfont.MarketButton;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.StickyNoOverscrollScrollView;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class SystemPermissionRevokedView extends StickyNoOverscrollScrollView
    implements HandlesBack {
  @Inject AppNameFormatter appNameFormatter;
  @Inject SystemPermissionRevokedPresenter presenter;

  private SquareGlyphView glyphView;
  private MessageView titleView;
  private MessageView bodyView;
  private MarketButton enableSettingButton;

  public SystemPermissionRevokedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, SystemPermissionRevokedScreen.Component.class).inject(this);
  }

  @Override public boolean onBackPressed() {
    // The presenter always returns true, so back never leaves this screen.
    return presenter.onBackPressed();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must precede takeView, because the presenter's onLoad can call setPermission, which
    // dereferences these fields.
    bindViews();

    enableSettingButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onRequestPermission();
      }
    });

    // Taking the view triggers the presenter's onLoad, which either paints the missing permission
    // or resets history.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void setPermission(SystemPermission permission, int buttonText) {
    // Title and body go through appNameFormatter; a permission PermissionMessages does not cover
    // throws here.
    glyphView.setGlyph(GlyphTypeface.Glyph.permission(permission));
    titleView.setText(
        appNameFormatter.getStringWithAppName(PermissionMessages.getExplanationTitle(permission)));
    bodyView.setText(
        appNameFormatter.getStringWithAppName(PermissionMessages.getExplanationBody(permission)));
    // buttonText is a string resource id, either the permission-specific label or the generic
    // settings label.
    enableSettingButton.setText(buttonText);
  }

  private void bindViews() {
    glyphView = Views.findById(this, com.squareup.common.bootstrap.R.id.permission_denied_glyph);
    titleView = Views.findById(this, com.squareup.common.bootstrap.R.id.permission_denied_title);
    bodyView = Views.findById(this, com.squareup.common.bootstrap.R.id.permission_denied_body);
    enableSettingButton = Views.findById(this,
        com.squareup.common.bootstrap.R.id.permission_denied_button);
  }
}
