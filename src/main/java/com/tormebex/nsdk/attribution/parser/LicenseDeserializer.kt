/*
 * Turns one JSON object into a License, requiring packageName and type and filling project,
 * organization and year with defaults when they are absent; LicenseParser registers it with Gson
 * so it runs for each list element.
 */
package com.tormebex.nsdk.attribution.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.model.LicenseType
import java.lang.reflect.Type

private const val KEY_LICENSE_PACKAGE = "packageName"
private const val KEY_LICENSE_PROJECT = "project"
private const val KEY_LICENSE_TYPE = "type"
private const val KEY_LICENSE_ORGANIZATION = "organization"
private const val KEY_LICENSE_YEAR = "year"

internal object LicenseDeserializer : JsonDeserializer<License> {

    override fun deserialize(
        json: JsonElement, type: Type, context: JsonDeserializationContext
    ): License = with(json.asJsonObject) {

        val packageName = readPackageName(this)
        // A missing project falls back to the package name, so
        // {"packageName":"io.realm","type":"apache"} yields project io.realm.
        val project = get(KEY_LICENSE_PROJECT)?.asString ?: readPackageName(this)
        // A missing key raises IllegalStateException through error(), while a value matching no
        // constant after upper-casing makes valueOf throw IllegalArgumentException.
        val licenseType = get(KEY_LICENSE_TYPE)?.asString?.toUpperCase()?.let { LicenseType.valueOf(it) }
            ?: error("'$KEY_LICENSE_TYPE' key does not exist")
        // Organization and year default to empty strings, keeping License fields non-null.
        val organization = get(KEY_LICENSE_ORGANIZATION)?.asString ?: ""
        val year = get(KEY_LICENSE_YEAR)?.asString ?: ""

        License(packageName, project, licenseType, organization, year)
    }

    private fun readPackageName(jsonObject: JsonObject) =
        jsonObject.get(KEY_LICENSE_PACKAGE)?.asString
            ?: error("'$KEY_LICENSE_PACKAGE' key does not exist")
}
