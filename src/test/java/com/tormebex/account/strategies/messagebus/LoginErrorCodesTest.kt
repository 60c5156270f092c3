/*
 * Checks that every authentication code the page can send maps, through ErrorCodeMapper, to an
 * entry in loginErrorsMap whose title and message both name string resources. An unknown code is
 * added to cover the fallback.
 */
package com.tormebex.account.strategies.messagebus

import com.tormebex.account.currency.loginErrorsMap
import com.tormebex.util.ResourceResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The page's login error codes and the error dialogs the app has for them. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorCodesTest {

    /**
     * Listed as suffixes; each one gets the common "error.authentication." prefix.
     */
    private val pageCodes = listOf("credentials.bad", "credentials.invalid.characters", "self.excluded", "locked", "closed",
        "credentials.invalid.username", "credentials.invalid.password", "credentials.unsupported", "credentials.too.long",
        "oxi.error", "db.error", "temporary.password", "account.inactive", "account.closed", "account.suspended",
        "age.verification.suspended", "max.linked.accounts", "closedByPlayer", "timeout", "channel.blocked",
        "self.excluded.finished").map { "error.authentication.$it" }

    @Test
    fun everyCodeThePageSendsHasAnErrorDialogWithTheAppsTexts() {
        val app = RuntimeEnvironment.getApplication()
        val errors = loginErrorsMap()
        // "error.something.new" is no page code; it exercises the mapping of an unknown code.
        val mapped = (pageCodes + "error.something.new").map(ErrorCodeMapper::map)

        mapped.forEach { code ->
            val error = errors[code]
            assertNotNull(code, error)
            // resolveStringId gives 0 when no string resource has that name; the code is the
            // failure message.
            assertNotEquals(code, 0, ResourceResolver.resolveStringId(app, error!!.title))
            assertNotEquals(code, 0, ResourceResolver.resolveStringId(app, error.message))
        }
        // The unknown code maps to "20821".
        assertEquals("20821", mapped.last())
        // Grouping by code finds shared codes: only "20810" stands for more than one page code, so
        // any new or lost duplicate changes this list.
        assertEquals(listOf("20810"), mapped.groupBy { it }.filterValues { it.size > 1 }.keys.toList())
    }
}
