/*
 * Robolectric tests of the running App. They cover the component, the theme colours it passes to
 * AnimationIcon, the Places key and the Dagger injectors. They also check the image loader caches,
 * log filtering and the launcher-alias switch. The alias switch is tested both when the app goes
 * to the background and when IconChangeHelper.init is called directly. The tests share the default
 * preferences and Timber's global tree list.
 */
package club.dalvevan.tarelia

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED as DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED as ENABLED
import android.preference.PreferenceManager
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.startup.InitializationProvider
import club.dalvevan.tarelia.config.icon_change.IconChangeHelper.Companion.APPLIED_ICON_KEY
import club.dalvevan.tarelia.config.icon_change.IconChangeHelper.Companion.CHOSEN_ICON_KEY
import com.eatery.lib.view.AnimationIcon
import com.google.android.libraries.places.api.Places
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Timber's tree list is static, so it is cleared after each test.
     */
    @After
    fun uprootTrees() = Timber.uprootAll()

    /**
     * Reads the enabled state of an alias under the app's package, for example "IconB" gives
     * "club.dalvevan.tarelia.IconB".
     */
    private fun alias(name: String) =
        app.packageManager.getComponentEnabledSetting(ComponentName(app, "club.dalvevan.tarelia.$name"))

    /**
     * commit() writes synchronously, so the helper sees the choice at once.
     */
    private fun choose(name: String) = preferences.edit().putString(CHOSEN_ICON_KEY, name).commit()

    /**
     * Collects (priority, message) pairs logged under the tag "tarelia".
     */
    private fun logs() = ShadowLog.getLogsForTag("tarelia").map { it.type to it.msg }

    @Test
    fun start() {
        assertNotNull(App.appComponent)
        val names = listOf("Accent", "AccentContent", "Background", "Text")
        // The ARGB longs become Ints, so 0xFFE65100 turns negative because the alpha byte sets the
        // sign bit.
        val colors = listOf(0xFFE65100, 0xFFFFFFFF, 0xFFFAFAFA, 0xFF212121).map { it.toInt() }
        assertEquals(names.zip(colors).toMap(), App.generalIcons.colors)
        // AnimationIcon receives the resource ids, not the resolved colours.
        assertEquals(names.zip(listOf(R.color.colorIconAccent, R.color.accentContent, R.color.background, R.color.text)).toMap(), AnimationIcon.defaultColors)
        assertEquals("YOUR_PLACES_API_KEY", Places.apiKey)
    }

    @Test
    fun injectors() {
        assertSame(app.dispatchingAndroidInjector, app.activityInjector())
        assertSame(app.fragmentInjector, app.supportFragmentInjector())
        // Injecting a type that has no bound injector factory throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { app.activityInjector().inject(Activity()) }
        assertThrows(IllegalArgumentException::class.java) { app.supportFragmentInjector().inject(Fragment()) }
    }

    @Test
    fun imageLoader() {
        val loader = app.newImageLoader()
        assertEquals(File(app.cacheDir, "image_cache"), loader.diskCache!!.directory.toFile())
        assertNotNull(loader.memoryCache)
    }

    @Test
    fun releaseTree() {
        Timber.i("shown")
        Timber.d("hidden")
        // Only the INFO entry reaches the log; the DEBUG one is filtered out.
        assertEquals(listOf(Log.INFO to "shown"), logs())
    }

    @Test
    fun backgroundAppliesChosenIcon() {
        choose("IconDark")
        // Registers androidx-startup's provider so its initializers run as they would at launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "club.dalvevan.tarelia.androidx-startup")
        // Taking the only activity through stop leaves the process with nothing visible.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
        // The process lifecycle reports going to the background only after a short delay, so the
        // main looper is advanced by a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(ENABLED, alias("IconDark"))
        assertTrue(Log.INFO to "App is in background" in logs())
    }

    @Test
    fun iconChangeOnlyOnNewChoice() {
        val helper = app.iconChangeHelper
        helper.init()
        // With nothing chosen, init returns early and records nothing.
        assertFalse(preferences.contains(APPLIED_ICON_KEY))
        // The repeated IconB choice equals the applied key, so the third call changes nothing.
        for (name in listOf("IconA", "IconB", "IconB")) { choose(name); helper.init() }
        // Switching from IconA to IconB disabled IconA and enabled IconB.
        assertEquals(listOf(DISABLED, ENABLED), listOf(alias("IconA"), alias("IconB")))
    }
}
