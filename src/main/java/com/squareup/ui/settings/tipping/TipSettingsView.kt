/*
 * Shows the tip settings screen by rebuilding a mosaic tree from an immutable Rendering each time
 * update is called, and hosts a dialog for typing a custom tip percentage. Dagger injects the
 * presenter and locale provider during construction. The presenter is bound to the view while it
 * is attached to a window. The view never changes its own state: every toggle or row tap builds a
 * copy of the Rendering with one field changed, or an index, and hands it to the Rendering's
 * callbacks. Saved state carries the popup's bundle only while the popup is showing.
 */
package com.squareup.ui.settings.tipping

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.squareup.dagger.Components
import com.squareup.flowlegacy.EditTextDialogPopup
import com.squareup.mortar.BundleSavedState
import com.squareup.mortar.PopupPresenter
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.text.PercentageScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.ui.HasNohoActionBar
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.string
import com.squareup.util.Percentage
import com.squareup.util.Views
import com.squareup.workflow.pos.ui.HandlesBack
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.verticalScroll
import javax.inject.Inject
import javax.inject.Provider
import java.util.Locale

class TipSettingsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    HandlesBack, HasNohoActionBar {

    @Inject lateinit var presenter: TipSettingsPresenter
    @Inject lateinit var localeProvider: Provider<Locale>

    override fun getActionBar(): NohoActionBar = NohoActionBar.findIn(this)

    private lateinit var root: Root
    /**
     * Built in init rather than at declaration because it needs localeProvider, which only exists
     * once injection has run.
     */
    val enterCustomTipAmountPopup: EnterCustomTipAmountPopup

