// Stand-in for androidx.fragment.app.BackStackRecord under its R8 name: a transaction that adds fragments.
package androidx.fragment.app;

import androidx.biometric.m_2;

import java.util.ArrayList;

public final class a_2 {
    final G_2 manager;
    final ArrayList<Runnable> ops = new ArrayList<>();

    public a_2(G_2 manager) {
        this.manager = manager;
    }

    public void e(int containerId, m_2 fragment, String tag, int op) {
        ops.add(() -> {
            manager.added.put(tag, fragment);
            fragment.onAttach(manager.activity);
        });
    }

    /**
     * Ignores allowStateLoss; the real commit throws once state is saved.
     */
    public void d(boolean allowStateLoss) {
        manager.pending.addAll(ops);
    }
}
