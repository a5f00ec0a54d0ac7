/*
 * Contract receiving either a page number or a start index and count.
 */
package ge;

public interface j_2 {

    void a(int page);

    void b(int start, int count);
}
