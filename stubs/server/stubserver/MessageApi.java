// Stand-in server: system and order messages.
package stubserver;

class MessageApi {
    static void register(StubServer s) {
    }
}
