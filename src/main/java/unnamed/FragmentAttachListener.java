/*
 * Forwards each fragment-attach callback to the host fragment's onAttachFragment, passing along
 * the fragment that was just attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements FragmentAttachCallback {
    public final Fragment host;

    public FragmentAttachListener(Fragment host) {
        this.host = host;
    }

    @Override
    public final void onFragmentAttached(Fragment attachedFragment) {
        host.onAttachFragment(attachedFragment);
    }
}
