/*
 * Shows a dispute challenge's summary as a RecyclerView list. init turns each summary Field into
 * zero or more FormData rows: a header row, then either answer rows or file rows. The adapter maps
 * each row's ViewType ordinal to a holder with a matching layout. rows is lateinit, so init must
 * run before the RecyclerView asks for the count or binds. Binding goes through
 * BaseViewHolder.uncheckedBind, which casts the row to the holder's type. The cast holds because
 * the holder for a position is always created from that same row's view type.
 */
package com.squareup.disputes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.squareup.disputes.Field.FileField
import com.squareup.disputes.Field.SelectField
import com.squareup.disputes.Field.TextField
import com.squareup.disputes.SummaryAdapter.FormData.FileUpload
import com.squareup.disputes.SummaryAdapter.FormData.TextAnswer
import com.squareup.disputes.SummaryAdapter.FormData.Title
import com.squareup.disputes.SummaryAdapter.ViewType.TYPE_FILE_UPLOAD
import com.squareup.disputes.SummaryAdapter.ViewType.TYPE_TEXT_ANSWER
import com.squareup.disputes.SummaryAdapter.ViewType.TYPE_TITLE
import com.squareup.disputes.impl.R
import com.squareup.noho.NohoEdgeDecoration.ShowsEdges
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Views
import javax.inject.Inject

class SummaryAdapter @Inject constructor() :
    RecyclerView.Adapter<SummaryAdapter.BaseViewHolder<*>>() {
    private lateinit var rows: List<FormData>

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        // Reverses getItemViewType by looking up the ordinal in ViewType. An int outside the
        // enum's range throws.
        return when (ViewType.values()[viewType]) {
            TYPE_TITLE -> TitleViewHolder(Views.inflate(R.layout.row_title, parent))
            TYPE_TEXT_ANSWER -> TextAnswerViewHolder(Views.inflate(R.layout.row_text_answer, parent))
            TYPE_FILE_UPLOAD ->
                FileUploadViewHolder(Views.inflate(R.layout.row_file_upload, parent))
        }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The enum ordinal serves as the view type. For example, a FileUpload row gives 2.
     */
    override fun getItemViewType(position: Int) = rows[position].viewType.ordinal

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) = holder.uncheckedBind(rows[position])

    fun init(challengeEngine: ChallengeEngine) {
        // Flattens the fields in summary order. For example, a select field gives two rows, and a
        // file field with three files gives four.
        rows = challengeEngine.getSummary().flatMap { it.toData() }
    }

    private fun Field.toData(): List<FormData> = when (this) {
        is SelectField -> listOf(
            Title(sectionHeader),
            TextAnswer(FixedText(formattedAnswer()))
        )
        is TextField -> if (isSkipped) {
            // A skipped text field adds no rows at all, not even its header.
            emptyList()
        } else {
            listOf(
                Title(sectionHeader),
                TextAnswer(FixedText(answer))
            )
        }
        is FileField -> if (isSkipped) {
            // A skipped file upload still shows its header, followed by a skipped-file message
            // taken from string resources.
            listOf(
                Title(sectionHeader),
                TextAnswer(
                    ResourceString(R.string.dispute_skipped_file_upload)
                )
            )
        } else {
            // One header row, then one row for each file showing its formatted category. With no
            // files, only the header appears.
            listOf(Title(sectionHeader)) + files.map { FileUpload(it.formattedCategory) }
        }
    }

    enum class ViewType {
        TYPE_TITLE,
        TYPE_TEXT_ANSWER,
        TYPE_FILE_UPLOAD
    }

    sealed class FormData(val viewType: ViewType) {
        data class Title(val title: String) : FormData(TYPE_TITLE)
        data class TextAnswer(val answer: TextModel<String>) :
            FormData(TYPE_TEXT_ANSWER)

        data class FileUpload(val fileCategory: String) :
            FormData(TYPE_FILE_UPLOAD)
    }

    abstract class BaseViewHolder<T : FormData>(
        val view: View
    ) : ViewHolder(view), ShowsEdges {
        /**
         * Holders report no edges by default. FileUploadViewHolder overrides this with 10.
         */
        override val edges: Int = 0

        @Suppress("UNCHECKED_CAST")
        fun uncheckedBind(data: FormData) {
            // Unchecked cast that relies on onCreateViewHolder having built this holder for the
            // row's ViewType. A mismatch would throw ClassCastException here.
            bind(data as T)
        }

        abstract fun bind(data: T)
    }

    class TextAnswerViewHolder(view: View) : BaseViewHolder<TextAnswer>(view) {
        private val answer: TextView = Views.findById(view, R.id.answer_row)

        override fun bind(data: TextAnswer) {
            // The TextModel is evaluated against the view's context, which lets a ResourceString
            // answer resolve as well as a FixedText one.
            answer.text = data.answer.evaluate(view.context)
        }
    }

    class FileUploadViewHolder(view: View) : BaseViewHolder<FileUpload>(view) {
        private val category: TextView = Views.findById(view, R.id.file_category_row)

        override val edges: Int = 10

        override fun bind(data: FileUpload) {
            category.text = data.fileCategory
        }
    }

    class TitleViewHolder(view: View) : BaseViewHolder<Title>(view) {
        private val title: TextView = Views.findById(view, R.id.header_row)

        override fun bind(data: Title) {
            title.text = data.title
        }
    }
}
