/*
 * Canvas for a single-product in-app purchase, drawn as a background, a two-frame buy button and a
 * two-frame back button, plus a sliding banner that opens it. initPaymentAPI creates an
 * NPayManager, registers this object as its listener, requests product data and restores stored
 * purchases. The productDataReceived and purchaseCompleted callbacks then update the
 * PurchaseStore, and a purchase that arrives before the restore finishes is parked in
 * pendingPurchase. A successful purchase of productIds[0] sets the paid flag, saves PurchaseStatus
 * to purchaseDB and adds credits. setScreenSize must run before initScreen, which lays out the
 * buttons.
 */
import com.nokia.payment.NPayException;
import com.nokia.payment.NPayListener;
import com.nokia.payment.NPayManager;
import com.nokia.payment.ProductData;
import com.nokia.payment.PurchaseData;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.game.Sprite;

public class NIAP extends Canvas implements NPayListener, CommandListener {

	/**
	 * Holds the one product id; setProductIds and pointerReleased copy id into it.
	 */
	final String[] productIds = new String[1];
	String responseString;
	private StringItem creditsItem;
	private PurchaseStore purchaseStore = null;
	NPayManager paymentManager;
	private boolean enableFileLog = false;
	/**
	 * Only the most recent early purchase is kept; it is replayed once the restore callback runs.
	 */
	private PurchaseData pendingPurchase = null;
	private boolean initCompleted = false;
	private Alert alert;
	private boolean renderRequested = false;
	private compPostion cp = null;
	
	final String imagePath = "/images/";
	int startX, startY, endY, X, Y;
	int screenWidth;
	int screenHeight;
	int bannerH, bannerW, Xoff, Yoff;
	int speedRate;
	/**
	 * Banner directions used by doMovement: down slides toward endY, up slides back toward startY.
	 */
	final int up = 1, down = 0;
	Image banner;
	int State = down;
	private int count;
	
	int bgX, bgY, bgW, bgH,
	butX, butY, butW, butH,
	backX, backY, backW, backH;
	
	Image bg = null;
	Sprite buySprite = null, backSprite = null;
	
	boolean InAppPurchase = false;
	
	/**
	 * Values written to purchaseDB as text; readStatus treats only PURCHASED (0) as paid.
	 */
	final int PURCHASED = 0, NOTPURCHASED = 1;
	int PurchaseStatus = NOTPURCHASED;
	
	PurchaseDB purchaseDB = new PurchaseDB();
	
	String id = "1199295";
	
