// Stand-in for kotlin.coroutines.Continuation under its R8 name: the continuation type the step classes pass on.
package j1;

public interface d_2 {
}
