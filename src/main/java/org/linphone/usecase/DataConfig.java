/*
 * Wraps a Config with two more settings, the rtp_latency flag and the rtp_test_duration count.
 * Only the Config is exposed, but all three fields count for equality and the hash.
 */
package org.linphone.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class DataConfig {
    private Config config;
    private boolean rtp_latency;
    private int rtp_test_duration;

    public final Config getConfig() {
        return config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataConfig)) return false;
        DataConfig other = (DataConfig) o;
        return Intrinsics.areEqual(config, other.config) &&
                rtp_latency == other.rtp_latency &&
                rtp_test_duration == other.rtp_test_duration;
    }

    @Override
    public int hashCode() {
        // The nested Config's own hash seeds the result. The flag (as 1 or 0) and then the
        // duration are folded in with a multiplier of 31.
        int result = config.hashCode();
        result = 31 * result + (rtp_latency ? 1 : 0);
        result = 31 * result + rtp_test_duration;
        return result;
    }

    @Override
    public String toString() {
        return "DataConfig(config=" + config + ", rtp_latency=" + rtp_latency + ", rtp_test_duration=" + rtp_test_duration + ")";
    }
}
