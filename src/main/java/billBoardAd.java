/*
 * Asks the vAdEngine library for billboard ads. Each request method builds a fresh config
 * Hashtable with a zone id, category "18", proceed time "5" and a showAt value of start, mid or
 * end, then passes it with the stored MIDlet to a new VservManager. The two boolean flags and
 * vservDisplayable are not changed by any method here.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservManager;

public class billBoardAd
{
public static Displayable vservDisplayable;
MIDlet midlet;
boolean SwitchToMenuScreen=false;
boolean SwitchToPbScreen=false;

public billBoardAd(MIDlet m)
{
    midlet=m;
}

public void requestStartAd()
{
    Hashtable vservConfigTableAd = new Hashtable();
    vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
    vservConfigTableAd.put("showAt", "start");
    vservConfigTableAd.put("categoryId", "18");
    vservConfigTableAd.put("proceedTime", "5");
    // The manager is built only for the effect of its constructor and is not stored, so this class
    // keeps no handle to the ad.
    new VservManager(midlet,vservConfigTableAd);
}

public void requestMidAd()
{
Hashtable vservConfigTableAd = new Hashtable();
    vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
    vservConfigTableAd.put("showAt", "mid");
    vservConfigTableAd.put("categoryId", "18");
    vservConfigTableAd.put("proceedTime", "5");
    new VservManager(midlet,vservConfigTableAd);

}

public void requestExitAd()
{
 Hashtable vservConfigTableAd = new Hashtable();
    vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
    vservConfigTableAd.put("categoryId", "18");
    // The keys match requestStartAd apart from showAt, and a Hashtable keeps no insertion order,
    // so the different put order has no effect.
    vservConfigTableAd.put("showAt", "end");
    vservConfigTableAd.put("proceedTime", "5");
    new VservManager(midlet,vservConfigTableAd);
}
}
