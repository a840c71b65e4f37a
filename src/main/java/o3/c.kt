package o3

import android.text.SpannableString
import android.text.Spanned

/** Span helper. */
object c {
    /** [text] with [span] over the whole of it. */
    fun a(text: CharSequence, span: Any): CharSequence =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
