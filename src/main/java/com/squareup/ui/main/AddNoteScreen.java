/*
 * Shows a text-entry card for the keypad note of the current Transaction and decides whether the
 * typed text is written back. AddNoteView hosts the field and forwards back presses and the
 * keyboard's done action to Presenter. Presenter fills the field from the transaction or from
 * saved state, wires the action bar, and on finish may store the note before asking
 * AddNoteScreenRunner to leave. Component and Module supply the view's injection and the bundle
 * key that keeps unsaved text across state saves.
 */
package com.squareup.ui.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.squareup.BundleKey;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.R;
import com.squareup.payment.Transaction;
import com.squareup.ui.DiagnosticCrasher;
import com.squareup.ui.WithComponent;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;
import com.squareup.util.Views;

import dagger.Provides;
import dagger.Subcomponent;

import javax.inject.Inject;
import javax.inject.Named;

import mortar.ViewPresenter;

import timber.log.Timber;

/**
 * A text entry screen where the keypad note can be entered.
 */
@SuppressWarnings("WeakerAccess")
@CardScreen @WithComponent(AddNoteScreen.Component.class)
public final class AddNoteScreen extends InSellerScope implements LayoutScreen {
  /**
   * The only instance; the private constructor and the singleton CREATOR make every parceled copy
   * resolve back to this one object.
   */
  public static final AddNoteScreen INSTANCE = new AddNoteScreen();
  public static final Parcelable.Creator<AddNoteScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);
  private AddNoteScreen() { }

  @Override public int screenLayout() {
    return R.layout.add_note_view;
  }

  public static class Presenter extends ViewPresenter<AddNoteView> {
    private final Res res;
    private final Transaction transaction;
    private final DiagnosticCrasher diag;
    private final AddNoteScreenRunner addNoteScreenRunner;
    private final ToastFactory toastFactory;
    private final BundleKey<String> bundleKey;

    @Inject public Presenter(
        Res res,
        Transaction transaction,
        DiagnosticCrasher diag,
        AddNoteScreenRunner addNoteScreenRunner,
        ToastFactory toastFactory,
        @Named("AddNote") BundleKey<String> bundleKey) {
      this.res = res;
      this.transaction = transaction;
      this.diag = diag;
      this.addNoteScreenRunner = addNoteScreenRunner;
      this.toastFactory = toastFactory;
      this.bundleKey = bundleKey;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      Timber.tag("AddNoteScreen").d("Crash codes: %s", diag);

      // Starts from the note already on the transaction; when saved state exists, the text
      // restored below overwrites it, so unsaved edits win.
      getView().setNote(transaction.getKeypadNote());

      MarinActionBar actionBar = getView().getActionBar();
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.add_note));
      // The X up button leaves without writing to the transaction, while the Done button saves.
      actionBar.showUpButton(() -> done(false));
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.done));
      actionBar.showPrimaryButton(() -> done(true));

      // Keyboard focus is requested only on a fresh load, not when restoring.
      if (savedInstanceState == null) {
        getView().requestInitialFocus();
      } else {
        getView().setNote(bundleKey.get(savedInstanceState));
      }
    }

    @Override protected void onSave(Bundle outState) {
      // Stores the field's current text rather than the transaction note, so edits not yet saved
      // come back in onLoad.
      bundleKey.put(outState, getView().getNote());
      super.onSave(outState);
    }

    /**
     * Back counts as saving: it always stores the note and reports the press as handled.
     */
    boolean onBackPressed() {
      done(true);
      return true;
    }

    void done(boolean saveNote) {
      @SuppressWarnings("UnnecessaryLocalVariable")
      AddNoteView view = getView();

      if (saveNote) {
        String note = view.getNote();
        // If the diagnostic check returns true for the text, a toast is shown and an empty note is
        // stored in place of the text.
        if (diag.maybeCrashOrLog(note)) {
          toastFactory.showText(com.squareup.billhistoryui.R.string.diagnostics_logged,
              Toast.LENGTH_LONG);
          note = "";
        }
        transaction.setKeypadNote(note);
      }
      // Runs for both save and discard, hiding the keyboard before the screen is left.
      Views.hideSoftKeyboard(view);
      addNoteScreenRunner.finishNoteScreen();
    }
  }

  @Subcomponent(modules = {
      Module.class
  })
  public interface Component {
    void inject(AddNoteView view);
  }

  @dagger.Module
  public static class Module {
    @Provides @Named("AddNote") static BundleKey<String> providesAddNoteBundleKey() {
      return BundleKey.string("addNote");
    }
  }
}
