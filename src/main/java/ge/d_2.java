/*
 * Contract of three parameterless void methods for implementers to supply.
 */
package ge;

public interface d_2 {
    void a();

    void b();

    void c();
}
