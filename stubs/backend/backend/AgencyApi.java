/*
 * Part of the backend stand-in (see Backend): the sosok tab and agency profiles (J11, J12, J15-J19, J23).
 */
package backend;

class AgencyApi {
    static void register(Backend backend) {
    }
}
