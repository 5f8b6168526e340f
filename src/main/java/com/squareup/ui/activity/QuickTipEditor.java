/*
 * A tip editor view that switches between a row of quick tip options and one amount field, and
 * leaves every tip decision to QuickTipEditorPresenter. The constructor injects the presenter and
 * inflates the child layout, and onFinishInflate then binds the two children. onAttachedToWindow
 * connects the children's listeners to the presenter and only then calls takeView, because the
 * presenter reads tipAmountView as soon as it takes the view. onDetachedFromWindow removes the
 * text watcher and drops the view, so the presenter holds this view only while it is attached.
 * Each show method makes one child visible and hides the other.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistoryui.R;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.protos.common.Money;
import com.squareup.util.Views;
import com.squareup.widgets.OnDeleteEditText;

import java.util.List;

import javax.inject.Inject;

/**
 * ViewGroup for editing a tip, either by choosing one of the quick tip options or by entering a
 * custom tip amount.
 */
public class QuickTipEditor extends FrameLayout {

    /**
     * Set by bindViews and null until onFinishInflate has run; the presenter reads tipAmountView
     * directly because it is package-private.
     */
    TipOptionsView tipOptionsView;
    OnDeleteEditText tipAmountView;
    @Inject QuickTipEditorPresenter presenter;
    /**
     * Kept in a field so onDetachedFromWindow can remove the same watcher instance it added.
     */
    private DebouncedTextWatcher tipAmountWatcher;

    public interface Component {
        void inject(QuickTipEditor view);
    }

    public QuickTipEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection comes first so the presenter field is set before any later lifecycle callback
        // uses it.
        Components.component(context, Component.class).inject(this);

