/*
 * Tracks purchased features and credit counts in a Hashtable keyed by product id and mirrors them
 * to an RMS store named by repositoryName. Each record is a plain string: "id" for a feature,
 * which counts as 1, or "id;count" for credits. restorePurchasesFromRecordStore rebuilds the table
 * from the store on a background thread. setFeaturePurchased and setCredits update the table at
 * once, then write records on their own threads and run the callback. isPurchased and getCredits
 * read only the in-memory table, so they reflect stored data only after the restore has finished.
 * productEntries is a separate catalog filled through declProduct.
 */
import com.nokia.payment.ProductData;

import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class PurchaseStore {
    /**
     * The worker threads reassign this field on every open, so concurrent calls share it.
     */
    RecordStore paymentStore = null;
    String repositoryName;
	/**
	 * Maps a product id to an Integer count: 1 for a feature, or the stored number for credits.
	 */
	Hashtable purchases = new Hashtable();
	private Hashtable productEntries;
    
    public PurchaseStore(String repositoryName){
    	this.repositoryName = repositoryName;
		productEntries = new Hashtable();
    }
	
	/**
	 * fromProductData fills productId and data but leaves productName null.
	 */
	public static class ProductEntry {
		public String productId;
		public String productName;
		public com.nokia.payment.ProductData data;
		
		public ProductEntry() { }
		public static ProductEntry fromProductData(ProductData pd) {
			ProductEntry e = new ProductEntry();
			e.productId = pd.getProductId();
			e.data = pd;
			return e;
		}
	}
	
	/**
	 * A later entry with the same productId replaces the earlier one.
	 */
	public void declProduct(ProductEntry ent) {
		productEntries.put(ent.productId, ent);
	}
	
	public ProductEntry getProductEntry(String productId) {
		return (ProductEntry)productEntries.get(productId);
	}
		
    /**
     * Returns at once, so callers must wait for runWhenReady before trusting purchases. A record
     * "gold;5" stores 5 under gold, "gold" stores 1, and "gold;" is skipped because nothing
     * follows the separator.
     */
    public void restorePurchasesFromRecordStore(final Runnable runWhenReady) {
    	new Thread(){
    		public void run(){
    			// this may all take some time, so the entire operation runs in a separate thread
    			
    			try{
    				paymentStore = RecordStore.openRecordStore(repositoryName, true);
        			RecordEnumeration paymentEnum = paymentStore.enumerateRecords(null, null, false);
        			while (paymentEnum.hasNextElement()){
        				// Decoded with the platform default charset, which matches the getBytes
        				// calls in the writers.
        				String element = (new String(paymentEnum.nextRecord()));        				
        				String productId = null;       				
        				int index = element.indexOf(";");        				
        				if (index == -1 ) { 
        					productId = element;
        					purchases.put(productId, new Integer(1));
        				}
        				else if (element.length() > (index + 1)) {             						
        					productId = element.substring(0,index);        					
        					String creditsStr = element.substring(index +  1);       					
        					Integer credits = Integer.valueOf(creditsStr);        					
        					purchases.put(productId, credits);
        				}
					}        			
        			// runWhenReady runs only after a clean close; a RecordStoreException skips it.
        			paymentStore.closeRecordStore();
        			runWhenReady.run();
                } catch (RecordStoreException e) {
                    e.printStackTrace();
                }
    		}
    	}.start();
    }
        
    /**
     * When the id already has a positive count, the thread returns without writing or calling
     * runWhenReady. Otherwise the id is set to 1 in memory before the append, so isPurchased turns
     * true even if the write fails.
     */
    public void setFeaturePurchased(final String productId, final Runnable runWhenReady) {
        new Thread(){
		public void run(){
    	// this may all take some time, so the entire operation runs in a separate thread
    	if (isPurchased(productId)) return;            	
    	purchases.put(productId, new Integer(1));
        
        try {
            paymentStore = RecordStore.openRecordStore(repositoryName, true);
            byte[] outputData = productId.getBytes();
            paymentStore.addRecord(outputData, 0, outputData.length);
            paymentStore.closeRecordStore();
        } catch (RecordStoreException e) {
                e.printStackTrace();
        }
        if (runWhenReady != null)
                runWhenReady.run();
		}
	}.start();
    }
    
    /**
     * True only for a count above 0, so an id given 0 credits reads as not purchased.
     */
    public boolean isPurchased(String productId){
    	Integer purchased = (Integer)purchases.get(productId);
    	boolean retVal = false;
    	if(purchased != null && purchased.intValue() >  0) retVal = true;
    	return retVal;
    }
	
	/**
	 * Returns 0 for an id that has no entry.
	 */
	public int getCredits(String creditId) {
		int retVal = 0;
		Integer purchased = (Integer)purchases.get(creditId);
		if (purchased != null) { retVal = purchased.intValue(); }
		return retVal;
	}
	
	/**
	 * Stored records for the id are deleted first only when its current count is positive; then
	 * one "id;credits" record is appended. For example, setCredits("gold", 3, r) after "gold;5"
	 * deletes that record and writes "gold;3".
	 */
	public void setCredits(final String creditId, final int credits, final Runnable runWhenReady) {
		new Thread(){
		public void run(){
			
			
			if (isPurchased(creditId)) {
				try{
					removeRecord(creditId);    				
				} catch(RecordStoreException e) {
					e.printStackTrace();
				}
			}
			
			Integer creditsInt = new Integer(credits);
			// The table changes before the write, so readers see the new count even if storage
			// fails.
			purchases.put(creditId, creditsInt);

			final String data = creditId + ";"+ creditsInt.toString();
			
			try{
				paymentStore = RecordStore.openRecordStore(repositoryName, true);
				byte[] outputData = data.getBytes();
				paymentStore.addRecord(outputData, 0, outputData.length);
				paymentStore.closeRecordStore();                    
			} catch(RecordStoreException e) {
				e.printStackTrace();
			}
			if(runWhenReady != null) runWhenReady.run();
		}
	}.start();
	}
	
	/**
	 * Deletes each record whose id part equals productId, whether it is a bare "id" or "id;n", and
	 * leaves the store closed. Records ending in ';' give no id part, so they are kept.
	 */
	final void removeRecord(String productId) throws RecordStoreException {    	
		paymentStore = RecordStore.openRecordStore(repositoryName, true);    	        	  
		final RecordEnumeration paymentEnum = paymentStore.enumerateRecords(null, null, false);
		while (paymentEnum.hasNextElement()){   		
			int id = paymentEnum.nextRecordId();
			String element = new String(paymentStore.getRecord(id));
			String tempProd = null;
			int index = element.indexOf(";");
        	if (index == -1) {
				tempProd = element;            		
            }
        	else if (element.length() > (index + 1)) {             			
				tempProd = element.substring(0,index);            			
            }
        	if (tempProd != null  &&  tempProd.equals(productId)){ 
				paymentStore.deleteRecord(id);
            }
		}
        paymentStore.closeRecordStore();
	}
	
}
