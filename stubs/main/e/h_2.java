// Stand-in for androidx.appcompat.app.AppCompatActivity under its R8 name: a plain Activity whose field s
// (the fragment controller) holds in b the fragment host that the biometric prompt runs in.
package e;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.r_2;

public class h_2 extends Activity {
    public final Fragments s = new Fragments(new r_2(this));

    public static final class Fragments {
        public final r_2 b;

        Fragments(r_2 b) {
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
