/*
 * Attaches a new OldFrag to the main activity's content view synchronously with commitNow, then
 * checks that its inflated root view is a FrameLayout.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import apps.kalyan_satta_matka_king_fix_otc.frags.OldFrag;

import org.junit.Test;

public class OldFragTest extends AppTest {

    @Test
    public void inflatesItsLayout() {
        OldFrag old = new OldFrag();
        startMain().getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        assertTrue(old.getView() instanceof FrameLayout);
    }
}
