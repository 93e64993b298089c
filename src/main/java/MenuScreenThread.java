class MenuScreenThread extends Thread {
	
	final GameCanvas owner;
    MenuScreenThread(GameCanvas canvas) {
    	owner = canvas;
	}
	
	/*this is the thread used for do the loading of datas in background*/
    public void run()//thread
    {
    	int countt=0;
    	// Marks loading as under way; both paths below end with it cleared.
    	owner.progressThreadCompleted=true;
    	/*wait for some time*/
       	while(countt<20)
    	{
    		try
    		{
    			Thread.sleep(20);
    			// Counted only after a full sleep: twenty 20 ms sleeps, about 400 ms, before
    			// loading.
    			countt++;
    		}
    		catch(Exception e)
    		{
    		
    		}
    	}
		//loading datas
    	owner.load();
    	//relese unwanted images
    	owner.nullObject();
    	// check advertisement need for this app
    	if(owner.adActive && !BublexIAPV10.paidVersion) 
      	{// request for add
    		BublexIAPV10.ad.requestMidAd();
      		owner.progressThreadCompleted =false;
      	}else
    	{
    		owner.exit();
    		BublexIAPV10.mCanvas.resume();
    		BublexIAPV10.mCanvas.playb=false;
    		/*change to next screen*/
    		BublexIAPV10.display.setCurrent(BublexIAPV10.mCanvas);
    	}
    	owner.progressThreadCompleted=false;
     }
 }
