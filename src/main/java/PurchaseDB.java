/*
 * Keeps a list of strings in memory and persists it in the RMS record store named "purchase".
 * setRecord and getRecord move String arrays into and out of the fileName Vector. writeRecord
 * opens the store, encodes the whole list with writeUTF into one byte array and appends it as a
 * new record. readRecord and readAllRecords open the store, copy record bytes into the shared data
 * buffer, decode strings from a stream over that buffer, and then close the store. The lower-level
 * methods use dbConn, so openDB must run before them.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class PurchaseDB
{
    /**
     * setRecord, fromDataStream and readAllRecords replace this list with a fresh Vector rather
     * than adding to it.
     */
    Vector fileName;
       /**
        * toByteArray replaces this with an array sized to the encoded bytes, and later reads copy
        * records into whatever array is current, so any stream built over it sees the copied
        * bytes.
        */
       byte[] data = new byte[100];
       /**
        * Assigned by openDB; the methods that use it expect the store to be open.
        */
       RecordStore dbConn;


       public PurchaseDB()
       {
       fileName = new Vector();
       }

       /**
        * Leaves fileName null, so getRecord and toDataStream need setRecord or a read to run
        * first.
        */
       public PurchaseDB(String str)
       {
       }

        public String[] getRecord()
        {
            String[] str = new String[fileName.size()];
            for(int i=0; i< str.length; i++)
           {
                str[i] = (String) fileName.elementAt(i);
           }
            return str;
        }

        public void setRecord(String[] name)
        {
            fileName = null;
            fileName = new Vector();
            for(int i=0; i< name.length; i++)
            {
                fileName.addElement(name[i]);
            }
        }

    public void fromByteArray(byte[] data, int recNumber)  throws IOException
    {
        ByteArrayInputStream bin = new ByteArrayInputStream(data);
        DataInputStream din = new DataInputStream(bin);

        fromDataStream(din, recNumber);
        din.close();
    }


    /**
     * All strings in fileName go into a single record, so three names become one record holding
     * three UTF strings. Record store and I/O errors are caught and ignored.
     */
    public void toByteArray()
       {
        try
          {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            DataOutputStream dout = new DataOutputStream(bout);

            toDataStream(dout);

            data = bout.toByteArray();

            dbConn.addRecord(data,0,data.length);

            bout.flush();
            bout.close();
            dout.close();
        }
        catch(RecordStoreException e)
        {}
        catch(IOException e)
        {}
    }

    /**
     * Copies record recordNumber into data before reading, so din must wrap that same array, as
     * fromByteArray arranges. Only the first string is read, so a record holding several strings
     * yields one entry.
     */
    public void fromDataStream(DataInputStream din, int recordNumber)  throws IOException
    {
        fileName = null;
        fileName = new Vector();

        try{
            dbConn.getRecord(recordNumber, data, 0);

            }catch (RecordStoreException ex) {
             ex.printStackTrace();

            }
        fileName.addElement(din.readUTF());
    }


    public void toDataStream(DataOutputStream dout)  throws IOException
    {
        for(int i=0; i< fileName.size(); i++)
        {
        dout.writeUTF((String) fileName.elementAt(i));
        }
        dout.flush();

    }

        /**
         * Assumes record ids run from 1 to getNumRecords with no gaps; with 3 records it reads ids
         * 1, 2 and 3, adding one string per record. The stream over data is created before the
         * loop, and getRecord refills that array in place.
         */
        public void readAllRecords()
           {
            openDB();
            try
              {
            ByteArrayInputStream bin = new ByteArrayInputStream(data);
            DataInputStream din = new DataInputStream(bin);

            int i=1;
            fileName = null;
            fileName = new Vector();

            while( i <= dbConn.getNumRecords())
            {
                dbConn.getRecord(i, data, 0);
                fileName.addElement(din.readUTF());
                i++;
            }

            din.close();
            bin.close();

            }
               catch(RecordStoreNotOpenException e)
               {}
               catch(RecordStoreException e)
               {}
            catch(IOException e)
            {}

            closeDB();
       }

    public void openDB()
    {
      try
      {
      dbConn= RecordStore.openRecordStore("purchase", true);
      }
      catch (RecordStoreException ex) {
      ex.printStackTrace();
      }
    }


    public void closeDB()
    {
      try
      {
      dbConn.closeRecordStore();
      }
      catch (RecordStoreException ex) {
      ex.printStackTrace();
      }
    }

   /**
    * The result is a fresh fileName holding the first string of record recNo.
    */
   public void readRecord(int recNo)
   {
      openDB();
        try
        {
          fromByteArray(data, recNo);
        }
        catch(IOException ex)
        {
           ex.printStackTrace();
        }
        closeDB();
   }


   /**
    * Appends a record each time and does not replace earlier ones.
    */
   public void writeRecord()
   {
     openDB();
     toByteArray();
     closeDB();
   }


   /**
    * Returns 0 if the count throws because the store is not open.
    */
   public int getNumRecords()
   {
      int n = 0;

      openDB();
       try
       {
        n= dbConn.getNumRecords();
        }
        catch(RecordStoreNotOpenException ex)
        {
           ex.printStackTrace();
        }
        closeDB();

        return n;
   }


    /**
     * MIDP refuses to delete an open record store, so call this outside an openDB/closeDB pair.
     */
    public void deletedb()
 {


      try
      {
        RecordStore.deleteRecordStore("purchase");
      }
      catch (RecordStoreException ex) {
      ex.printStackTrace();
      }




 }

}
