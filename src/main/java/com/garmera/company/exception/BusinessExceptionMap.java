/*
 * Builds, once at class initialisation, a table from business error codes to messages read from
 * the exception_business_code string array, and serves lookups from it. The code constants are
 * compile-time String constants, so reading them alone does not trigger that loading; calling
 * getStringValue does.
 */
package com.garmera.company.exception;

import com.garmera.company.R;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.utils.ResourceUtils;

import java.util.LinkedHashMap;

public class BusinessExceptionMap {
	public static final String EMIAL_TYPE_ERROR = "-200";
	public static final String EMIAL_REGISTERED_ERROR = "-201";
	public static final String EMIAL_UNKNOWN_ERROR = "-202";
	public static final String PHONE_TYPE_ERROR = "-203";
	public static final String PHONE_REGISTERED_ERROR = "-204";
	public static final String PHONE_UNKNOWN_ERROR = "-205";
	public static final String CODE_INCORRECT_ERROR = "-206";
	public static final String CODE_INVALID_ERROR = "-207";

	public static final String ACCOUNT_INVALID_ERROR = "-208";
	public static final String ACCOUNT_UNFIND_ERROR = "-209";
	public static final String ACCOUNT_PWD_ERROR = "-210";
	public static final String SECURITY_ERROR = "-211";
	public static final String EMIAL_SEND_ERROR = "-212";
	public static final String SMS_SEND_ERROR = "-213";
	public static final String BUSINESS_REQUEST_ERROR = "-214";
	public static final String SERVICE_ERROR = "-215";
	public static final String OLD_PWD_ERROR = "-216";

	/**
	 * LinkedHashMap keeps insertion order, -200 first; it is filled only in the static block and
	 * not changed afterward.
	 */
	private static LinkedHashMap<String,String> errorMap = new LinkedHashMap<String,String>();
	static {
		String[] errorMessage = ResourceUtils.getStringArray(BaseApplication.getApp(),R.array.exception_business_code);

		// 错误码从 -200 起依次对应资源数组中的提示
		for (int i = Integer.parseInt(EMIAL_TYPE_ERROR);i > Integer.parseInt(OLD_PWD_ERROR);i--){
			// Index is the distance from -200, so -203 reads errorMessage[3]; i runs from -200 to
			// -215, so the array needs at least 16 entries, or initialisation throws and the class
			// becomes unusable.
			errorMap.put(String.valueOf(i),errorMessage[Math.abs(i - Integer.parseInt(EMIAL_TYPE_ERROR))]);
		}
	}


	/**
	 * Plain map lookup: returns null for any code not loaded, such as the BaseException codes like
	 * "1004".
	 */
	public static String getStringValue(String code) {
		return errorMap.get(code);
	}
}
