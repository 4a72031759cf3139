package com.beldetia.radio.mobile.app.radio_unisba;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens shown in a BaseActivity's container; the activity reads the title and
 * toolbar need from here when the screen is started.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null when the fragment is detached or hosted by an activity that is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        // getActivity is null once the fragment is detached, which falls to the null return.
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    /**
     * Detaches the adapter's load-finish callback so it no longer calls back into this screen.
     */
    public void removeCallbackFinishLoad(ListAdapter<?, ?> adapter) {
        if (adapter != null) {
            // Passing null clears the listener; a null adapter is ignored.
            adapter.setOnLoadFinishState(null);
        }
    }

    /**
     * Title shown in the toolbar while this screen is on top.
     */
    public abstract String getFragmentTitle(Context context);

    public abstract void CallCallbackFinishLoadRemove();

    public abstract void deleteSelected(int position);

    /**
     * Defaults to true; VideoPlayerFragment returns false.
     */
    public boolean isMenuSearchVisible() {
        return true;
    }

    /**
     * Whether the activity's toolbar stays visible while this screen is on top.
     */
    public boolean isToolbarRequired() {
        return true;
    }
}
