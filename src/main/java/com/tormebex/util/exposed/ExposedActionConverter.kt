/*
 * Maps a NavigationTarget to an ExposedAction of a fixed action type whose target is the base URL.
 * An empty target, or a URL that fails validation, yields only the base URL. A valid URL is
 * appended as a form-encoded url query parameter.
 */
package com.tormebex.util.exposed

import com.tormebex.util.converter.Converter
import com.tormebex.util.holders.Validator
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import com.tormebex.util.model.navigation.NavigationTarget
import java.net.URLEncoder

class ExposedActionConverter(
    private val urlValidator: Validator<String>,
    private val baseUrl: String,
    private val actionType: ActionType
) : Converter<NavigationTarget, ExposedAction> {

    override fun create(target: NavigationTarget): ExposedAction {
        val actionTarget = when (target) {
            is NavigationTarget.Empty -> baseUrl
            is NavigationTarget.Url -> {
                if (urlValidator.validate(target.targetUrl)) {
                    baseUrl + QUERY_URL + URLEncoder.encode(target.targetUrl, "UTF-8")
                } else {
                    baseUrl
                }
            }
        }
        return ExposedAction.Builder.create().setType(actionType).setTarget(actionTarget).build()
    }

    companion object {
        private const val QUERY_URL = "?url="
    }
}
