// Stand-in for Google Mobile Ads' AdRequest (AdMob): an empty request; ERROR_CODE_NO_FILL is the code
// every load of this stand-in answers with.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
