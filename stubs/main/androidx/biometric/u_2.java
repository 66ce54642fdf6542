// Stand-in for androidx.biometric.BiometricViewModel under its R8 name: what the prompt fragment reads.
package androidx.biometric;

public final class u_2 {
    public androidx.activity.x_2 d; // the app's callback
    public BiometricPrompt.PromptInfo e; // the prompt info
    public Object f; // the crypto object
    public String j; // the negative button's text, when overridden
    public boolean m; // awaiting the device credential's result
    public boolean o; // the prompt is to be delayed
}
