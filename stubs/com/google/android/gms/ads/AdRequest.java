package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request, built by its builder: new AdRequest.Builder().build(). */
public class AdRequest {
    /** AdMob's error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
