// Stand-in for androidx.biometric's delayed show-prompt runnable under its R8 name.
package androidx.biometric;

public final class l_2 implements Runnable {
    public final m_2 fragment;

    public l_2(m_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.V();
    }
}
