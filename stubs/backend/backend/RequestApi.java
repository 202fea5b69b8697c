/*
 * Part of the backend stand-in (see Backend): interview and manpower requests (J13, J14).
 */
package backend;

class RequestApi {
    static void register(Backend backend) {
    }
}
