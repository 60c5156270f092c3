/*
 * Wraps the enabled list and the selected preference in a SetLoginPreferencesPayload and has the
 * parser render it as JSON text; the parser defaults to ParserHolder's shared instance.
 */
package com.tormebex.login.preferences.parser

import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.login.preferences.model.SetLoginPreferencesPayload
import com.tormebex.parser.Parser
import com.tormebex.parser.ParserHolder

class LoginPreferencesSerializer(private val parser: Parser = ParserHolder.getParser()) {

    fun setLoginPreferencesToJSONString(enabled: ArrayList<LoginPreference>,
                                        selected: LoginPreference): String {
        val setLoginPreferencesPayload = SetLoginPreferencesPayload(enabled, selected)
        return parser.toJsonString(setLoginPreferencesPayload)
    }
}
