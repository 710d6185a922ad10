/*
 * Resizes a landscape target frame so content with the portrait frame's aspect ratio is centred in
 * it. adjustFitScreenFrame letterboxes, so the content fits and bars fill the rest.
 * adjustFullScreenFrame fills, so the content covers the target and overflows one axis with a
 * negative offset. Both work on plain CGRect value holders, and toStringWithRect formats one for
 * logging.
 */
package com.pelvador.vhalllive.common;

/**
 * windowview尺寸调整工具类，
 * 调整在满足竖屏充满，横屏有黑边；或者横屏充满竖屏有黑边
 */
public class CGRectUtil {
	
	/**
	 * Mutable rectangle with public float fields; the adjust methods may change x and y of the
	 * landWindowFrame they receive.
	 */
	public static class CGRect{
		public float x;
		public float y;
		public float width;
		public float height;
		
		public CGRect(float x, float y, float width, float height){
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}

	/*
	 * 属性格式转换 CGRect->string 利于log打印
	 */
	public static String toStringWithRect(CGRect rect) {
		return "X:" + rect.x + " Y:" + rect.y + " Width:" + rect.width
				+ " Height:" + rect.height;
	}

	/*
	 * 获得横屏要和竖屏一对一，竖屏填满的windowFrame
	 */
	public static CGRect adjustFitScreenFrame(CGRect windowFrame,
			CGRect landWindowFrame) {
		// A zero-width or zero-height target would make the rates infinite, so an all-zero rect is
		// returned instead.
		if (landWindowFrame.width == 0 || landWindowFrame.height == 0) {
			landWindowFrame = new CGRect(0.f, 0f, 0f, 0f);
			return landWindowFrame;
		}

		// widthRate > heightRate means the portrait frame is relatively wider than the landscape frame.
		float widthRate = windowFrame.width / landWindowFrame.width;
		float heightRate = windowFrame.height / landWindowFrame.height;

		float width = 0f;
		float height = 0f;
		// Example: window 1280x720 and target 1920x1200 give rates 0.667 and 0.6, so width is
		// 1920, height is 720*1.5=1080, and y is (1200-1080)/2=60.
		if (widthRate > heightRate) {
			// 竖屏充满横屏有黑边
			width = landWindowFrame.width;

			height = windowFrame.height * (landWindowFrame.width / windowFrame.width);
			landWindowFrame = new CGRect(0f, -(height - landWindowFrame.height) / 2,
					width, height);
		} else if (widthRate < heightRate) {
			// 横屏充满竖屏有黑边
			width = windowFrame.width * (landWindowFrame.height / windowFrame.height);
			height = landWindowFrame.height;
			landWindowFrame = new CGRect(-(width - landWindowFrame.width) / 2, 0f,
					width, height);
		} else {
			// 竖屏与横屏一样
			landWindowFrame.x = 0f;
			landWindowFrame.y = 0f;
		}

		return landWindowFrame;
	}

	/**
	 * 获得横屏要和竖屏一对一，横屏填满的windowFrame
	 * 
	 * @param windowFrame
	 *            竖屏的frame
	 * @param landWindowFrame
	 *            横屏的frame
	 * @return 调整后的frame
	 */
	public static CGRect adjustFullScreenFrame(CGRect windowFrame,
			CGRect landWindowFrame) {
		if (landWindowFrame.width == 0 || landWindowFrame.height == 0) {
			landWindowFrame = new CGRect(0.f, 0f, 0f, 0f);
			return landWindowFrame;
		}

		float widthRate = windowFrame.width / landWindowFrame.width;
		float heightRate = windowFrame.height / landWindowFrame.height;

		float width = 0f;
		float height = 0f;
		// Same case test as the fit method, but it scales to the target height so the width
		// overflows; 1280x720 into 1920x1200 gives width 2133.3 and x=-106.7.
		if (widthRate > heightRate) {
			width = windowFrame.width * (landWindowFrame.height / windowFrame.height);
			height = landWindowFrame.height;
			landWindowFrame = new CGRect(-(width - landWindowFrame.width) / 2, 0f,
					width, height);

		} else if (widthRate < heightRate) {

			width = landWindowFrame.width;
			height = (landWindowFrame.width / windowFrame.width) * windowFrame.height;
			landWindowFrame = new CGRect(0f, -(height - landWindowFrame.height) / 2,
					width, height);
		} else {
			// 竖屏与横屏一样
			landWindowFrame.x = 0f;
			landWindowFrame.y = 0f;
		}

		return landWindowFrame;
	}
}
