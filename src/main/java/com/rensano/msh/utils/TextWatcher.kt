/*
 * Bundles three text-change callbacks, each a no-op by default, so callers set only the ones they
 * need.
 */
package com.rensano.msh.utils

import android.text.Editable

/**
 * A plain holder; it does not implement Android's TextWatcher interface itself.
 */
class TextWatcher(
    var beforeTextChanged: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit = { text, start, before, count -> },
    var onTextChanged: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit = { text, start, before, count -> },
    var afterTextChanged: (edit: Editable) -> Unit = {}
)
