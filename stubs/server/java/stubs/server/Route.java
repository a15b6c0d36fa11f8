// Stand-in server part (HTTP backends of the app): one answer of the HTTP stand-in.
package stubs.server;

/** A String is sent as-is (JSON), byte[] raw, {@link HttpStub.Res} with its status, anything else as fastjson JSON. */
public interface Route {
    Object answer(Req q) throws Exception;
}
