/*
 * Holds contact and policy values that other code fills in and other code reads.
 */
package apps.kalyan_satta_matka_king_fix_otc.api;

public class Keys {

    /**
     * ResultFrag reads the length of call and whatsapp when it builds its view, so both must be
     * set before then.
     */
    public static String call;
    public static String whatsapp;
    public static String privacy;

}
