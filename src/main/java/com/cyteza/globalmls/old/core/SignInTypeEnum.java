package com.cyteza.globalmls.old.core;

/**
 * Enumerates the three different SignIn modes.
 * 
 * They should be in use when managing the normal, Facebook and Google+
 * Sign in modes.
 */
public enum SignInTypeEnum {
	/**
	 * Ordinals are persisted as the sign-in mode, so constant order must stay fixed.
	 */
	NORMAL,
	FACEBOOK,
	GOOGLE_PLUS,
}
