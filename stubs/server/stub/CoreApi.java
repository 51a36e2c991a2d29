/*
 * Stand-in for the mall API's session and configuration functions (gw.mall.example/client.action):
 * logout ends the session's sign-in, serverConfig answers the switches kept in stubs/data/core.json.
 */
package stub;

import org.json.JSONObject;

public final class CoreApi {

    public static void register(StubServer s) {
        // "0" when the session was signed in; "1" tells the app its cookies no longer hold a sign-in
        s.function("logout", r -> new JSONObject().put("code", s.session(r).remove("user") != null ? "0" : "1"));
        s.function("serverConfig", r -> new JSONObject(StubServer.data("core.json")).put("code", "0"));
    }
}
