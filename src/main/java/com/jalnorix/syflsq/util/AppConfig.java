/*
 * Holds the server base URL, which the static block assigns when the class loads.
 */
package com.jalnorix.syflsq.util;

import com.jalnorix.bbs.config.BaseConfig;

public class AppConfig extends BaseConfig {

	public static String baseUrl = "";

	static {
		baseUrl = "http://ka.api.gamehub.example/v1.0";
	}
}
