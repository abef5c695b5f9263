package com.obvivex.tv.entities;

/**
 * Carries one search request made of a word, a column type and an integer input type, set either
 * by the constructor or by the setters.
 */
public class SearchParam {
	private String searchWord;
	private String columnType;
	private int inputType;

	public SearchParam() {
	}

	/**
	 * The third argument is stored as inputType; nothing here checks its range or gives its values
	 * a meaning.
	 */
	public SearchParam(String sw, String ct, int IsNumeric) {
		this.searchWord = sw;
		this.columnType = ct;
		this.inputType = IsNumeric;
	}

	public String getColumnType() {
		return columnType;
	}

	public int getInputType() {
		return inputType;
	}

	public String getSearchWord() {
		return searchWord;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}

}
