/*
 * Declares an empty class; its instances hold no data.
 */
package com.cymeto.ilteoro;

public class MapData {
}
