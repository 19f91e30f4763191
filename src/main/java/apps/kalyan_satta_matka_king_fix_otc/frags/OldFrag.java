/*
 * Inflates the fragment_old layout and returns it, with no data loading or view logic.
 */
package apps.kalyan_satta_matka_king_fix_otc.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import apps.kalyan_satta_matka_king_fix_otc.R;

public class OldFrag extends Fragment {


    /**
     * Holds the inflated view; nothing else reads it here.
     */
    View layout;
    public OldFrag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_old, container,
                false);

        return layout;
    }
}
