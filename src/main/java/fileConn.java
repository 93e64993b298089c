/*
 * Appends text to a file in the device's photo directory through FileConnection. dateTime stores a
 * timestamp in the shared static date, which fileHandle puts into the file name, so calling
 * dateTime first starts a new file and skipping it reuses the last name.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class fileConn
{
static String dirPhoto = System.getProperty("fileconn.dir.photos");
static String date="";
    public static void dateTime()
    {
            Calendar cal=Calendar.getInstance();
            Date d=new Date();
            cal.setTime(d);
            int curDate = cal.get(Calendar.DAY_OF_MONTH);
            int curMonth = cal.get(Calendar.MONTH)+1;
            int curYear = cal.get(Calendar.YEAR);
            int hour=cal.get(Calendar.HOUR_OF_DAY);
            int minute=cal.get(Calendar.MINUTE);
            int second=cal.get(Calendar.SECOND);
            // Parts are joined unpadded, so different times can give the same string.
            date=curDate+""+curMonth+""+curYear+""+hour+""+minute+""+second;
    }
    public static void fileHandle(String str)
    {
         FileConnection fconn = null;
	 OutputStream os=null;
	 InputStream in=null;
	 String message="";
	 try
         {
            String path = dirPhoto+date+"sample.txt";
            fconn = (FileConnection) Connector.open(path, Connector.READ_WRITE);
            // The existing file is read byte by byte, each byte cast to a char, so the rewrite
            // keeps old contents.
            if (fconn.exists())
            {
                in = fconn.openDataInputStream();
                int ch;
                StringBuffer buff = new StringBuffer();
                while ((ch = in.read()) != -1) {
                    buff.append((char) ch);
                  }
                message=buff.toString();
                in.close();
            }
	   else
             {
		fconn.create();
	     }
	   // A new file starts with a newline, since message is empty.
	   message=message+"\n"+str;
	   os = fconn.openOutputStream();
	   os.write(message.getBytes());
	   os.close();
	   fconn.close();
	 }
	 catch(IOException e){}
       }
}
