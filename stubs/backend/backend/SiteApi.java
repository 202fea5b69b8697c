/*
 * Part of the backend stand-in (see Backend): the site details, dispatch cancel and affiliation check (J38, J39).
 */
package backend;

class SiteApi {
    static void register(Backend backend) {
    }
}
