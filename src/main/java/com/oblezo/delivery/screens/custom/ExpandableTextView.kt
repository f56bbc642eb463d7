/*
 * Shows text cut to two lines with a colored moreText suffix, and on click expands it to the full
 * text followed by a colored lessText suffix. The setText override stores the full text in
 * originalText. Suffixed versions are written through setTextNoCaching so they never replace it.
 * After each layout, onLayout decides whether trimming is needed and makes the view clickable only
 * when the text runs past two lines. onClick toggles maxLines between 2 and Int.MAX_VALUE, which
 * isCollapsed reads as the state.
 */
package com.oblezo.delivery.screens.custom

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import attrs.Styleables
import ru.oblezo.bmwstart.R

class ExpandableTextView(context: Context, attributes: AttributeSet?) : AppCompatTextView(context, attributes), View.OnClickListener {

    private var trimListener: TrimActionListener? = null
    private var moreText: String
    private var lessText: String
    private var originalText: CharSequence? = null
    @ColorRes
    private var highlightColor: Int

    /**
     * Set once onLayout has trimmed longer text, so later layouts keep trimming even when
     * lineCount has fallen to two.
     */
    private var laidOut = false
    private var expanded = false

    init {
        moreText = context.resources.getString(R.string.more)
        lessText = context.resources.getString(R.string.hide)
        highlightColor = R.color.read_more_less

        maxLines = 2
        setOnClickListener(this)

        readAttributes(context, attributes)
    }

    /**
     * Appends a space and the colored lessText to the full originalText.
     */
    private fun showExpandedText() {
        val ssbLess = SpannableStringBuilder(lessText).apply {
            ForegroundColorSpan(ContextCompat.getColor(context, highlightColor)).let {
                setSpan(it, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        SpannableStringBuilder(originalText).append(" ").append(ssbLess).also {
            setTextNoCaching(it)
        }

        expanded = false
    }

    private fun showCollapsedText() {
        val lineStart = layout.getLineStart(0)
        val line0end = layout.getLineEnd(0)
        val line1end = layout.getLineEnd(1)
        var end = line1end

        if (line1end > moreText.length + 4) {
            val charsToRemove = moreText.length + 4

            end = line1end - charsToRemove
        }

        if (line1end - line0end == 1) {
            end = line1end - 1
        }

        val fullText = originalText!!
        val textEnd = if (fullText.length > end) end - 1 else fullText.length
        val text = fullText.subSequence(lineStart, textEnd)

        val spannableString = SpannableString(" ...$moreText").apply {
            ForegroundColorSpan(ContextCompat.getColor(context, highlightColor)).let {
                setSpan(it, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        SpannableStringBuilder(text, 0, textEnd).append(spannableString).also {
            setTextNoCaching(it)
        }

        expanded = true
    }

    /**
     * maxLines is the collapse state: 2 while collapsed, Int.MAX_VALUE while expanded.
     */
    private fun isCollapsed() = Int.MAX_VALUE != maxLines

    /**
     * Attribute index 1 overrides lessText, index 2 overrides moreText and index 0 the highlight
     * color resource.
     */
    private fun readAttributes(context: Context, attributes: AttributeSet?) {
        context.theme.obtainStyledAttributes(attributes, Styleables.ExpandableTextView, 0, 0).apply {
            if (hasValue(1)) {
                lessText = context.resources.getString(
                    getResourceId(1, -1)
                )
            }

            if (hasValue(2)) {
                moreText = context.resources.getString(
                    getResourceId(2, -1)
                )
            }

            if (hasValue(0)) {
                highlightColor = getResourceId(0, -1)
            }
        }.recycle()
    }

    /**
     * Calls TextView's setText directly, bypassing the override below, so originalText keeps the
     * full text rather than the suffixed copy.
     */
    private fun setTextNoCaching(sequence: CharSequence?) = super.setText(sequence, TextView.BufferType.NORMAL)

    fun setExpanded(expand: Boolean) {
        if (expand) {
            maxLines = Int.MAX_VALUE
            showExpandedText()

            expanded = true
        }
    }

    /**
     * Returns the view to two lines and clears laidOut, so the next layout re-checks whether
     * trimming is needed.
     */
    fun reset() {
        setOnClickListener(this::onClick)
        laidOut = false
        expanded = false
        maxLines = 2
    }

    /**
     * Does nothing while onLayout has marked the view unclickable because its text fits in two
     * lines. The trim listener is told before the toggle.
     */
    override fun onClick(view: View?) {
        if (view?.isClickable != true) {
            return
        }

        trimListener?.onTrimAction()

        if (isCollapsed()) {
            maxLines = Int.MAX_VALUE
            showExpandedText()
        } else {
            maxLines = 2
            showCollapsedText()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Text of two lines or fewer is shown unchanged and left unclickable; this branch is
        // skipped once laidOut is set.
        if (lineCount <= 2 && !laidOut) {
            super.setText(originalText)
            isClickable = false
        } else {
            isClickable = true

            if (expanded) {
                showExpandedText()
            }

            if (isCollapsed()) {
                showCollapsedText()
            }

            laidOut = true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On release, the first ClickableSpan under the touch point gets the click instead of the
        // view. The suffixes added here carry only color spans, so this reacts only to spans in
        // text given to setText.
        val spanned = text as? Spanned ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val start: Int
            val end: Int
            val layout = layout
            val line = layout.getLineForVertical(event.y.toInt())
            val offset = layout.getOffsetForHorizontal(line, event.x)
            start = offset
            end = offset
            val subSpans = spanned.getSpans(start, end, ClickableSpan::class.java)

            if (subSpans.isNotEmpty()) {
                subSpans[0].onClick(this)
                return false
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Each external setText records the full text, and the trimmed and expanded forms are rebuilt
     * from it.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        originalText = text
        super.setText(text, type)
    }

    fun setTrimActionListener(trimListener: TrimActionListener) {
        this.trimListener = trimListener
    }

    interface TrimActionListener {

        fun onTrimAction()
    }
}
