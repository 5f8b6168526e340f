/*
 * Renders a payment option picker that shows the amount, a title and one button per option, and
 * passes back presses and option taps to the rendering's callbacks. The constructor finds the
 * child views once, reads the title text color from the theme to tint the back arrow, and gives
 * the list a vertical layout. Each showRendering call replaces the texts, listeners and adapter,
 * so taps always go to the latest rendering. The companion object is the ViewFactory that inflates
 * the layout and creates one runner for each inflated view.
 */
package com.squareup.sdk.reader2.payment.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.onClickDebounced
import com.squareup.sdk.reader2.payment.ui.PaymentScreen.SelectionScreen
import com.squareup.sdk.reader2.payment.ui.impl.R as ImplR
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.setBackPressedHandler

class PaymentSelectionScreenLayoutRunner(private val view: View) : LayoutRunner<SelectionScreen> {

    private val amountView: TextView = view.findViewById(ImplR.id.sqrsdk2_amount)
    private val backButton: ImageView = view.findViewById(ImplR.id.sqrsdk2_back_button)
    private val titleView: TextView = view.findViewById(ImplR.id.sqrsdk2_title_text)
    private val optionsView: RecyclerView = view.findViewById(ImplR.id.sqrsdk2_selection_options)
    /**
     * Read once in init from the theme's title text style, falling back to the library's dark
     * gray.
     */
    private val titleTextColor: Int

    init {
        val titleAttributes = view.context.theme.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.titleTextStyle,
                R.attr.readerSdkInfoIconColor,
                R.attr.readerSdkSuccessIconColor,
                R.attr.readerSdkErrorIconColor
            )
        )
        // Resolves to 0 when the theme sets no title text style; only index 0 of this array is
        // read here.
        val titleTextStyle = titleAttributes.getResourceId(0, 0)
        titleAttributes.recycle()
        val textColorAttributes = view.context.theme.obtainStyledAttributes(
            titleTextStyle,
            intArrayOf(android.R.attr.textColor)
        )
        // The fallback color is used when the style does not define textColor.
        titleTextColor = textColorAttributes.getColor(
            0,
            ContextCompat.getColor(view.context, R.color.sqrsdk2_text_color_dark_gray)
        )
        textColorAttributes.recycle()
        // Tints the back arrow with the title text color so the two match.
        backButton.imageTintList = ColorStateList.valueOf(titleTextColor)
        optionsView.layoutManager = LinearLayoutManager(view.context)
    }

    /**
     * Holds one inflated option button and reports its adapter position when it is tapped.
     */
    class OptionsViewHolder(
        val view: Button,
        onViewClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The position is read at click time rather than bind time, so it reflects the
            // holder's current place in the list.
            view.onClickDebounced { onViewClicked(adapterPosition) }
        }

        fun bind(label: String) {
            view.text = label
        }
    }

    /**
     * Shows one button per TextModel, and onSelected receives the tapped option's index into
     * options.
     */
    class OptionsAdapter(
        private val options: List<TextModel<CharSequence>>,
        val onSelected: (Int) -> Unit
    ) : RecyclerView.Adapter<OptionsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
            val button = LayoutInflater.from(parent.context).inflate(
                ImplR.layout.payment_selection_option_item,
                parent,
                false
            ) as Button

            // The option layout's root must be a Button, or this cast throws ClassCastException.
            return OptionsViewHolder(button, { onSelected(it) })
        }

        override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
            val option = options[position]
            // Calling toString on the evaluated CharSequence drops any styling spans, so the
            // button shows plain text.
            holder.bind(option.evaluate(holder.view.context).toString())
        }

        override fun getItemCount() = options.size
    }

    override fun showRendering(rendering: SelectionScreen, viewEnvironment: ViewEnvironment) {
        amountView.text = rendering.amount
        titleView.text = rendering.title.evaluate(view.context)
        backButton.onClickDebounced { rendering.onBack() }
        view.setBackPressedHandler { rendering.onBack() }
        // A new adapter is built for each rendering, so the list always matches rendering.options.
        // For example, with options [A, B, C], tapping B calls onSelected(1).
        optionsView.adapter = OptionsAdapter(rendering.options, rendering.onSelected)
    }

    companion object : ViewFactory<SelectionScreen> by LayoutRunner.bind(
        ImplR.layout.payment_selection_screen_view,
        ::PaymentSelectionScreenLayoutRunner
    )
}
