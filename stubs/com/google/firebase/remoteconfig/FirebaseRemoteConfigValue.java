// Stand-in for Firebase Remote Config's value type.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
