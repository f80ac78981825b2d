/*
 * Turns four named colour resources into resolved colour ints, kept in a map that stays empty
 * until onCreate runs.
 */
package club.dalvevan.tarelia.config

import android.content.Context
import club.dalvevan.tarelia.R
import javax.inject.Inject
import javax.inject.Singleton

/** The current theme's icon colours, read through App.generalIcons. */
@Singleton
class GeneralIcons @Inject constructor(private val context: Context) {

    var colors: Map<String, Int> = emptyMap()
        private set

    /**
     * Replaces the whole map, so each call resolves the same four keys again.
     */
    fun onCreate() {
        colors = mapOf(
            "Accent" to R.color.colorIconAccent,
            "AccentContent" to R.color.accentContent,
            "Background" to R.color.background,
            "Text" to R.color.text
        ).mapValues { context.getColor(it.value) }
    }
}
