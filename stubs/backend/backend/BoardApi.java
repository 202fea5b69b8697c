/*
 * Part of the backend stand-in (see Backend): my page: specialties, licences, customer centre, inquiries, notices (J31-J36).
 */
package backend;

class BoardApi {
    static void register(Backend backend) {
    }
}
