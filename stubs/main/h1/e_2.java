// Stand-in for kotlin.Unit under its R8 name: c is kotlin-stdlib's Unit.
package h1;

public final class e_2 {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