	public NIAP(){
		
	}
	/**
	 * cp is built from screenWidth and screenHeight, so setScreenSize must come first.
	 */
	public void initScreen() {
		cp = new compPostion(screenWidth,screenHeight);
		readImage();
	}
	public void readImage()
	{
		try {
			
			// Layout is given as percentages of the screen through cp; the back button is square
			// because backH copies backW.
			bgX = cp.calcX(5, "PER");
			bgY = cp.calcY(25, "PER");
			bgW = cp.calcW(90, "PER");
			bgH = cp.calcH(50, "PER");
						
			butX = cp.calcX(65, "PER");
			butY = cp.calcY(60, "PER");
			butW = cp.calcW(25, "PER");
			butH = cp.calcH(15, "PER");
			
			backX = cp.calcX(85, "PER");
			backY = cp.calcY(3, "PER");
			backW = cp.calcW(10, "PER");
			backH = backW;
			
			bg = Image.createImage(imagePath+"addbg"+".png");
			bg = resizeImage("BgImage",bg, bgW,bgH);
			
			Image img = null;
			img = Image.createImage(imagePath+"buy"+".png");
			// Resized to two button widths, then cut into two frames of butW by butH: frame 0 is
			// the normal look and frame 1 the pressed look. The arrow image is cut the same way.
			img = resizeImage("BgImage", img, butW*2,butH);
			buySprite = new Sprite(img, butW, butH);
			img = null;
			img = Image.createImage(imagePath+"arrow"+".png");
			img = resizeImage("BgImage", img, backW*2,backH);
			backSprite = new Sprite(img, backW, backH);
			img = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	private Image resizeImage(String name, Image srcImage, int dstW, int dstH) {
		Image dstImage = null;

		if (srcImage.getWidth() >= dstW && srcImage.getHeight() >= dstH) {
			dstImage = cp.resize(srcImage, dstW, dstH, true,false);
		} else {
			System.out
					.println("ERROR in ResizeImage. Wrong Destination Width & Height in "
							+ name);
			dstImage = cp.resize(srcImage, dstW, dstH, true,false);
		}
		return dstImage;
	}
	/**
	 * Merges render requests: while one is pending, further calls return at once. The helper
	 * thread waits 500 ms before rendering, so several callbacks inside that window cause one
	 * render.
	 */
	private void requestRender(String reason) {
		if (renderRequested) {

			return;
		}
		renderRequested = true;
		(new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				renderProductCatalog();
				renderRequested = false;

			}
		})).start();
	}

	/**
	 * The listener is set before any request so that every callback reaches this object. When the
	 * payment app is missing, installation is requested and no product data is asked for.
	 * initCompleted is only set inside the restore callback.
	 */
	public void initPaymentAPI() throws NPayException {
		purchaseStore = new PurchaseStore("NIAP");
		// Create an NPayManager object
		paymentManager = new NPayManager(BublexIAPV10.midlet);

		// attach a NPayListener instance to the NPayManager object
		paymentManager.setNPayListener(this);

		// Checks whether the NPay App is installed in the device.
		if (!paymentManager.isNPayAvailable()) {
			askForMidletInstallation();
			return;
		}

		setProductIds();
		try {
			// get details
			paymentManager.getProductData(productIds);
			purchaseStore
					.restorePurchasesFromRecordStore(new Runnable() {
						public void run() {
					
							initCompleted = true;

							if (pendingPurchase != null) {
								handlePurchase(pendingPurchase);
							}
							requestRender("purchases restored");
						}
					});

		}

		catch (NPayException e) {
			e.printStackTrace();
		}

	}

	public void init() {

		X = startX;
		Y = startY;
	}

	public void setScreenSize(int screenW, int screenH) {
		screenWidth = screenW;
		screenHeight = screenH;
	}

	/**
	 * Moving down adds speedRate until the next step would pass endY, then snaps to endY; with
	 * startY 0, endY 50 and speedRate 20, Y goes 20, 40, 50. Moving up subtracts while Y >=
	 * startY, so Y can end up to speedRate below startY.
	 */
	public void doMovement() {

		switch (State) {
		case down:
			if (Y <= endY - speedRate) {
				Y += speedRate;
			} else {
				Y = endY;
			}
			break;
		case up:
			count = 0;
			if (Y >= startY)
				Y -= speedRate;
			break;
		}
	}

	public void reset() {
		Y = startY;
		State = down;
		count = 0;
	}

	public void doPaint(Graphics g) {
		g.drawImage(banner, X, Y, Graphics.TOP | Graphics.LEFT);
	}

	public void doPaintHover(Graphics g) {
		g.setColor(0xff0000);
		g.drawRoundRect(X - 5, Y - 5, banner.getWidth() + 10, banner
				.getHeight() + 10, 5, 5);
	}

	/**
	 * A tap inside the banner starts the payment setup and switches paint to the purchase screen.
	 */
	public void pointerReleash(int x, int y) {
		if (press(x, y, X, Y, bannerW, bannerH)) {
			
			try {
				initPaymentAPI();
			} catch (NPayException e) {
				e.printStackTrace();
			}
			InAppPurchase = true;
		}
	}

	/**
	 * Uses strict bounds, so edge pixels miss: with X 10 and W 20, only x from 11 to 29 hits.
	 */
	public boolean press(int XpValue, int YpValue, int X, int Y, int W, int H) {
		if (XpValue > X && XpValue < X + W && YpValue > Y && YpValue < Y + H) {
			return true;
		}

		return false;
	}

	public void nullImage() {
		if (banner != null)
			banner = null;
	}

	/* Internal helper methods */

	private void askForMidletInstallation() {
		System.out.println("ask for midlet Installation");
		try {
			paymentManager.launchNPaySetup();

		}

		catch (IllegalStateException ise) {
			ise.printStackTrace();
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void setProductIds() {
		productIds[0] = id;
	}

	/**
	 * Creates a store entry for unknown products and refreshes the data of known ones; the first
	 * item is named "Buy credits", and the others get "Buy: " followed by their id.
	 */
	public void productDataReceived(ProductData[] dataItems) {

		for (int i = 0; i < dataItems.length; i++) {
			ProductData productData = dataItems[i];

			PurchaseStore.ProductEntry pe = purchaseStore
					.getProductEntry(productData.getProductId());
			if (pe == null) {
				pe = PurchaseStore.ProductEntry
						.fromProductData(productData);
				purchaseStore.declProduct(pe);
			} else {
				pe.data = productData;
			}
			if (i == 0) {
				pe.productName = "Buy credits";
			} else {
				pe.productName = "Buy: " + pe.productId;
			}
		}

		requestRender("productDataReceived");
	}

	/**
	 * Before init completes the purchase is only stored; after it, the purchase is handled and the
	 * display goes back to the game canvas.
	 */
	public void purchaseCompleted(final PurchaseData purchaseData) {

		if (!initCompleted) {
			// Kept until initialization finishes, then handled
			pendingPurchase = purchaseData;
		} else {
			handlePurchase(purchaseData);
			switchDisplay();
		}
	}
	/**
	 * An empty store first gets a NOTPURCHASED record, so the second check always finds a record
	 * to read back.
	 */
	public boolean readStatus()
	{
		boolean ret = false;
		if(purchaseDB.getNumRecords() == 0)
		{
			purchaseDB.deletedb();
			PurchaseStatus = NOTPURCHASED;
			String[] strs = {"" + PurchaseStatus};
			purchaseDB.setRecord(strs);
			purchaseDB.writeRecord();
		}
		if(purchaseDB.getNumRecords() > 0)
		{
			purchaseDB.readAllRecords();
			String[] data = purchaseDB.getRecord();
			PurchaseStatus = Integer.parseInt(data[0]);
			if(PurchaseStatus == PURCHASED)
				ret = true;
			else
				ret = false;
		}
		return ret;
	}
	/**
	 * Deletes and rewrites the store so it holds one record with the current status.
	 */
	public void writeStatus()
	{
		purchaseDB.deletedb();
		String[] strs = {"" + PurchaseStatus};
		purchaseDB.setRecord(strs);
		purchaseDB.writeRecord();
	}
	/**
	 * Resumes the game canvas loop before showing it, so a paused loop runs again.
	 */
	private void switchDisplay() {
		BublexIAPV10.mCanvas.gc.resume();
		BublexIAPV10.display.setCurrent(BublexIAPV10.mCanvas.gc);
	}
	private void handlePurchase(PurchaseData purchaseData) {
		// Status 0 and status 2 are both handled as success; any other status is a failure.
		if (purchaseData.getStatus() != 0
				&& purchaseData.getStatus() != 2) {
			// purchase failed
			responseString = "Fail: " + purchaseData.getMessage();
			PurchaseStatus = NOTPURCHASED;
		} else {
			// purchase succesful
			String productId = purchaseData.getProductId();

			responseString = "Purchase success for Product id: "
					+ productId;
			
			

			// Only productIds[0] unlocks the paid version, is saved through writeStatus and adds
			// 20 credits to the stored count; any other product is marked as a purchased feature.
			if (productId.equals(productIds[0])) {
				int creditsint = purchaseStore.getCredits(productId);
				PurchaseStatus = PURCHASED;
				BublexIAPV10.paidVersion = true;
				writeStatus();
				purchaseStore.setCredits(productId, creditsint + 20,null);

			} else {
				purchaseStore.setFeaturePurchased(purchaseData
						.getProductId(), null);
			}

		}
		requestRender("handlePurchase");
	}
	public void commandAction(Command aCommand, Displayable aDisplayable) {

	}

	// Code for making the purchase
	private void makePurchase(final String productId) {
		// Runs on a new thread so the UI thread is not blocked. It uses the manager held by
		// BublexIAPV10.NokiaInAppPurchase, and a failure is kept in responseString.
		new Thread() {
			public void run() {
				try {
					
					BublexIAPV10.NokiaInAppPurchase.paymentManager.purchaseProduct(productId);
				} catch (Exception e) {
					System.out.println("Purchase Excp==" + e);
					responseString = "purchase exc:" + e.getMessage();
					e.printStackTrace();
				}
			}
		}.start();
	}


	/**
	 * Expects the store to hold an entry with product data for productIds[0], as set by
	 * productDataReceived; synchronized so render threads do not overlap.
	 */
	private synchronized void renderProductCatalog() {
		String pid = productIds[0];
				PurchaseStore.ProductEntry pe = purchaseStore.getProductEntry(pid);
				String status = pe.productName + " "
						+ pe.data.getLocalizedPrice() + " "
						+ pe.data.getCurrency();

				boolean featurePurchased = purchaseStore
						.isPurchased(pid);
	}
	public void restorableProductsReceived(ProductData[] arg0) {

	}
	/**
	 * Draws nothing until InAppPurchase is set; the sprite positions are set again on every paint.
	 */
	protected void paint(Graphics g) {
		if(InAppPurchase)
		{			
			g.setColor(0x79a8c2);
			g.fillRect(0, 0,screenWidth,screenHeight);
			g.drawImage(bg, bgX, bgY, Graphics.TOP  | Graphics.LEFT);
			buySprite.setPosition(butX,butY);
			buySprite.paint(g);
			backSprite.setPosition(backX,backY);
			backSprite.paint(g);
		}
	}
	protected void pointerPressed(int x, int y) {
		// The pressed frame is shown only while the paid version is not active.
		if(press(x, y, butX,butY,butW,butH) && !BublexIAPV10.paidVersion)
		{
			buySprite.setFrame(1);
			repaint();
		}
		
		if(press(x, y, backX,backY,backW,backH) && !BublexIAPV10.paidVersion)
		{
			backSprite.setFrame(1);
			repaint();
		}
	}
	protected void pointerReleased(int x, int y) {
		// Frames are reset before the hit tests, so a release anywhere clears the pressed look. A
		// buy tap clears InAppPurchase and starts the purchase; a back tap returns to the game.
		// Both taps are ignored once paidVersion is true.
		if(buySprite.getFrame() == 1)
			buySprite.setFrame(0);
		if(backSprite.getFrame() == 1)
			backSprite.setFrame(0);
		
		if(press(x, y, butX,butY,butW,butH) && !BublexIAPV10.paidVersion)
		{
			InAppPurchase = false;
			productIds[0] = id;
			makePurchase(productIds[0]);
			
		}
		if(press(x, y, backX,backY,backW,backH) && !BublexIAPV10.paidVersion)
		{
			switchDisplay();
		}
		repaint();
	}
	

}
