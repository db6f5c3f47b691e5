/*
 * Turns a request for a remote config entry of a given class into a flow backed by
 * ConfigRepository. Param carries the key, whether the value is needed before login, a force flag
 * and a schedule. execute wraps the param, the target class and this use case in a
 * RemoteConfigInfo block and hands it to FlowAwait.flow to get the SourceFlow.
 */
package app.config.usecase;

import app.support.FlowAwait;

import configdata.ConfigRepository;

import flows.SourceFlow;

import jvmsupport.Intrinsics;

public final class GetConfigUseCase {

    public final ConfigRepository configRepository;

    public static final class Param {

        public final String key;

        public final boolean beforeLogin;

        public final boolean force;

        public final long schedule;

        /**
         * defaults is a bit mask: bit 2 resets beforeLogin to false and bit 8 replaces schedule
         * with 259200000. For example, defaults = 10 applies both, while 0 keeps both arguments as
         * passed.
         */
        public Param(String key, boolean beforeLogin, long schedule, int defaults) {
            super();
            // Each set bit of the mask replaces its argument with the default value.
            boolean resolvedBeforeLogin = (defaults & 2) != 0 ? false : beforeLogin;
            long resolvedSchedule = (defaults & 8) != 0 ? 259200000L : schedule;
            this.key = key;
            this.beforeLogin = resolvedBeforeLogin;
            // force is false for every Param built here, whatever the mask holds.
            this.force = false;
            this.schedule = resolvedSchedule;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof GetConfigUseCase.Param)) {
                return false;
            }
            GetConfigUseCase.Param other = (GetConfigUseCase.Param)object;
            if (!Intrinsics.areEqual(this.key, other.key)) {
                return false;
            }
            if (this.beforeLogin != other.beforeLogin) {
                return false;
            }
            if (this.force != other.force) {
                return false;
            }
            return this.schedule == other.schedule;
        }

        @Override
        public final int hashCode() {
            // Booleans map to 1231 or 1237 as in Boolean.hashCode, and the long schedule folds its
            // high and low 32 bits together as in Long.hashCode, so Params that are equal also
            // hash equally.
            int result = ((this.key.hashCode() * 31 + (this.beforeLogin ? 1231 : 1237)) * 31 + (this.force ? 1231 : 1237)) * 31;
            long schedule = this.schedule;
            return result + (int) (schedule ^ schedule >>> 32);
        }

        @Override
        public final String toString() {
            return "Param(key=" + this.key + ", beforeLogin=" + this.beforeLogin + ", force=" + this.force + ", schedule=" + this.schedule + ")";
        }
    }
    public GetConfigUseCase(ConfigRepository configRepository) {
        super();
        // A null repository fails here, at construction, instead of later when a flow runs.
        Intrinsics.checkNotNullParameter("configRepository", configRepository);
        this.configRepository = configRepository;
    }

    public final SourceFlow execute(Param param, Class cls) {
        // Each call builds a new RemoteConfigInfo, so each returned flow carries its own param and
        // class.
        RemoteConfigInfo remoteConfigInfo = new RemoteConfigInfo(null, cls, param, this);
        return FlowAwait.flow(remoteConfigInfo);
    }
}
