package com.obvivex.common.player.utils;

/**
 * Unchecked wrapper for connection failures, so callers need not declare them.
 */
public class MyException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message is taken from the cause, as RuntimeException(Throwable) does.
	 */
	public MyException(Throwable cause) {
		super(cause);
	}

	public MyException(String message, Throwable cause) {
		super(message, cause);
	}
}
