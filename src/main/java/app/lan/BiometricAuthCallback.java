package app.lan;

import androidx.activity.x_2;
import androidx.biometric.BiometricPrompt;

public final class BiometricAuthCallback extends x_2 {
    public final ResultNotifier notifier;

    public BiometricAuthCallback(ResultNotifier resultNotifier) {
        this.notifier = resultNotifier;
    }

    @Override // androidx.activity.x_2
    public final void u(CharSequence charSequence) {
        r1.f.e(charSequence, "errString");
        this.notifier.invoke(Boolean.FALSE);
    }

    @Override // androidx.activity.x_2
    public final void v() {
        // a rejected attempt is not the result: the prompt stays open for another try
    }

    @Override // androidx.activity.x_2
    public final void w(BiometricPrompt.AuthenticationResult result) {
        r1.f.e(result, "result");
        this.notifier.invoke(Boolean.TRUE);
    }
}
