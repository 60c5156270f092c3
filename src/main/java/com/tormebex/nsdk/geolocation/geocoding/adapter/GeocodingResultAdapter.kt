/*
 * Reads a geocoding JSON reply as a stream and keeps only the top-level status and a country code.
 * The country code comes from any address component whose types array contains "country". Any
 * parsing failure is turned into an IOException.
 */
package com.tormebex.nsdk.geolocation.geocoding.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.tormebex.nsdk.geolocation.geocoding.GeocodingResponse

import java.io.IOException

class GeocodingResultAdapter : TypeAdapter<GeocodingResponse>() {

    /**
     * curl --location --request GET 'https://maps.googleapis.com/maps/api/geocode/json?language=en&latlng=55.0,3.5&key=YOUR_API_KEY'
     * extract short_name with type country from json response like:
     *      {"results":[
     *              {"address_components": [
     *                      { "long_name": "France", "short_name": "FR", "types": ["country", "political"]
     *      }. */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): GeocodingResponse {
        // Any exception thrown inside, such as an IllegalStateException when a field has a
        // different JSON shape than expected, is wrapped as an IOException by the catch below.
        try {
            val response = GeocodingResponse()

            reader.beginObject()
            while (reader.hasNext()) {
                // Every key except status and results is skipped whole, including nested values.
                when (reader.nextName()) {
                    "status" -> response.status = reader.nextString()
                    "results" -> {
                        // With an empty or missing results array, countryCode is never assigned
                        // and stays null.
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            // Each result starts with no code, so a result without a country
                            // component yields null.
                            var countryCode : String? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "address_components" -> {
                                        reader.beginArray()
                                        // Resets the code for each address_components array, so
                                        // only components from this array can set it.
                                        countryCode = null
                                        while (reader.hasNext()) {
                                            reader.beginObject()
                                            // shortName is per component, so one component's name
                                            // cannot reach the next component's match.
                                            var shortName: String? = null
                                            while (reader.hasNext()) {
                                                var type = reader.nextName()
                                                when (type) {
                                                    "short_name" -> shortName = reader.nextString()
                                                    "types" -> {
                                                        reader.beginArray()
                                                        while (reader.hasNext()) {
                                                            // The match uses shortName as read so far. For
                                                            // {"short_name":"FR","types":["country","political"]}
                                                            // this gives "FR", but if "types" comes before
                                                            // "short_name" in the object, shortName is still
                                                            // null at this point.
                                                            if ("country" == reader.nextString()) {
                                                                countryCode = shortName
                                                            }
                                                        }
                                                        reader.endArray()
                                                    }
                                                    else -> reader.skipValue()
                                                }
                                            }
                                            reader.endObject()
                                        }
                                        reader.endArray()
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // This runs after every result, so the value from the last result in
                            // the array is what the response keeps.
                            response.countryCode = countryCode
                        }
                        reader.endArray()
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return response
        } catch (e: Exception) {
            throw IOException(e)
        }
    }

    /**
     * Serializing a response writes nothing; this adapter is only used for reading replies.
     */
    override fun write(writer: JsonWriter, value: GeocodingResponse) {}
}
