import javax.microedition.lcdui.Image;

public class compPostion {

	int screenWidth = 0;
	int screenHeight = 0;

	public compPostion(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/* "PER" is a percent of the screen width, "ABS" the value itself */
	public int calcX(float value, String type) {
		return calc(value, type, screenWidth);
	}

	/* "PER" is a percent of the screen height, "ABS" the value itself */
	public int calcY(float value, String type) {
		return calc(value, type, screenHeight);
	}

	public int calcW(float value, String type) {
		return calc(value, type, screenWidth);
	}

	public int calcH(float value, String type) {
		return calc(value, type, screenHeight);
	}

	private int calc(float value, String type, int size) {
		if (type.equals("PER"))
			return (int) (value * size / 100);
		return (int) value;
	}

	/* Scales the whole of src to dstW x dstH, nearest pixel; smooth filtering is not done */
	public Image resize(Image src, int dstW, int dstH, boolean processAlpha, boolean smooth) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcData = new int[srcW * srcH];
		src.getRGB(srcData, 0, srcW, 0, 0, srcW, srcH);

		int[] dstData = new int[dstW * dstH];
		for (int y = 0; y < dstH; y++) {
			int srcRow = (y * srcH / dstH) * srcW;
			for (int x = 0; x < dstW; x++) {
				dstData[y * dstW + x] = srcData[srcRow + x * srcW / dstW];
			}
		}
		return Image.createRGBImage(dstData, dstW, dstH, processAlpha);
	}
}
