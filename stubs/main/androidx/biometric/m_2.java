// Stand-in for androidx.biometric.BiometricFragment under its R8 name: shows the platform BiometricPrompt
// and relays its error, failure and success to the view model's callback.
package androidx.biometric;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.x_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.Executor;

public final class m_2 {
    public final Handler U = new Handler(Looper.getMainLooper());
    public u_2 V;
    AppCompatActivity activity;

    public void onAttach(AppCompatActivity activity) {
        this.activity = activity;
        V = new ViewModelProvider(activity).get(u_2.class);
    }

    public AppCompatActivity h() {
        return activity;
    }

    // whether the fragment asks for the device credential itself: below API 29 the platform prompt can't
    public boolean O() {
        return Build.VERSION.SDK_INT < 29 && x_2.q(V.e.kind);
    }

    public String m(int resId) {
        return activity.getString(resId);
    }

    public void Q() {
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        activity.startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(V.e.reason, null), 1);
    }

    /**
     * Authenticates with no crypto object even when the view model's f holds one, unlike androidx,
     * which passes a set crypto object to the platform prompt.
     */
    public void V() {
        Executor main = activity.getMainExecutor();
        x_2 callback = V.d;
        String cancel = V.j != null ? V.j : activity.getString(android.R.string.cancel);
        new BiometricPrompt.Builder(activity)
                .setTitle(V.e.reason)
                .setNegativeButton(cancel, main, (dialog, which) -> callback.u(cancel))
                .build()
                .authenticate(new CancellationSignal(), main, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        callback.u(errString);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.v();
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        callback.w(new androidx.biometric.BiometricPrompt.AuthenticationResult(result));
                    }
                });
    }
}
