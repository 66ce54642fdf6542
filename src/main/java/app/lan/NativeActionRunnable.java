/*
 * Moves one JavaScript bridge request onto the UI thread and carries it out there, based on the
 * action type that NativeBridge assigns. Type 0 runs biometric authentication with the payload as
 * the reason. Type 1 opens the share chooser for the payload text. Type 2 passes the payload to
 * the haptic feedback helper. Any other value prints the payload as HTML. Biometric outcomes go
 * back to the page through ResultNotifier: from BiometricAuthCallback when the prompt finishes, or
 * at once as false when the device cannot authenticate.
 */
package app.lan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.activity.x_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.u_2;
import androidx.fragment.app.G_2;
import androidx.lifecycle.ViewModelProvider;

import app.util.FeedbackKt;

import com.brivinor.mobile.WebActivity;

public final class NativeActionRunnable implements Runnable {
    public final int actionType;
    public final NativeBridge bridge;
    public final String payload;

    public NativeActionRunnable(NativeBridge nativeBridge, String payload, int actionType) {
        this.actionType = actionType;
        this.bridge = nativeBridge;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                AppCompatActivity activity = bridge.activity;
                ResultNotifier resultNotifier = new ResultNotifier(bridge);
                r1.f.e(activity, "activity");
                String str = payload;
                r1.f.e(str, "reason");
                BiometricManager.DefaultInjector injector = new BiometricManager.DefaultInjector(activity);
                // canAuthenticate returns 0 when authentication is available for the given mask.
                // Any other value skips the prompt and reports false to the page at the end of
                // this case.
                if (new BiometricManager(injector).canAuthenticate(15) == 0) {
                    if (TextUtils.isEmpty("示例商店")) {
                        throw new IllegalArgumentException("Title must be set and non-empty.");
                    }
                    // The negative button text is a fixed non-empty literal, so the first check
                    // never throws. Only the path where x_2.q(15) is true throws, rejecting a
                    // negative button next to device credentials.
                    if (!x_2.q(15)) {
                        if (TextUtils.isEmpty("取消")) {
                            throw new IllegalArgumentException("Negative text must be set and non-empty.");
                        }
                    } else if (!TextUtils.isEmpty("取消")) {
                        throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                    }
                    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo(17, str);
                    BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(resultNotifier);
                    androidx.fragment.app.r_2 host =
                            (androidx.fragment.app.r_2) activity.s.b;
                    Object objJ = new ViewModelProvider(activity).get(u_2.class);
                    u_2 biometricViewModel = (u_2) objJ;
                    // The callback is placed on the activity-scoped view model before any fragment
                    // work, so it is in place before a prompt can be shown below.
                    biometricViewModel.d = biometricAuthCallback;
                    G_2 fragmentManager =
                            host.j;
                    // If there is no fragment manager, or K() reports true, the attempt is only
                    // logged and no result is sent to the page.
                    if (fragmentManager == null) {
                        Log.e(
                                "BiometricPromptCompat",
                                "Unable to start authentication. Client fragment manager was null."
                        );
                    } else if (fragmentManager.K()) {
                        Log.e(
                                "BiometricPromptCompat",
                                "Unable to start authentication. Called after onSaveInstanceState()."
                        );
                    } else {
                        // Reuses a fragment already registered under this tag, so repeated
                        // requests do not add a second one. Otherwise a new fragment is added
                        // under the same tag before it is used below.
                        androidx.biometric.m_2 biometricFragment =
                                (androidx.biometric.m_2) fragmentManager.A("androidx.biometric.BiometricFragment");
                        if (biometricFragment == null) {
                            biometricFragment = new androidx.biometric.m_2();
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                            transaction.e(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                            transaction.d(true);
                            fragmentManager.x(true);
                            fragmentManager.B();
                        }
                        AppCompatActivity clientActivity = biometricFragment.h();
                        // If the fragment has no activity, the prompt is not launched and nothing
                        // is reported to the page.
                        if (clientActivity == null) {
                            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        } else {
                            u_2 fragmentViewModel = biometricFragment.V;
                            fragmentViewModel.e = promptInfo;
                            if (Build.VERSION.SDK_INT < 30) {
                                fragmentViewModel.f = x_2.i();
                            } else {
                                fragmentViewModel.f = null;
                            }
                            if (biometricFragment.O()) {
                                String string = biometricFragment.m(2131820592);
                                fragmentViewModel.j = string;
                            } else {
                                fragmentViewModel.j = null;
                            }
                            // There are three launch paths. If O() holds and canAuthenticate with
                            // mask 255 fails, flag m is set and Q() runs. Otherwise, if flag o is
                            // set, an l_2 runnable is posted on handler U after 600 ms. Otherwise
                            // V() runs at once.
                            if (biometricFragment.O() && new BiometricManager(new BiometricManager.DefaultInjector(clientActivity)).canAuthenticate(255) != 0) {
                                fragmentViewModel.m = true;
                                biometricFragment.Q();
                            } else if (fragmentViewModel.o) {
                                biometricFragment.U.postDelayed(new androidx.biometric.l_2(biometricFragment), 600L);
                            } else {
                                biometricFragment.V();
                            }
                        }
                    }
                } else {
                    resultNotifier.invoke(Boolean.FALSE);
                }
                break;
            }
            case 1: {
                Context context = bridge.activity;
                r1.f.e(context, "context");
                String str2 = payload;
                r1.f.e(str2, "text");
                // A plain-text ACTION_SEND wrapped in a chooser. Because it starts from an
                // activity context, it needs no new-task flag.
                Intent i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.TEXT", str2);
                context.startActivity(Intent.createChooser(i, "分享"));
                break;
            }
            case 2: {
                FeedbackKt.showFeedback(bridge.activity, payload);
                break;
            }
            default:
                WebActivity activity = bridge.activity;
                r1.f.e(activity, "context");
                String str3 = payload;
                r1.f.e(str3, "html");
                // An off-screen WebView that is never attached to a layout. JavaScript stays off,
                // so scripts in the printed HTML do not run.
                WebView webView = new WebView(activity);
                webView.getSettings().setJavaScriptEnabled(false);
                PrintWebViewClient printWebViewClient = new PrintWebViewClient(activity, webView);
                webView.setWebViewClient(printWebViewClient);
                // Loads the inline data with a null base URL. The print job starts from
                // PrintWebViewClient.onPageFinished once this content has loaded.
                webView.loadDataWithBaseURL(null, str3, "text/html", "UTF-8", null);
                break;
        }
    }
}
