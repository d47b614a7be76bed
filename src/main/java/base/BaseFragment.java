package base;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the four tab pages that MainActivity shows.
 */
public class BaseFragment extends Fragment {
}
