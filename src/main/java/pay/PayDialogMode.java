/*
 * Enumerates exactly two dialog modes: FULL and NONE.
 */
package pay;

public enum  PayDialogMode {
    FULL, NONE, ;
}
