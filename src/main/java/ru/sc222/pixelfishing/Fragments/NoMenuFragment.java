package ru.sc222.pixelfishing.Fragments;

import android.app.Fragment;

// shown in the fragment holder when every menu is closed: it has no view of its own
public class NoMenuFragment extends Fragment {
}
