/*
 * Sets up process-wide services when the app starts, and supplies the Dagger injectors and the
 * Coil image loader. onCreate builds the Dagger component, injects this object's fields, then
 * publishes the component and the icon set through companion properties, so code that is not
 * injected can still reach them. The class also observes the process lifecycle, so icon change
 * handling runs each time the whole app leaves the foreground.
 */
package club.dalvevan.tarelia

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import club.dalvevan.tarelia.config.CountrySettings
import club.dalvevan.tarelia.config.GeneralIcons
import club.dalvevan.tarelia.config.UIConfigHelper
import club.dalvevan.tarelia.config.icon_change.IconChangeHelper
import club.dalvevan.tarelia.di.components.AppComponent
import club.dalvevan.tarelia.di.components.DaggerAppComponent
import club.dalvevan.tarelia.utils.logging.ReleaseTree
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.eatery.lib.view.AnimationIcon
import com.google.android.libraries.places.api.Places
import com.yariksoffice.lingver.Lingver
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class App : Application(), HasActivityInjector, HasSupportFragmentInjector, LifecycleObserver, ImageLoaderFactory {

    /**
     * Both are assigned in onCreate and throw UninitializedPropertyAccessException if read before
     * it has set them.
     */
    companion object {
        lateinit var appComponent: AppComponent
        lateinit var generalIcons: GeneralIcons
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var generalIconsApp: GeneralIcons

    @Inject
    lateinit var iconChangeHelper: IconChangeHelper

    @Inject
    lateinit var countrySettings: CountrySettings

    @Inject
    lateinit var uiConfigHelper: UIConfigHelper

    /**
     * ProcessLifecycleOwner sends ON_STOP once the last visible activity stops, so this runs once
     * per trip to the background, not once per activity. It uses the fields injected in onCreate,
     * which always runs first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        iconChangeHelper.init()
        Timber.i("App is in background")
    }

    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Only the language part of the default locale is passed, so en_US becomes en and the
        // region is dropped.
        val langTag = Locale.getDefault().language

        Lingver.init(this, langTag)

        Timber.plant(ReleaseTree())

        // Constants.baseUrl is read only here; changing it later does not reach the component that
        // is already built.
        appComponent = DaggerAppComponent
            .builder()
            .context(this)
            .url(Constants.baseUrl)
            .build()

        // Must come after the component is built and before any of the injected fields below are
        // used.
        appComponent.inject(this)

        // Prevents the Places client from being initialized twice. The key comes from the manifest
        // meta-data entry named by Constants.API_KEY.
        if (!Places.isInitialized()) {
            val ai = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            val apiKey = ai.metaData[Constants.API_KEY].toString()

            Places.initialize(applicationContext, apiKey)
        }

        generalIconsApp.onCreate()
        // The icons' onCreate runs before the set is published, so code reading the companion
        // property only ever sees a set that has been created.
        generalIcons = generalIconsApp

        AnimationIcon.setDefaultColorsMap(
            hashMapOf(
                "Accent" to R.color.colorIconAccent,
                "AccentContent" to R.color.accentContent,
                "Background" to R.color.background,
                "Text" to R.color.text
            )
        )
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return dispatchingAndroidInjector
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    /**
     * Coil calls this to build its single shared loader. The memory cache may use up to a quarter
     * of the app's available memory. The disk cache may use up to half of the free disk space and
     * lives in image_cache under the app cache directory, which the system may clear.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.5)
                    .build()
            }
            .build()
    }
}
