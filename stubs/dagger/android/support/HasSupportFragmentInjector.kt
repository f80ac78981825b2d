// Stand-in for dagger-android-support 2.23.2's interface in its androidx form: that jar predates
// AndroidX (its Fragment is android.support.v4's; Gradle would jetify it, Maven cannot).
package dagger.android.support

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector

interface HasSupportFragmentInjector {
    fun supportFragmentInjector(): AndroidInjector<Fragment>
}
