/*
 * Contract of two parameterless void methods for implementers to fill in.
 */
package ge;

public interface k_2 {
    void a();

    void b();
}
