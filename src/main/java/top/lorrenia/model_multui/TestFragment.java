package top.lorrenia.model_multui;

import androidx.fragment.app.Fragment;

/**
 * Placeholder for tab positions outside 0..4 (none is used).
 */
public class TestFragment extends Fragment {
}
