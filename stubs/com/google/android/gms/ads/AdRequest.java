// Stand-in for AdMob's AdRequest: keeps the network extras it is built with.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private final Class<?> adapterClass;
    private final Bundle extras;

    private AdRequest(Builder builder) {
        adapterClass = builder.adapterClass;
        extras = builder.extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return adapterClass == this.adapterClass ? extras : null;
    }

    public static class Builder {
        private Class<?> adapterClass;
        private Bundle extras;

        /**
         * Keeps only the last adapter's bundle, where AdMob keeps one bundle per adapter class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.adapterClass = adapterClass;
            extras = networkExtras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
