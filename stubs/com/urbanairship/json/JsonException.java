// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the error a JSON parse raises.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
