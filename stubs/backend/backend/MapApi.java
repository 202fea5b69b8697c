/*
 * Part of the backend stand-in (see Backend): the map tab, the free listing and the address search (J20, J25, J26).
 */
package backend;

class MapApi {
    static void register(Backend backend) {
    }
}
