/*
 * Stores the application in a global holder, then starts cryptographer setup on a background
 * coroutine. The function returns before crypto initialization finishes.
 */
package who.whcasino.config.login

import android.app.Application

import com.tormebex.crypto.CryptographerSetup
import com.tormebex.crypto.injectors.cryptographerInitializer
import com.tormebex.util.services.ApplicationHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun setupLoginAndRegistration(application: Application) {
    // Set synchronously, before the coroutine starts.
    ApplicationHolder.setApplication(application)
    // The scope is not kept, so the job can't be awaited or cancelled. Code running right after
    // this call can't rely on crypto being ready.
    CoroutineScope(Dispatchers.Default).launch {
        CryptographerSetup.init(
            cryptographerInitializer(application.baseContext)
        )
    }
}
