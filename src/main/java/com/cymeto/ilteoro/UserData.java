/*
 * Static, process-wide state shared by every screen: lookup lists, the current user's index, token
 * and selected account, and counters kept as strings. Every field is mutable and starts empty,
 * except alarm_count at "0". UserBirthRefActivity sends user_idx from here, so it is "" until
 * something assigns it.
 */
package com.cymeto.ilteoro;

import java.util.ArrayList;

public class UserData {
    public static ArrayList<SidoData> sidoData = new ArrayList<>();
    public static ArrayList<GugunData> gugunData = new ArrayList<>();
    public static ArrayList<MapBunyaData> bunyaData = new ArrayList<>();

    public static ArrayList<AccountDataList> arr_account = new ArrayList<>();

    public static String user_idx = "";
    public static String user_token = "";
    public static String select_account_idx = "";

    public static String attend_count = "";
    public static String attend_state = "";
    public static String alarm_count = "0";

    public static String comp_idx = "";
    public static String comp_gubun = "";
}
