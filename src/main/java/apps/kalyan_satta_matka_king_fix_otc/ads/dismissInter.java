/*
 * Callback that Admob runs when an ad flow ends.
 */
package apps.kalyan_satta_matka_king_fix_otc.ads;

public interface dismissInter {
    void onDismiss();
}
