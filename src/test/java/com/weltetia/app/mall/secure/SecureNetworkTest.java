/*
 * Runs two background loaders against the stub server and waits for each to reach state 2. The
 * handshake must end with a key the stub recorded for one of its sessions, and the module config
 * must keep a loaded value.
 */
package com.weltetia.app.mall.secure;

import static com.weltetia.app.StubFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SecureNetworkTest {

    @Test
    public void handshakeEndsWithTheServersSessionKey() throws Exception {
        StubServer server = StubServer.start();
        SecureNetwork network = new SecureNetwork();
        network.start();
        // Waits for state 2 or more, then requires exactly 2, so a state beyond 2 also fails.
        assertTrue(until(() -> network.getState() >= 2));
        assertEquals(2, network.getState());
        boolean known = false;
        // The stub may hold several sessions, so any session whose sessionKey equals the client's
        // key passes.
        for (Map<String, Object> session : server.sessions.values()) {
            known |= network.getTrueKey().equals(session.get("sessionKey"));
        }
        assertTrue(known);
    }

    @Test
    public void moduleConfigStaysLoaded() throws Exception {
        StubServer.start();
        ModuleConfigLoader loader = new ModuleConfigLoader();
        loader.load();
        assertTrue(until(() -> loader.getState() >= 2));
        assertEquals(2, loader.getState());
        // The string "1" for applicationUpgrade must still be readable after loading ends.
        assertEquals("1", loader.getModules().getString("applicationUpgrade"));
    }
}
