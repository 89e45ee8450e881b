// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// the error that its callbacks hand over.
package com.xiaomi.ad.mediation;

/**
 * SDK的错误: 错误码和错误信息
 */
public class MMAdError {
	public static final int	ERROR_INIT		= 1;	// 初始化失败
	public static final int	ERROR_NOT_INIT	= 2;	// 未初始化就加载
	public static final int	ERROR_RENDER	= 3;	// 没有可渲染的容器

	public int		errorCode;
	public String	errorMessage;

	public MMAdError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
	}
}