        // Android calls onFinishInflate on this view after the constructor when the view comes
        // from XML, so the children added here are in place for bindViews.
        inflate(context, R.layout.activity_applet_quicktip_editor, this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Picking an option hands the amount to the presenter, which then switches this view to
        // the amount field with that value filled in.
        tipOptionsView.setOnTipOptionSelectedListener(presenter::onTipOptionSelected);

        tipAmountWatcher = new DebouncedTextWatcher() {
            @Override public void doAfterTextChanged(Editable s) {
                // Typed text counts as a custom amount, so the flag is false; only
                // onTipOptionSelected reports that a quick option was used.
                presenter.onTipAmountChanged(false);
            }
        };
        tipAmountView.addTextChangedListener(tipAmountWatcher);

        // The presenter returns to the options only when quick tip options are enabled; otherwise
        // the key does nothing here.
        tipAmountView.setOnDeleteKeyListener(v -> presenter.onDeleteKey());

        tipAmountView.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
            @Override public boolean doOnEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the Next action is consumed; returning false for any other action, such as
                // Done, leaves it to the default TextView handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    presenter.onActionNextPressed();
                    return true;
                }
                return false;
            }
        });

        // The field's focus change goes to the presenter and is then raised again on this editor's
        // own listener, so code watching the editor sees focus changes of the inner field.
        tipAmountView.setOnFocusChangeListener((v, hasFocus) -> {
            presenter.onFocusChange(hasFocus);
            fireFocusChange(hasFocus);
        });

        // Called after all listeners are in place, because takeView renders at once and may set
        // text and visibility on the field.
        presenter.takeView(this);
    }

    @Override protected void onDetachedFromWindow() {
        // The watcher is removed before dropView so no text change reaches the presenter after it
        // has let go of the view.
        tipAmountView.removeTextChangedListener(tipAmountWatcher);
        presenter.dropView();
        super.onDetachedFromWindow();
    }

    public void showTipOptions() {
        tipOptionsView.setVisibility(VISIBLE);
        tipAmountView.setVisibility(GONE);
    }

    /**
     * A null amount gives an empty field, so the hint shows; for example 250 is set as the text
     * "250".
     */
    public void showTipAmount(Long amount) {
        tipAmountView.setText(amount == null ? "" : String.valueOf(amount));
        tipOptionsView.setVisibility(GONE);
        tipAmountView.setVisibility(VISIBLE);
    }

    public void focusOnTipAmount() {
        tipAmountView.requestFocus();
        // Puts the cursor at the end of any existing text so typing extends the amount rather than
        // inserting before it.
        tipAmountView.setSelection(tipAmountView.length());
        tipAmountView.focusAndShowKeyboard();
    }

    public void clearTipAmount() {
        tipAmountView.setText(null);
    }

    /**
     * Next lets the presenter's Next handling run; Done is used when nothing follows this field.
     */
    public void setTipAmountShowImeNext(boolean next) {
        tipAmountView.setImeOptions(next ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Aligns the options view inside this frame and its own contents, and aligns the text inside
     * the amount field; requestLayout applies the changed layout parameters.
     */
    public void setHorizontalGravity(int horizontalGravity) {
        setHorizontalLayoutGravity(tipOptionsView, horizontalGravity);
        tipOptionsView.setHorizontalGravity(horizontalGravity);
        setHorizontalGravity(tipAmountView, horizontalGravity);
        requestLayout();
    }

    public void setAmountTextBackground(Drawable background) {
        tipAmountView.setBackgroundDrawable(background);
    }

    /**
     * True whenever the field has no characters, whether or not the field is visible.
     */
    public boolean isTipAmountEmpty() {
        return tipAmountView.getText().length() == 0;
    }

    /**
     * The presenter uses this to tell whether the field or the options stand for the current tip.
     */
    boolean isTipAmountVisible() {
        return tipAmountView.getVisibility() == VISIBLE;
    }

    public void setOnTipAmountListener(QuickTipEditorPresenter.TipAmountListener tipAmountListener) {
        presenter.setOnTipAmountListener(tipAmountListener);
    }

    // PRESENTER API

    public Money getTipAmount() {
        // Null while the options are showing, even if the hidden field still holds text.
        return presenter.getTipAmount();
    }

    public boolean isQuickTipOptionUsed() {
        return presenter.isQuickTipOptionUsed();
    }

    public List<String> getTipOptionLabels() {
        return presenter.getTipOptionLabels();
    }

    public List<Long> getTipOptionAmounts() {
        return presenter.getTipOptionAmounts();
    }

    public boolean isDisplayingPercentages() {
        return presenter.isDisplayingPercentages();
    }

    public void setTipOptions(List<String> tipOptionLabels, List<Long> tipOptionAmounts) {
        tipOptionsView.setTipOptions(tipOptionLabels, tipOptionAmounts);
    }

    public void setTenderHistory(TenderHistory tender) {
        presenter.setTenderHistory(tender);
    }

    // FOCUS CHANGE

    private void fireFocusChange(boolean hasFocus) {
        // This is the listener set on the editor itself, not the one set on tipAmountView in
        // onAttachedToWindow.
        OnFocusChangeListener onFocusChangeListener = getOnFocusChangeListener();
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(this, hasFocus);
        }
    }

    // GRAVITY

    private static void setHorizontalGravity(TextView view,
            int newHorizontalGravity) {
        // setGravity is called only when the horizontal bits actually change.
        final int originalGravity = view.getGravity();
        final int newGravity = withHorizontalGravity(originalGravity, newHorizontalGravity);
        if (newGravity != originalGravity) {
            view.setGravity(newGravity);
        }
    }

    private static void setHorizontalLayoutGravity(View view,
            int newHorizontalGravity) {
        // The cast holds because the view is a child of this FrameLayout, so its layout parameters
        // are FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        final int newGravity = withHorizontalGravity(layoutParams.gravity, newHorizontalGravity);
        if (newGravity != layoutParams.gravity) {
            layoutParams.gravity = newGravity;
            // Setting the parameters again makes the view pick up the changed gravity on the next
            // layout.
            view.setLayoutParams(layoutParams);
        }
    }

    private void bindViews() {
        tipOptionsView = Views.findById(this, R.id.tip_options_view);
        tipAmountView = Views.findById(this, R.id.tip_amount_editor);
    }

    /**
     * Sets the given {@code horizontalGravity} in the given {@code originalGravity}.
     *
     * Leaves other gravity bits (e.g. vertical) unchanged.
     * @see TextView#getGravity
     * @see Gravity#START
     * @see Gravity#END
     * @see Gravity#LEFT
     * @see Gravity#RIGHT
     * @see Gravity#CENTER_HORIZONTAL
     */
    private static int withHorizontalGravity(final int originalGravity,
            final int horizontalGravity) {
        // A mask for all potential horizontal gravity settings.
        final int horizontalGravityMask =
                Gravity.START | Gravity.END | Gravity.LEFT | Gravity.RIGHT
                        | Gravity.CENTER_HORIZONTAL;
        // The vertical and other bits of the old value are kept and the horizontal bits are taken
        // from the new one; for example LEFT|CENTER_VERTICAL (3|16 = 19) with RIGHT (5) gives 19 &
        // ~mask = 16, then 16 | 5 = 21, which is RIGHT|CENTER_VERTICAL.
        return (originalGravity & ~horizontalGravityMask) |
                (horizontalGravity & horizontalGravityMask);
    }
}
