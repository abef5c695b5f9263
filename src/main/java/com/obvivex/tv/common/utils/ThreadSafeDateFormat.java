package com.obvivex.tv.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gives each thread its own SimpleDateFormat built from pattern, locale and an optional time zone,
 * so one instance can be shared across threads. initialValue creates a thread's format on its
 * first format or parse call. Because formats are cached per thread, setTimeZone affects only
 * threads whose format has not yet been created.
 */
public class ThreadSafeDateFormat extends ThreadLocal {

	private Locale locale;

	private TimeZone timeZone;

	private String pattern;

	public ThreadSafeDateFormat(String pattern) {

		this(pattern, Locale.US);

	}

	public ThreadSafeDateFormat(String pattern, Locale locale) {

		this.pattern = pattern;

		this.locale = locale;

	}

	protected DateFormat createFormat() {

		DateFormat format = new SimpleDateFormat(pattern, locale);

		if (timeZone != null) {

			format.setTimeZone(timeZone);

		}

		return format;

	}

	public String format(Date date) {

		return ((DateFormat) get()).format(date);

	}

	@Override
	protected Object initialValue() {

		return createFormat();

	}

	public Date parse(String text) throws ParseException {

		return ((DateFormat) get()).parse(text);

	}

	public void setTimeZone(TimeZone timeZone) {

		this.timeZone = timeZone;

	}

}
