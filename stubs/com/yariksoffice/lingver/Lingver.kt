// Stand-in for com.yariksoffice:lingver, which no registry here serves.
package com.yariksoffice.lingver

import android.app.Application
import android.content.res.Configuration
import java.util.Locale

object Lingver {

    /** Makes [language] the default Locale and the language of the app's resources. */
    @Suppress("DEPRECATION")
    fun init(application: Application, language: String) {
        val locale = Locale(language).also { Locale.setDefault(it) }
        val resources = application.resources
        resources.updateConfiguration(Configuration(resources.configuration).apply { setLocale(locale) }, resources.displayMetrics)
    }
}
