/*
 * Holds the server base address in a public, non-final static field.
 */
package com.cymeto.ilteoro;

public class ServerUrl {
    public static String domain = "https://dev.server.example";
}
