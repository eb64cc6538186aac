// Stand-in server: the shopping cart.
package stubserver;

class CartApi {
    static void register(StubServer s) {
    }
}
