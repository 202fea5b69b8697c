/*
 * Part of the backend stand-in (see Backend): my page: profile, photo, info, phone, bank account (J4, J27-J30, J33).
 */
package backend;

class MyPageApi {
    static void register(Backend backend) {
    }
}
