// Stand-in for Dynamic Trees' DTConfigs: the server config values the mod reads, settable by tests.
package com.dtteam.dynamictrees.config;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DTConfigs {
    public static final Server SERVER = new Server();

    private DTConfigs() {}

    public static final class Server {
        public final AtomicBoolean worldGen = new AtomicBoolean(true);

        private Server() {}
    }
}
