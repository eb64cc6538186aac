// Stand-in server: wallet, recharge, records, rewards, withdrawals, rebates and bank cards.
package stubserver;

class WalletApi {
    static void register(StubServer s) {
    }
}
