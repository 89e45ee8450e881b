// Stand-in for the host ad SDK's ECAdError (com.ec.union.ad.sdk), which loads this plug-in and
// can't be had here: the error that a plug-in hands to the host's listener.
package com.ec.union.ad.sdk.platform;

/**
 * 广告错误: 错误码和错误信息
 */
public class ECAdError {
	private int		mCode		= -1;
	private String	mMessage;

	public ECAdError(String message) {
		mMessage = message;
	}

	public ECAdError(int code, String message) {
		mCode = code;
		mMessage = message;
	}

	public int getCode() {
		return mCode;
	}

	public String getMessage() {
		return mMessage;
	}

	@Override
	public String toString() {
		return "ECAdError{code=" + mCode + ", message=" + mMessage + "}";
	}
}
