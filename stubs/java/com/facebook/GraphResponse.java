// Stand-in for the Facebook SDK's Graph API response: handed to GraphJSONObjectCallback beside the
// JSON object; the app reads nothing from it.
package com.facebook;

public final class GraphResponse {

    GraphResponse() {
    }
}
