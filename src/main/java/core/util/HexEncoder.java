package core.util;

import java.util.Arrays;

/** Writes bytes and longs as lowercase hexadecimal characters. */
public final class HexEncoder {

    // [0, 256): high-nibble digit of each byte value; [256, 512): low-nibble digit
    public static final char[] HEX_PAIRS;
    static {
        char[] hexChars = new char[512];
        String pairs = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            hexChars[i] = pairs.charAt(i >>> 4);
            // i | 256 equals i + 256 because i < 256. For example, 0xa7 stores 'a' at 167 and '7'
            // at 423.
            hexChars[i | 256] = pairs.charAt(i & 0xf);
        }

        HEX_PAIRS = hexChars;
    }

    /**
     * Writes the given signed byte as 2 ASCII hexadecimal characters written back to back starting
     * at {@code dest[offset]}. High-order bits and sign bits are ignored.
     */
    public static void writeByteHex(byte b, char[] dest, int offset) {
        // Masking maps negative bytes into 0..255. For example, -1 becomes 255 and is written as
        // "ff".
        int i = 0xff & b;
        dest[offset] = HEX_PAIRS[i];
        dest[offset + 1] = HEX_PAIRS[i | 256]; // note we *add* 0x100!
    }

    /**
     * Writes the given signed long as 16 hexadecimal characters written back to back starting at
     * {@code dest[offset]}.
     */
    public static void writeLongHex(long l, char[] dest, int offset) {
        // Most significant byte first, so the text reads big-endian. dest needs 16 free chars from
        // offset. For example, -1L writes sixteen 'f'.
        writeByteHex((byte) (0xff & (l >> 56)), dest, offset);
        writeByteHex((byte) (0xff & (l >> 48)), dest, offset + 2);
        writeByteHex((byte) (0xff & (l >> 40)), dest, offset + 4);
        writeByteHex((byte) (0xff & (l >> 32)), dest, offset + 6);
        writeByteHex((byte) (0xff & (l >> 24)), dest, offset + 8);
        writeByteHex((byte) (0xff & (l >> 16)), dest, offset + 10);
        writeByteHex((byte) (0xff & (l >> 8)), dest, offset + 12);
        writeByteHex((byte) (0xff & l), dest, offset + 14);
    }

    public static final boolean[] IS_HEX_DIGIT;
    static {
        // Decode table is built here but not retained
        byte[] decodeArray = new byte[128];
        Arrays.fill(decodeArray, (byte) -1);
        String pairs = "0123456789abcdef";
        for (int i = 0; i < 16; i++) {
            char c = pairs.charAt(i);
            decodeArray[c] = (byte) i;
        }
        // Valid indices run from 0 to 0xfffe. Only '0'-'9' and lowercase 'a'-'f' are true, so
        // uppercase digits are false.
        boolean[] hexDigitArray = new boolean[0xffff];
        for (int i = 0; i < 0xffff; i++) {
            hexDigitArray[i] = ('0' <= i && i <= '9') || ('a' <= i && i <= 'f');
        }

        IS_HEX_DIGIT = hexDigitArray;
    }
}
