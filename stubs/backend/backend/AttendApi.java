/*
 * Part of the backend stand-in (see Backend): the attendance tab (J5-J7).
 */
package backend;

class AttendApi {
    static void register(Backend backend) {
    }
}
