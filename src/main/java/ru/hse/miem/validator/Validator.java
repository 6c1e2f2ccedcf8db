/*
 * Declares two native methods for checking a flag, implemented in a native library.
 */
package ru.hse.miem.validator;

public class Validator {
	public static native boolean validateFlag(byte[] flag, long ck);
	public static native long checksum(byte[] flag);
}
