// Stand-in for androidx.biometric.BiometricPrompt's prompt info (the prompt's kind and reason) and
// authentication result (the platform's result).
package androidx.biometric;

public final class BiometricPrompt {
    public static final class PromptInfo {
        public final int kind;
        public final String reason;

        public PromptInfo(int kind, String reason) {
            this.kind = kind;
            this.reason = reason;
        }
    }

    public static final class AuthenticationResult {
        public final android.hardware.biometrics.BiometricPrompt.AuthenticationResult result;

        public AuthenticationResult(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
            this.result = result;
        }
    }
}
