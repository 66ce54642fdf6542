// Stand-in for androidx.biometric.BiometricPrompt.AuthenticationResult under its R8 name.
package androidx.biometric;

import android.hardware.biometrics.BiometricPrompt;

public final class p_2 {
    public final BiometricPrompt.AuthenticationResult result;

    public p_2(BiometricPrompt.AuthenticationResult result) {
        this.result = result;
    }
}
