/*
 * Declares the singleton Dagger graph that injects App. The builder binds a Context and a String
 * URL as instances available to the graph.
 */
package club.dalvevan.tarelia.di.components

import android.content.Context
import club.dalvevan.tarelia.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class])
interface AppComponent {

    fun inject(app: App)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun url(url: String): Builder

        fun build(): AppComponent
    }
}
