// Stand-in for Firebase Cloud Messaging's RemoteMessage: a pushed message's data and notification.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?)
}
