/*
 * Checks that the validator accepts one specific byte sequence with its own checksum, and rejects
 * a changed last byte or a checksum off by one.
 */
package ru.hse.miem.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

	static {
		// Loads once, when the class loads, before any test runs.
		System.loadLibrary("validator");
	}

	private static boolean check(String flagStr) {
		byte[] flag = ValidatorFrame.hexStringToByteArray(flagStr);
		return Validator.validateFlag(flag, Validator.checksum(flag));
	}

	@Test
	public void secretFlagPassesAndOthersFail() {
		assertTrue(check("4D49454D2D687365213A"));
		assertFalse(check("4D49454D2D687365213B"));
		byte[] flag = ValidatorFrame.hexStringToByteArray("4D49454D2D687365213A");
		// The flag is correct but the checksum is wrong, so this shows the checksum argument alone
		// can make validation fail.
		assertFalse(Validator.validateFlag(flag, Validator.checksum(flag) + 1));
	}
}
