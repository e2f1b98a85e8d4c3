package com.valrerel.app.util;

/**
 * 字符串工具：isEmpty 与 StringUtil 相同
 */
public class StringUtils extends StringUtil
{
}
