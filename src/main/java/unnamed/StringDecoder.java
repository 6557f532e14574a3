/*
 * decode ignores both its data and its key and always returns an empty string.
 */
package unnamed;

/**
 * Stand-in: the app's strings are hidden behind this call, and this stand-in decodes nothing.
 * Every hidden string comes out empty.
 */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
