/*
 * Two int constants, 0 and 1, separating primary from secondary types.
 */
package app.di;

public class StatusCodes {

    public static final int TYPE_PRIMARY = 0x00;
    public static final int TYPE_SECONDARY = 0x01;

}
