/*
 * A LinearLayout panel whose play control starts the intro video. The constructor injects the
 * screen's Presenter from the R12EducationScreen component found through the context, and
 * onFinishInflate hooks the play view's debounced click to presenter.showIntroVideo().
 */
package com.squareup.ui.main.r12education;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.readertutorial.R;
import com.squareup.util.Views;

import javax.inject.Inject;

public class R12EducationPanelVideoView extends LinearLayout {
  @Inject R12EducationScreen.Presenter presenter;

  public R12EducationPanelVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter is already set when the click handler that
    // uses it is attached.
    Components.<R12EducationScreen.Component>component(context,
        R12EducationScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // This lookup waits until after super.onFinishInflate, when the inflated child views exist.
    Views.findById(this, R.id.r12_education_video_play).setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.showIntroVideo();
      }
    });
  }
}
