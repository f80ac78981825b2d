package club.dalvevan.tarelia.utils.logging

import android.util.Log
import club.dalvevan.tarelia.Constants
import timber.log.Timber

/** Passes INFO and above to the system log; VERBOSE and DEBUG are dropped. */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: Constants.applicationId, message)
    }
}
