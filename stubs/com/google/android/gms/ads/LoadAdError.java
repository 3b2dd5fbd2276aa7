// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// the error every ad load of this stand-in ends in.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
