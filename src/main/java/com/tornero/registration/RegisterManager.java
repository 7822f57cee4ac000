/*
 * Holds one process-wide static flag for the lite version, false by default.
 */
package com.tornero.registration;

public class RegisterManager {
	
	public static boolean isLiteVersion= false;
}
