// Stand-in for the Places SDK, which no registry here serves; Google's Places server is not rebuilt.
package com.google.android.libraries.places.api

import android.content.Context

object Places {

    var apiKey: String? = null
        private set

    fun isInitialized() = apiKey != null

    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
