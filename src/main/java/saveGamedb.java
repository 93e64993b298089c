/*
 * Keeps a list of strings in the record store named "smartScan", using writeUTF for each string.
 * writeRecord adds the whole list as one new record, readRecord loads one record's strings, and
 * readAllRecords joins the strings of every record in order. Each public method that touches the
 * store opens it first and closes it at the end. dbConn and the 100-byte buffer data are shared by
 * all of them.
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

public class saveGamedb {

    /**
     * Holds the strings in order; each read method replaces it with a new Vector instead of adding
     * to the old one.
     */
    Vector fileName;
    /**
     * Every record is copied into this one fixed buffer, and both read paths measure how much of a
     * record they have read against its length.
     */
    byte[] data = new byte[100];
    /**
     * Set by openDB and used only between an openDB and a closeDB call.
     */
    RecordStore dbConn;

    //<editor-fold defaultstate="collapsed" desc="fileName">
    public saveGamedb() {
        fileName = new Vector();
    }
    public saveGamedb(String str) {
    }
    
    //</editor-fold>
     //<editor-fold defaultstate="collapsed" desc="getFileName">
    public String[] getFileName() {
        // Copies the strings into a new array in Vector order; an empty list gives an empty array.
        String[] str = new String[fileName.size()];

        for (int i = 0; i < str.length; i++) {
            str[i] = (String) fileName.elementAt(i);
        }

        return str;
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="setFileName">
    public void setFileName(String[] name) {
        fileName = null;
        // Drops the old list so that only the given names are stored.
        fileName = new Vector();
        for (int i = 0; i < name.length; i++) {
            fileName.addElement(name[i]);
        }
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="fromByteArray">
    public void fromByteArray(byte[] data, int recNumber) throws IOException {
        // The stream reads the array itself, so the bytes that fromDataStream later copies into
        // data are visible through it.
        ByteArrayInputStream bin = new ByteArrayInputStream(data);
        DataInputStream din = new DataInputStream(bin);

        fromDataStream(din, recNumber);

        din.close();
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="toByteArray">
    public void toByteArray() {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            DataOutputStream dout = new DataOutputStream(bout);

            toDataStream(dout);

            byte[] record = bout.toByteArray(); // data stays the buffer records are read into
            // addRecord always appends a new record, so each write adds one record and never
            // overwrites an earlier one.
            dbConn.addRecord(record, 0, record.length);
            bout.flush();
            bout.close();
            dout.close();
        } catch (RecordStoreException ex) {
        } catch (IOException e) {
        }
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="fromDataStream">
    public void fromDataStream(DataInputStream din, int recordNumber) throws IOException {
        fileName = null;
        fileName = new Vector();
        int size = 0;
        try {
            // If getRecord fails, size stays 0 and the loop below reads nothing.
            size = dbConn.getRecord(recordNumber, data, 0);
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
        // a record holds every string that writeRecord stored
        while (data.length - din.available() < size) {
            // Bytes read so far are data.length minus available. For example, with "ab" and "c"
            // the size is 7 (2+2 and 2+1), and the reads stop at 4 and then 7.
            fileName.addElement(din.readUTF());
        }
        
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="toDataStream">
    public void toDataStream(DataOutputStream dout) throws IOException {

        for (int i = 0; i < fileName.size(); i++) {
            dout.writeUTF((String) fileName.elementAt(i));
        }

        dout.flush();
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="readAllRecords">
    public void readAllRecords() {
        // The store is opened first because getNumRecords and getRecord need it open.
        openDB();

        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(data);
            DataInputStream din = new DataInputStream(bin);

            int i = 1;
            fileName = null;
            fileName = new Vector();

            // Record ids are taken as 1 to the record count. Any RecordStoreException ends the
            // whole read, and the strings read so far are kept.
            while (i <= dbConn.getNumRecords()) {
                int size = dbConn.getRecord(i, data, 0);
                // each record is copied to the start of the buffer, so read it from the start
                bin.reset();
                // a record holds every string that writeRecord stored
                while (data.length - bin.available() < size) {
                    // The same count as in fromDataStream: with "ab" and "c" the consumed total
                    // goes 4 and then 7, and reading stops at size 7.
                    fileName.addElement(din.readUTF());
                }
                i++;
            }

            din.close();
            bin.close();
        } catch (RecordStoreNotOpenException ex) {
        } catch (RecordStoreException ex) {
        } catch (IOException ex) {
        }

        // Runs after the catch blocks, so the store is closed even when reading fails.
        closeDB();
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="openDB">
    public void openDB() {
        try {
            // Passing true creates the store if it does not exist yet.
            dbConn = RecordStore.openRecordStore("smartScan", true);
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="closeDB">
    public void closeDB() {
        try {
            dbConn.closeRecordStore();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="readRecord">
    public void readRecord(int recNo) {
        openDB();

        try {
            fromByteArray(data, recNo);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        closeDB();
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="writeRecord">
    public void writeRecord() {
        openDB();
        // The write happens between open and close because addRecord needs the store open.
        toByteArray();
        closeDB();
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="getNumRecords">
    public int getNumRecords() {
        int n = 0;
        openDB();
        try {
            // The count is read while the store is open; if the call fails, 0 is returned.
            n = dbConn.getNumRecords();
        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
        }
        closeDB();
        return n;
    }
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="deletedb">
    public void deletedb() {

        try {

            // Deletes the whole store with all of its records; this fails if the store is still
            // open.
            RecordStore.deleteRecordStore("smartScan");
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    
    //</editor-fold>
}
