/*
 * Attach finds the views, wires back and cancel, and subscribes to the runner's screen data. Each
 * emission runs update, which redraws the icon, texts and buttons and rearms the single pending
 * timeout. Detach ends both the subscription and that timeout. The timeout disposable is the only
 * state carried from one update to the next.
 */
package com.squareup.ui.main.errors;

import android.view.View;
import android.widget.Button;

import com.squareup.cardreader.ui.R;
import com.squareup.coordinators.Coordinator;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

/**
 * Shows a warning screen's {@link WarningScreenData} in its view (warning_view or
 * dark_warning_view) and sends the presses of its buttons, of cancel and of back to the runner.
 * When the data carries a timeout, the runner gets the timeout's behavior once it has passed,
 * unless newer data came first or the view went away.
 */
public class WarningCoordinator extends Coordinator {
  private final NoPaymentWarningScreenRunner runner;
  private final Scheduler mainScheduler;
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Starts disposed, so the dispose calls in update and detach are harmless before any data has
   * armed a timer.
   */
  private Disposable timeout = Disposables.disposed();

  private MarinGlyphMessage glyphMessage;
  private Button topAlternativeButton;
  private Button defaultButton;
  private View cancelButton;

  public WarningCoordinator(NoPaymentWarningScreenRunner runner, Scheduler mainScheduler) {
    this.runner = runner;
    this.mainScheduler = mainScheduler;
  }

  @Override public void attach(View view) {
    glyphMessage = Views.findById(view, R.id.reader_warning_glyph_text);
    topAlternativeButton = Views.findById(view, R.id.reader_warning_top_alternative_button);
    defaultButton = Views.findById(view, R.id.reader_warning_bottom_default_button);
    // Looked up without Views.findById because the layout may lack it; both later uses check for
    // null.
    cancelButton = view.findViewById(R.id.cancel_button);

    HandlesBack.Helper.setBackHandler(view, runner::onBackPressed);
    if (cancelButton != null) {
      cancelButton.setOnClickListener(v -> runner.onCancelPressed());
    }
    // Update touches views, so emissions are moved onto the main scheduler first.
    disposables.add(runner.screenData().observeOn(mainScheduler).subscribe(this::update));
  }

  @Override public void detach(View view) {
    // The timer lives outside the composite, so it must be disposed on its own; otherwise
    // onTimeout could reach the runner after the view is gone.
    timeout.dispose();
    disposables.clear();
  }

  private void update(WarningScreenData data) {
    // When data has neither a glyph nor a non-zero vector, the icon is left as the previous data
    // set it.
    if (data.glyph != null) {
      glyphMessage.setGlyph(data.glyph);
    } else if (data.vectorId != 0) {
      glyphMessage.setVector(data.vectorId);
    }

    // For the title and message a non-zero string id wins over localized text, the reverse of the
    // button order below.
    if (data.titleId != 0) {
      glyphMessage.setTitle(data.titleId);
    } else if (data.localizedTitle != null) {
      glyphMessage.setTitle(data.localizedTitle);
    } else {
      glyphMessage.hideTitle();
    }

    if (data.messageId != 0) {
      glyphMessage.setMessage(data.messageId);
    } else if (data.localizedMessage != null) {
      glyphMessage.setMessage(data.localizedMessage);
    } else {
      glyphMessage.hideMessage();
    }

    showButton(defaultButton, data.defaultButton, true);
    showButton(topAlternativeButton, data.topAlternativeButton, false);
    if (cancelButton != null) {
      cancelButton.setVisibility(data.cancellable ? View.VISIBLE : View.GONE);
    }

    // Each new data cancels the pending timer: data with a 5000 ms timeout replaced after 2000 ms
    // by data without one yields no onTimeout.
    timeout.dispose();
    if (data.timeout > 0 && data.timeoutBehavior != null) {
      WarningScreenButtonConfig.ButtonBehaviorType behavior = data.timeoutBehavior;
      timeout = Observable.timer(data.timeout, TimeUnit.MILLISECONDS, mainScheduler)
          .subscribe(ignored -> runner.onTimeout(behavior));
    }
  }

  private void showButton(Button button, WarningScreenButtonConfig config, boolean isDefault) {
    if (config == null || !config.visible) {
      // The listener is cleared too, so a hidden button cannot fire a behavior from older data.
      button.setVisibility(View.GONE);
      button.setOnClickListener(null);
      return;
    }
    button.setVisibility(View.VISIBLE);
    button.setEnabled(config.enabled);
    // When neither text is given, the button keeps its previous text.
    if (config.localizedText != null) {
      button.setText(config.localizedText);
    } else if (config.textId != 0) {
      button.setText(config.textId);
    }
    // The behavior is captured at update time; the next update replaces this listener.
    WarningScreenButtonConfig.ButtonBehaviorType behavior = config.buttonBehaviorType;
    button.setOnClickListener(v -> {
      if (isDefault) {
        runner.onDefaultButtonPressed(behavior);
      } else {
        runner.onTopAlternativeButtonPressed(behavior);
      }
    });
  }
}
