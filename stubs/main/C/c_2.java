// Stand-in for androidx.biometric's platform injector under its R8 name: the context whose BiometricManager answers.
package C;

import android.content.Context;

public final class c_2 {
    public final Context context;
    public final int kind;

    public c_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
