/*
 * Each broadcast launches a new rescan in the manager's viewModelScope, so onReceive returns at
 * once and the work ends with the view model; broadcasts in quick succession start overlapping
 * rescans.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** A package was added, replaced or removed: the installed modules are scanned again. */
class PackageChangeReceiver(private val manager: InstallManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        manager.viewModelScope.launch { ModuleRescanJob(manager, false, 0).runStages() }
    }
}
