/*
 * Holds app-wide fixed values for the database, network paging, date patterns, image upload sizes,
 * server URLs, cache file names, transition timings, package names, notification channels and
 * manifest keys. Everything is a compile-time constant except baseUrl, which can be reassigned at
 * runtime.
 */
package club.dalvevan.tarelia

@Suppress("PropertyName", "SpellCheckingInspection")
object Constants {

    /**
     * Database values
     */
    const val databaseName = "database"
    const val FIRST_LAUNCH_APP_KEY = "FIRST_LAUNCH_APP_KEY"

    /*
    * Retrofit values
    * */

    const val ERRORS_MESSAGE = "errors"
    const val NO_CONNECTIVITY_EXCEPTION = "NoConnectivityException"
    const val DISCOUNT_RESULT_TYPE = 3

    /**
    Backend api version
     */
    const val backendApiVersion = "1"
    const val authDelay = 30L

    /**
    Paging library values
     */
    const val NETWORK_PAGE_SIZE = 10
    const val STARTING_KEY = 1

    /**
     * Dates constants
     */
    const val defaultDateFormat = "dd.MM.yyyy"
    const val defaultTimeFormat = "HH:mm"
    const val defaultDateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    const val birthdayDateFormat = "dd MMMM yyyy"
    /**
     * minDate and preselectedDefaultDate below are written in this pattern, so they can be parsed
     * with it.
     */
    const val serverDateFormat = "yyyy-MM-dd"
    const val minDate = "1900-01-01"
    const val preselectedDefaultDate = "1970-01-01"
    const val orderFromValue: String = "android"
    /**
     * Same pattern string as defaultDateTimeFormat, kept as a separate constant.
     */
    const val orderDateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000, typed as Int. Multiplying it by a number of
     * days stays within Int range only up to 24 days (2,073,600,000).
     */
    const val DAYS_TO_MILLISECONDS = 86400_000

    /**
     * Images
     */
    const val userImageUploadHeight = 480
    const val userImageUploadWidth = 640

    /**
     * App reads this once while building the Dagger component, so a new value must be set before
     * App.onCreate for it to take effect.
     */
    var baseUrl = "https://api.example"

    const val DEV_URL = "https://staging.example/"
    /**
     * SUPPORT_URL is built from this constant at compile time, so it keeps this host even when
     * baseUrl is switched to another server.
     */
    const val PROD_URL = "https://api.example/"

    /**
     * Cache files
     */

    const val menuCacheFile = "cacheMenu"
    const val userImageCacheFile = "cacheUserImage.jpeg"

    /**
     * Common strings
     */

    const val emptyString = ""

    /**
     * Transition and keyboard timings
     */
    const val checkoutMapTransitionDuration = 400L
    const val screenSharedTransitionDuration = 400L
    const val restDetailsTransitionDuration = 350L
    const val hideKeyboardDelay = 0.2f
    const val showKeyboardDelay = 0.35f


    /**
     * Packages
     */

    const val applicationId = "tarelia"
    const val CHROME = "com.android.chrome"
    const val PACKAGE = "package:"


    /**
     * Notifications and store values
     */
    const val firebaseMessagesChannelId = "club.dalvevan.tarelia.notifications.channel"
    const val googlePlayAppUrl = "https://play.google.com/store/apps/details?id=club.dalvevan.tarelia"

    /**
     * Dialogs Tags
     */

    const val AUTH_DIALOG_TAG = "AuthDialog"

    /**
     * Places
     */
    const val API_KEY = "com.google.android.geo.API_KEY"

    const val POSTAL_CODE = "postal_code"

    /**
    Support
     */
    const val SUPPORT_URL = "${PROD_URL}site/v1/questions"
}
