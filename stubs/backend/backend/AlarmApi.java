/*
 * Part of the backend stand-in (see Backend): alarms, push settings, the site, memo and pay pages (J24, J3, J8-J10).
 */
package backend;

class AlarmApi {
    static void register(Backend backend) {
    }
}
