// Stand-in server: orders, payment, refunds and the seller's back office.
package stubserver;

class OrderApi {
    static void register(StubServer s) {
    }
}
