// Stand-in for the MoPub SDK's configuration; only the members this project calls.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public final class SdkConfiguration {
    private final String adUnitId;
    private final MoPubLog.LogLevel logLevel;

    /**
     * Keeps only the ad unit and log level, while MoPub's class also holds mediation network
     * settings.
     */
    private SdkConfiguration(String adUnitId, MoPubLog.LogLevel logLevel) {
        this.adUnitId = adUnitId;
        this.logLevel = logLevel;
    }

    public static final class Builder {
        private final String adUnitId;
        private MoPubLog.LogLevel logLevel;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, logLevel);
        }
    }
}
