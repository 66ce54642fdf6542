// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain Activity whose field s (the fragment
// controller, under its R8 name) holds in b the fragment host that the biometric prompt runs in.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.r_2;

public class AppCompatActivity extends Activity {
    public final FragmentController s = new FragmentController(new r_2(this));

    public static final class FragmentController {
        public final r_2 b;

        FragmentController(r_2 b) {
            this.b = b;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        s.b.j.stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        s.b.j.stateSaved = true;
    }
}
