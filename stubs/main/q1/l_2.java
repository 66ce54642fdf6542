// Stand-in for kotlin.jvm.functions.Function1 under its R8 name.
package q1;

public interface l_2 {
    Object e(Object value);
}
