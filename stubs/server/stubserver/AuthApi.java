// Stand-in server: accounts, SMS codes and rich texts.
package stubserver;

class AuthApi {
    static void register(StubServer s) {
    }
}
