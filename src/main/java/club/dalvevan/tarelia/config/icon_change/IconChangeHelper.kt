/*
 * Applies a launcher alias chosen in the default shared preferences by enabling it, disabling the
 * previously applied alias and recording the choice as applied. Later calls with the same choice
 * do nothing.
 */
package club.dalvevan.tarelia.config.icon_change

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton

/** Enabling another launcher alias may close a running app: call init() only in background. */
@Singleton
class IconChangeHelper @Inject constructor(private val context: Context) {

    companion object {
        const val CHOSEN_ICON_KEY = "CHOSEN_ICON_KEY"
        const val APPLIED_ICON_KEY = "APPLIED_ICON_KEY"
    }

    fun init() {
        @Suppress("DEPRECATION")
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // With no choice saved, there is nothing to apply.
        val chosen = preferences.getString(CHOSEN_ICON_KEY, null) ?: return
        val applied = preferences.getString(APPLIED_ICON_KEY, null)
        // The chosen alias is already in place, so the package manager is left alone.
        if (chosen == applied) return
        // Enabling the new alias before disabling the old one means the two are never both
        // disabled at once.
        setAlias(chosen, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        applied?.let { setAlias(it, PackageManager.COMPONENT_ENABLED_STATE_DISABLED) }
        preferences.edit().putString(APPLIED_ICON_KEY, chosen).apply()
    }

    /**
     * The alias class is the package name plus the saved name, for example "IconDark" becomes
     * "<package>.IconDark".
     */
    private fun setAlias(name: String, state: Int) = context.packageManager.setComponentEnabledSetting(
        ComponentName(context, "${context.packageName}.$name"), state, PackageManager.DONT_KILL_APP
    )
}
