/*
 * Dialog shown while a loyalty account transfer runs. The constructor injects the presenter and
 * inflates a HUD layout holding a progress bar, a glyph and a text line. The presenter is bound
 * when the dialog's window attaches and dropped when it detaches. While bound, it updates the
 * dialog through showText, showGlyph and hideProgress and uses getView to tie its subscriptions to
 * this view's lifetime.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.dialog.GlassDialog;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.noho.R;
import com.squareup.util.Views;

import javax.inject.Inject;

public class TransferringLoyaltyAccountDialog extends GlassDialog {

    @Inject TransferringLoyaltyAccountPresenter presenter;

    private final View view;
    private final TextView textView;
    private final ProgressBar progressBar;
    private final SquareGlyphView glyphView;
    public TransferringLoyaltyAccountDialog(Context context) {
        super(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);

        Components.component(context, TransferringLoyaltyAccountScreen.Component.class).inject(this);

        // Inflated with a null parent because it becomes the dialog's content view. It is kept in
        // a field so the presenter can dispose its subscriptions when this view detaches.
        view = View.inflate(context, com.squareup.crmscreens.R.layout.hud_progress_view, null);
        setContentView(view);

        progressBar = Views.findById(view, com.squareup.crmscreens.R.id.hud_progress);
        glyphView = Views.findById(view, com.squareup.crmscreens.R.id.hud_glyph);
        textView = Views.findById(view, com.squareup.crmscreens.R.id.hud_text);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        presenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter is dropped before the superclass detach runs, so it stops updating the
        // dialog first.
        presenter.dropView(this);

        super.onDetachedFromWindow();
    }

    View getView() {
        return view;
    }

    void showText(CharSequence text) {
        textView.setText(text);
    }

    void showGlyph(GlyphTypeface.Glyph glyph) {
        // Visibility is set on every call, and nothing here hides the glyph again once it is
        // shown.
        glyphView.setVisibility(View.VISIBLE);
        glyphView.setGlyph(glyph);
    }

    void hideProgress() {
        // GONE rather than INVISIBLE, so the progress bar stops taking up space in the HUD layout.
        progressBar.setVisibility(View.GONE);
    }
}
