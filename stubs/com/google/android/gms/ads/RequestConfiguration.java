// Stand-in for com.google.android.gms:play-services-ads (not served here; ads are not rebuilt):
// a request configuration; the test device ids it is given are not kept.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {

    public static final class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
