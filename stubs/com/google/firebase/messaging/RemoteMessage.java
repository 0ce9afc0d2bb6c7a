// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessaging for why): the message extras,
// read like the real class (data = extras other than the "google."/"gcm."/"from" keys; notification = "gcm.n.*").
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public String getFrom() { return bundle.getString("from"); }

    /**
     * Builds a fresh map on each call, whereas the Firebase class builds its map once and returns
     * that same map afterwards.
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        return bundle.getString("gcm.n.title") != null || bundle.getString("gcm.n.body") != null ? new Notification(bundle) : null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;

        Notification(Bundle bundle) {
            title = bundle.getString("gcm.n.title");
            body = bundle.getString("gcm.n.body");
            imageUrl = bundle.getString("gcm.n.image");
        }

        public String getTitle() { return title; }
        public String getBody() { return body; }
        public android.net.Uri getImageUrl() { return imageUrl != null ? android.net.Uri.parse(imageUrl) : null; }
    }
}
