// Stand-in server: profile, team, sign-in and addresses.
package stubserver;

class PersonApi {
    static void register(StubServer s) {
    }
}
