package com.obvivex.tv.common.parse;

/**
 * 数据解析
 */
public class ParseHelper {

}
