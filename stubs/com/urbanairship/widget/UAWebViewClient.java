// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a WebViewClient that runs the actions named in uairship://run-actions?name=value (or
// run-basic-actions) links, with the shown rich push message's id as metadata.
package com.urbanairship.widget;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

import java.util.LinkedHashMap;
import java.util.Map;

public class UAWebViewClient extends WebViewClient {

    /** Consumes uairship:// links (running their actions); other links are left to the WebView. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if (uri == null || !"uairship".equals(uri.getScheme())) {
            return false;
        }
        String host = uri.getHost();
        // Any loaded page can run actions here; the SDK's client first checks the page's URL
        // against its whitelist and injects its JavaScript bridge into pages, which this one never
        // does.
        if (UAirship.isFlying() && ("run-actions".equals(host) || "run-basic-actions".equals(host))) {
            Map<String, JsonValue> actions = new LinkedHashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                actions.put(name, "run-actions".equals(host) ? parse(value) : JsonValue.wrap(value));
            }
            Bundle metadata = new Bundle();
            if (view instanceof UAWebView && ((UAWebView) view).getCurrentMessage() != null) {
                metadata.putString(ActionArguments.RICH_PUSH_ID_METADATA,
                        ((UAWebView) view).getCurrentMessage().getMessageId());
            }
            UAirship.shared().getActionRegistry().runActions(actions, metadata);
        }
        return true;
    }

    private static JsonValue parse(String value) {
        try {
            return JsonValue.parseString(value);
        } catch (JsonException e) {
            return JsonValue.wrap(value);
        }
    }
}
