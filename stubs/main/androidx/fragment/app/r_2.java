// Stand-in for androidx.fragment.app.FragmentHostCallback under its R8 name: j is the activity's fragment manager.
package androidx.fragment.app;

public final class r_2 {
    public final G_2 j;

    public r_2(androidx.appcompat.app.AppCompatActivity activity) {
        j = new G_2(activity);
    }
}
