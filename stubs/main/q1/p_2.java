// Stand-in for kotlin.jvm.functions.Function2 under its R8 name.
package q1;

public interface p_2 {
    Object d(Object first, Object second);
}
