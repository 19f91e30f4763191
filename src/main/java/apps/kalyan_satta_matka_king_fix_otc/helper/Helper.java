/*
 * Static helpers for the app's screens: routing a link string to a dialer, SMS, WhatsApp, mail or
 * browser intent, checking for a Wi-Fi or mobile connection, hashing text to hex MD5, shortening
 * counts with k and m suffixes, wiring a toolbar and formatting today's date. actionLink reads a
 * prefix and hands the rest to one of the private intent builders, falling back to openLink for
 * plain URLs. openLink itself tries a chain of launch targets and shows a toast once every attempt
 * fails. The methods share no state, so they can be called in any order.
 */
package apps.kalyan_satta_matka_king_fix_otc.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import apps.kalyan_satta_matka_king_fix_otc.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Helper {


    /**
     * Picks a launch strategy by substring: video links try the dedicated app first, store links
     * any handler, and everything else a styled custom tab. Each branch falls back to less
     * specific intents, and a null link shows a toast instead of throwing.
     */
    public static void openLink(String s, Context context){
        if (s == null) {
            Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
            return;
        }

        if (s.contains("youtube.com") || s.contains("youtu.be")){
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
            youtubeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            youtubeIntent.setPackage("com.google.android.youtube");
            try{
                // Throws when the named package is not installed, which sends control to the
                // browser selector below.
                context.startActivity(youtubeIntent);
            } catch (Exception e) {
                // The selector limits the chooser to apps in the browser category, while the data
                // URI tells the chosen browser what to open.
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                intent.setData(Uri.parse(s));
                try{
                    context.startActivity(intent);
                }catch (Exception e2){
                    // Last resort: an unrestricted view intent that any app claiming the URI may
                    // handle.
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    try{
                        context.startActivity(intentBrowser);
                    }catch (Exception e3){
                        Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }else  if (s.contains("play.google.com/store/apps/") || s.contains("play.google.com")){
            try{
                // No package is set, so the system picks whichever app handles the URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
            } catch (Exception e) {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                intent.setData(Uri.parse(s));
                try{
                    context.startActivity(intent);
                }catch (Exception e2){
                    Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    try{
                        context.startActivity(intentBrowser);
                    }catch (Exception e3){
                        Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }else{
            try
            {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));
                builder.setShowTitle(true);
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = builder.build();
                // Pinning the package makes the launch throw when that browser is absent, which
                // falls through to the plain view intent in the catch.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(context, Uri.parse(s));
            }
            catch (Exception e){
                Uri httpUri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, httpUri);

                try{
                    context.startActivity(intent);
                }catch (Exception e2){
                    Toast.makeText(context, "Error Link Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Takes the text between the first and second colon, so "call:12345" dials 12345. A value with
     * further colons is cut at the next one, and a prefix with nothing after it makes index 1 out
     * of range. s must be non-null, since startsWith runs before openLink's null check.
     */
    public static void actionLink(String s, Activity activity){
        if (s.startsWith("call:")){
            callTo(s.split(":")[1], activity);
        }else if (s.startsWith("sms:")){
            smsTo(s.split(":")[1], activity);
        }else if (s.startsWith("msg:")){
            whatsAppTo(s.split(":")[1], activity);
        }else if (s.startsWith("mail:")){
            mailTo(s.split(":")[1], activity);
        }else{
            openLink(s, activity);
        }
    }

    private static void whatsAppTo(String no, Activity activity){
        // The number goes into the query string as given, with no URL encoding, alongside a fixed
        // greeting text.
        String url = "https://api.whatsapp.com/send?phone="+ no +"&text=Hey...";

        // creating new intent with intent action view
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // setting data on intent
        intent.setData(Uri.parse(url));

        // after setting uri we are calling start activity method to launch intent.
        try{
            activity.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(activity, "WhatsApp Failed : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private static void smsTo(String no, Activity activity){
        Uri uri = Uri.parse("smsto:" + no);
        // ACTION_SENDTO with an smsto URI limits handlers to messaging apps, and the empty
        // sms_body leaves the message blank.
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", "");
        try {
            activity.startActivity(it);
        } catch (Exception e) {
            Toast.makeText(activity, "SMS failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private static void callTo(String no, Activity activity){
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // presses call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + no));
        try {
            activity.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "Call failed...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public static void mailTo(String email, Activity activity){
        //need this to prompts email client only
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The bare mailto URI limits handlers to mail apps, while the recipient travels in
        // EXTRA_EMAIL as a one-element array.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        try {
            activity.startActivity(emailIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "Mail failed...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. No active network, a missing
     * ConnectivityManager or any other type, such as Ethernet, gives false.
     */
    public static boolean checkConnection(Context context) {
        boolean wifiAva = false, mobileAva = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiAva = true;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobileAva = true;
                }
            }
        }

        return wifiAva || mobileAva;
    }

    /**
     * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex characters, or
     * null if the platform lacks MD5.
     */
    public static String ms(String s){
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(s.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                // Masking with 0xFF turns a negative byte into 0 to 255, and ORing with 0x100
                // forces three hex digits. substring(1, 3) then keeps the last two, so byte 0x0A
                // becomes "0a" rather than "a".
                hexString.append(Integer.toHexString(0xFF & aHash | 0x100).substring(1, 3));
            }
            digest = hexString.toString();
        } catch (NoSuchAlgorithmException ignored) {

        }
        return digest;
    }

    /**
     * Shortens a whole-number string: strictly above a million it uses an m suffix, strictly above
     * a thousand a k suffix, otherwise the integer itself. Fraction digits are truncated, not
     * rounded. Input that parseInt rejects, including null, is returned unchanged.
     */
    public static String counter(String number){
        try{
            // Parsed through int, so values beyond int range throw and fall to the catch. Float
            // then keeps about seven significant digits.
            float n = Integer.parseInt(number);

            float n2 = n / 1000000 ;
            if (Math.abs(n2) > 1){

                // Example 1234567: n2 is 1.234567 and number1 is "1.234567 m". The fraction
                // "234567 m" is cut to "23", and the last character of number1 is appended, giving
                // "1.23m".
                String number1 = n2 + " m" ;
                String[] str = number1.split("\\.");
                String str2 = str[1];
                if (str2.length() >= 2){
                    str2 = str2.substring(0, 2);
                }
                number = str[0] + "." + str2 +  number1.charAt(number1.length() -1);

            }else {
                n2 = n / 1000 ;
                if (Math.abs(n2) > 1){

                    String number1 = n2 + " k" ;
                    String[] str = number1.split("\\.");
                    String str2 = str[1];
                    // Cutting to two characters can keep the space before the suffix: 2500 gives
                    // fraction "5 k", cut to "5 ", so the result is "2.5 k". With 1234 the result
                    // is "1.23k".
                    if (str2.length() >= 2){
                        str2 = str2.substring(0, 2);
                    }
                    number = str[0] + "." + str2 +  number1.charAt(number1.length() -1);

                }else {
                    // For example 999 gives "999.0", and the part before the point is the plain
                    // integer "999".
                    String nn = String.valueOf(n) ;
                    nn = nn.split("\\.")[0];
                    number = nn;
                }
            }
        }catch (Exception e){}

        return number;
    }

    public static void setTools(String title, Activity activity){
        // The activity's layout must contain views with ids tool_back and tool_title, or these
        // lookups return null and the calls below throw.
        ImageView toolBack = activity.findViewById(R.id.tool_back);
        toolBack.setOnClickListener(view -> activity.finish());

        TextView toolTitle = activity.findViewById(R.id.tool_title);
        toolTitle.setText(title);
    }


    @SuppressLint("SimpleDateFormat")
    public static String getDate(){
        // Uses the default locale and time zone, giving eight digits: a four-digit year, then a
        // two-digit month and a two-digit day.
        String timeStamp = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        return timeStamp;
    }
}
