/*
 * Produces a new AppContainer built from the given Application each time it is invoked as a
 * no-argument function.
 */
package unnamed

import android.app.Application

/** lazy initializer (id 15) of ModulesManagerApplication.container. */
class AppStateInitializer(private val id: Int, private val application: Application) : () -> AppContainer {
    override fun invoke(): AppContainer = AppContainer(application)
}
