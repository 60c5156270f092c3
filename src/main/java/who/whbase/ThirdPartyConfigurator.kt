/*
 * Tags crash reports and push messages with the account number, and skips both calls when it is
 * empty.
 */
package who.whbase

import com.crittercism.app.Crittercism
import com.tormebex.nsdk.push.airship.AirshipPushManager

fun configureCommonThirdPartyDependencies(accountNumber: String) {
    if (accountNumber.isEmpty()) return

    Crittercism.setUsername(accountNumber)
    AirshipPushManager.instance.setUserId(accountNumber)
}
