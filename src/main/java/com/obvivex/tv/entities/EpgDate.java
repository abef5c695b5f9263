package com.obvivex.tv.entities;

/**
 * Plain holder of three strings: a week, a display date and a date parameter.
 */
public class EpgDate {
		public String week;
		public String date;
		public String dateParam;
}
