/*
 * Stores and reads one string per name, using the name both as the private SharedPreferences file
 * and as the key inside it. apply writes in the background, and a missing value reads back as an
 * empty string.
 */
package apps.kalyan_satta_matka_king_fix_otc.helper;

import android.content.Context;
import android.content.SharedPreferences;

// Setting values in Pref
public class Pref {

    public static void setLoginPref(String value, String pref, Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(pref, Context.MODE_PRIVATE).edit();
        editor.putString(pref, value);
        editor.apply();
    }

    public static String getLoginPref(String pref, Context context){
        SharedPreferences prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
        return prefs.getString(pref, "");
    }
}
