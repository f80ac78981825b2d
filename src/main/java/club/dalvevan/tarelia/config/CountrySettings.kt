/*
 * An empty singleton with an injectable constructor and no state.
 */
package club.dalvevan.tarelia.config

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountrySettings @Inject constructor()
