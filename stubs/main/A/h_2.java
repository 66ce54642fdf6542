// Stand-in for androidx.biometric.BiometricPrompt.PromptInfo under its R8 name: the prompt's kind and reason.
package A;

public final class h_2 {
    public final int kind;
    public final String reason;

    public h_2(int kind, String reason) {
        this.kind = kind;
        this.reason = reason;
    }
}
