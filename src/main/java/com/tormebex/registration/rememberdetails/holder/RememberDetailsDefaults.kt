/*
 * Holds a process-wide, replaceable default for the remember-details texts; it starts empty.
 */
package com.tormebex.registration.rememberdetails.holder

import com.tormebex.registration.rememberdetails.RememberDetailsTranslations

object RememberDetailsDefaults {
    @JvmField var empty: RememberDetailsTranslations = RememberDetailsTranslations.EMPTY
}
