/*
 * Adapts the project's lambda-based TextWatcher to Android's TextWatcher interface, passing each
 * callback's arguments through unchanged.
 */
package com.rensano.msh.ui.activit.person

import android.text.Editable
import com.rensano.msh.utils.TextWatcher

class TextWatcherDelegate(private val watcher:TextWatcher): android.text.TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The !! throws if Android passes null text.
        watcher.afterTextChanged.invoke(s!!)
    }

    override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {
        watcher.beforeTextChanged.invoke(s!!,start,count,after)
    }

    override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {
        watcher.onTextChanged.invoke(s!!,start,before,count)
    }

}