    init {
        // Injection must come before the popup is constructed on the next line, otherwise reading
        // the lateinit localeProvider throws.
        Components.component(context, RealTipSettingsScreenComponent::class.java).inject(this)
        enterCustomTipAmountPopup = EnterCustomTipAmountPopup(context, localeProvider)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Root is only resolvable after inflation, so calling update before onFinishInflate would
        // fail on the uninitialized lateinit.
        root = Views.findById(this, R.id.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter holds this view only between attach and detach, so it should not push
        // renderings while the view is off-window.
        presenter.takeView(this)
    }
    override fun onDetachedFromWindow() {
        // The view is dropped before super runs, so the presenter lets go of it while it is still
        // fully attached.
        presenter.dropView(this)

        super.onDetachedFromWindow()
    }

    /**
     * Always returns true, so back is consumed here and the presenter alone decides what back does
     * after the keyboard is hidden.
     */
    override fun onBackPressed(): Boolean {
        Views.hideSoftKeyboard(this)
        presenter.onBackPressed()
        return true
    }

    /**
     * The popup's bundle is wrapped with the layout's state only when the dialog is open.
     * Otherwise the plain super state is returned, which is why restore has to check the type.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return if (enterCustomTipAmountPopup.isShowing) {
            BundleSavedState(super.onSaveInstanceState(), enterCustomTipAmountPopup.onSaveInstanceState())
        } else {
            super.onSaveInstanceState()
        }
    }

    /**
     * Unwraps a BundleSavedState, restoring the layout from its superState and the popup from its
     * bundle. Any other state goes straight to super.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        state.let {
            if (it is BundleSavedState) {
                super.onRestoreInstanceState(it.superState)
                enterCustomTipAmountPopup.onRestoreInstanceState(it.bundle)
            } else {
                super.onRestoreInstanceState(state)
            }
        }
    }

    /**
     * Describes the whole screen from scratch on every call. Root compares it with the previous
     * tree, and each row keeps a stable id across updates.
     */
    fun update(rendering: Rendering) {
        root.update {
            verticalScroll {
                blueprint {
                    customOnce {
                        // Set once, so that sections animate as they appear and disappear when
                        // tipsEnabled changes, without a new transition being installed on each
                        // update.
                        layoutTransition = LayoutTransition()
                    }
                    vertical {
                        section {
                            marinRow {
                                id = R.id.tips_collect_row
                                checkType = MarinSwitchType
                                checked = rendering.tipsEnabled
                                // The switch does not hold its own state: it reports a changed
                                // copy, and the row only shows the new value once a new Rendering
                                // comes back through update.
                                onCheckedChange = { checked ->
                                    rendering.onChanged(rendering.copy(tipsEnabled = checked))
                                }
                                label = string(R.string.tips_collect_label)
                            }
                            description(text = string(R.string.tip_hint_collect))
                            spacing(ResourceDimen(R.dimen.tipping_screen_collect_tips_extra_bottom))
                        }

                        // Everything below the collect-tips section is built only while tips are
                        // enabled. Turning tips off removes these rows from the tree.
                        if (rendering.tipsEnabled) {

                            horizontalHairline()
                            section {
                                marinHeading(text = ResourceString(R.string.uppercase_custom_percentage_amounts))
                                spacing(ResourceDimen(R.dimen.tipping_screen_headers_space_after))
                                marinRow {
                                    id = R.id.tip_amount_first
                                    label = string(R.string.tip_amount_first)
                                    // Reads indices 0 to 2 directly, so percentages must hold at
                                    // least three entries or rendering throws. The value is the
                                    // Percentage's toString with "%" appended.
                                    value = string(rendering.percentages[0].toString() + "%")
                                    // Passes the row's position (0, 1 or 2), which the handler
                                    // uses to know which of the three percentages to edit.
                                    onClick { rendering.onCustomTipClicked(0) }
                                }
                                marinRow {
                                    id = R.id.tip_amount_second
                                    label = string(R.string.tip_amount_second)
                                    value = string(rendering.percentages[1].toString() + "%")
                                    onClick { rendering.onCustomTipClicked(1) }
                                }
                                marinRow {
                                    id = R.id.tip_amount_third
                                    label = string(R.string.tip_amount_third)
                                    value = string(rendering.percentages[2].toString() + "%")
                                    onClick { rendering.onCustomTipClicked(2) }
                                }
                            }

                            horizontalHairline()
                            section {
                                marinRow {
                                    id = R.id.tip_smart_row
                                    checkType = MarinSwitchType
                                    label = string(R.string.tip_smart_label)
                                    checked = rendering.smartTippingEnabled
                                    onCheckedChange = { isChecked ->
                                        rendering.onChanged(rendering.copy(smartTippingEnabled = isChecked))
                                    }
                                }
                                // The hint is a PhraseModel supplied by the Rendering, not a fixed
                                // resource like the other descriptions.
                                description(text = rendering.smartTipHintText)
                                marinRow {
                                    id = R.id.custom_tip_row
                                    checkType = MarinSwitchType
                                    label = string(R.string.tip_manual_label)
                                    checked = rendering.customAmounts
                                    onCheckedChange = { isChecked ->
                                        rendering.onChanged(rendering.copy(customAmounts = isChecked))
                                    }
                                }
                                description(text = string(R.string.tip_hint_custom))
                                // Both the separate-screen switch and its description are left out
                                // completely unless the Rendering says the option is available.
                                if (rendering.separateTipsScreenOptionsAvailable) {
                                    marinRow {
                                        id = R.id.tip_separate_screen_row
                                        checkType = MarinSwitchType
                                        label = string(R.string.tip_separate_screen_label)
                                        checked = rendering.separateTippingScreen
                                        onCheckedChange = { isChecked ->
                                            rendering.onChanged(rendering.copy(separateTippingScreen = isChecked))
                                        }
                                    }
                                    description(text = string(R.string.tip_hint_separate_screen))
                                }
                            }

                            horizontalHairline()
                            section {
                                marinRow {
                                    id = R.id.tip_post_taxes_toggle
                                    checkType = CheckType.RADIO
                                    label = string(R.string.tip_post_tax_label)
                                    // The two radio rows show one boolean: post-tax is checked
                                    // when tipPreTax is false, and pre-tax when it is true, so
                                    // exactly one is checked at a time.
                                    checked = !rendering.tipPreTax
                                    onCheckedChange = { isChecked ->
                                        if (isChecked) rendering.onChanged(rendering.copy(tipPreTax = false))
                                    }
                                }
                                marinRow {
                                    id = R.id.tip_pre_taxes_toggle
                                    checkType = CheckType.RADIO
                                    label = string(R.string.tip_pre_tax_label)
                                    checked = rendering.tipPreTax
                                    onCheckedChange = { isChecked ->
                                        if (isChecked) rendering.onChanged(rendering.copy(tipPreTax = true))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An immutable snapshot of the screen that also carries its callbacks. Because they are part
     * of the data class, equality and copy include the lambdas.
     */
    data class Rendering(
        val smartTipHintText: PhraseModel,
        val tipsEnabled: Boolean,
        val percentages: List<Percentage>,
        val smartTippingEnabled: Boolean,
        val customAmounts: Boolean,
        val separateTippingScreen: Boolean,
        val separateTipsScreenOptionsAvailable: Boolean,
        val tipPreTax: Boolean,
        val onChanged: (Rendering) -> Unit,
        val onCustomTipClicked: (Int) -> Unit,
    )

    /**
     * An EditTextDialogPopup that uses a percentage layout and scrubs the editor's text as a
     * percentage for the injected locale.
     */
    class EnterCustomTipAmountPopup(context: Context, private val localeProvider: Provider<Locale>)
        : EditTextDialogPopup(context) {

        override fun createDialog(
            info: EditTextDialogPopup.Params,
            withFlourish: Boolean,
            presenter: PopupPresenter<EditTextDialogPopup.Params, String>
        ): Dialog {
            // Changes the dialog built by the superclass instead of building a new one, so the
            // presenter wiring and flourish handling stay as the base class sets them.
            return super.createDialog(info, withFlourish, presenter).apply {
                // Prevent the user from dismissing the dialog by tapping out.
                setCanceledOnTouchOutside(false)
                val view: View = root.findViewById(R.id.editor_wrapper)
                // Lets touches anywhere on the editor_wrapper view reach the editor, giving it a
                // larger hit area than the text field alone.
                Views.expandTouchArea(view, editor)
                // Each edit is passed through PercentageScrubber with the current locale from the
                // provider, so the editor only holds text the scrubber accepts.
                editor.addTextChangedListener(ScrubbingTextWatcher(PercentageScrubber(0, localeProvider), editor))
                // Posted so that focus is requested after the dialog's views are attached, not
                // while the dialog is still being created.
                editor.post { editor.requestFocus() }
            }
        }

        override fun getLayout() = R.layout.editor_dialog_percentage
    }
}
