// Stand-in for the MoPub SDK's logging levels; only the members this project calls.
package com.mopub.common.logging;

public final class MoPubLog {
    private MoPubLog() {
    }

    public enum LogLevel {
        INFO
    }
}
