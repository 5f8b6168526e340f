/*
 * One row of the device-settings explanation: a glyph, a title and a body text inflated from
 * about_device_setting_layout. The constructor inflates and then binds the three child views, so
 * every setter can be used right after construction. Setting a title or subtitle also forces that
 * text view to VISIBLE, whatever its visibility in the layout.
 */
package com.squareup.ui.systempermissions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

/**
 * This is the little section describing one of the things we'd like access to.
 */
public class AboutDeviceSettingLayout extends LinearLayout {
  private SquareGlyphView glyphView;
  private MessageView titleView;
  private MessageView bodyView;

  public AboutDeviceSettingLayout(Context context) {
    // Passes null attributes so both constructors share the same inflate-and-bind path.
    this(context, null);
  }

  public AboutDeviceSettingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, com.squareup.widgets.pos.R.layout.about_device_setting_layout, this);
    // Must follow inflate, because the ids can only be found once the layout's children are
    // attached to this view; earlier, the lookups would find nothing.
    bindViews();
  }

  public void setGlyph(GlyphTypeface.Glyph glyph) {
    glyphView.setGlyph(glyph);
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
    titleView.setVisibility(VISIBLE);
  }

  public void setTitle(int resId) {
    titleView.setText(resId);
    titleView.setVisibility(VISIBLE);
  }

  public void setSubtitle(CharSequence subtitle) {
    bodyView.setText(subtitle);
    bodyView.setVisibility(VISIBLE);
  }

  public void setSubtitle(int resId) {
    bodyView.setText(resId);
    bodyView.setVisibility(VISIBLE);
  }

  /**
   * Applies the gravity to this container and to both text views; for example, Gravity.CENTER
   * centres the row's children and also the lines inside each text view.
   */
  public void setAllGravities(int gravity) {
    setGravity(gravity);
    titleView.setGravity(gravity);
    bodyView.setGravity(gravity);
  }

  private void bindViews() {
    glyphView = Views.findById(this, com.squareup.widgets.pos.R.id.about_setting_glyph);
    titleView = Views.findById(this, com.squareup.widgets.pos.R.id.about_setting_title);
    bodyView = Views.findById(this, com.squareup.widgets.pos.R.id.about_setting_body);
  }
}
