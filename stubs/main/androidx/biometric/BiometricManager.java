// Stand-in for androidx.biometric.BiometricManager, built on its injector: hands on to the platform's
// BiometricManager of the injector's context.
package androidx.biometric;

import android.content.Context;

public final class BiometricManager {
    final DefaultInjector injector;

    public BiometricManager(DefaultInjector injector) {
        this.injector = injector;
    }

    public int canAuthenticate(int authenticators) {
        return injector.context.getSystemService(android.hardware.biometrics.BiometricManager.class)
                .canAuthenticate(authenticators);
    }

    public static final class DefaultInjector {
        final Context context;

        public DefaultInjector(Context context) {
            this.context = context;
        }
    }
}
