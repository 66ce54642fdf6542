// Stand-in for androidx.biometric.BiometricPrompt.AuthenticationCallback under its R8 name, with the
// static helpers R8 merged into it. The prompt itself is the platform's.
package androidx.activity;

import android.hardware.biometrics.BiometricManager;

public abstract class x_2 {
    public abstract void u(CharSequence errString);

    public abstract void v();

    public abstract void w(androidx.biometric.BiometricPrompt.AuthenticationResult result);

    // whether the authenticators allow the device credential (PIN, pattern, password)
    public static boolean q(int authenticators) {
        return (authenticators & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
    }

    // the crypto object for prompts below API 30: the platform prompt here runs without one
    public static Object i() {
        return null;
    }
}
