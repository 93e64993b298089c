/*
 * Wraps one MIDP media Player for a single sound resource and drives it through integer action
 * codes passed to runAudioAction. CREATE opens the resource stream, builds the player, realizes
 * and prefetches it and sets the volume to 100; PLAY, MUTE, UNMUTE and STOP first read the
 * player's current state and act only in the states each case lists. The instance registers as its
 * player's listener, so playerUpdate sets playerClosed on the CLOSED event, and nullObjects waits
 * on that flag after calling close. In CONT mode PLAY loops the sound; in SINGLE mode it plays
 * once.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.ToneControl;
import javax.microedition.media.control.VolumeControl;

public class AudioPlayer implements PlayerListener{

    // params 
    public static final int SINGLE 	 = 0;
    public static final int CONT  	 = 1;

    private int  playerMode = SINGLE;
    
    // states        
    public static final int CREATE 	 = 0;
    public static final int PLAY 	 = 1;
    public static final int MUTE 	 = 2;
    public static final int UNMUTE 	 = 3;
    public static final int STOP 	 = 4;

 // command to do
	public int ACTION;
	// basic ID 
	public int playerState;
	// things Strings
	private String playerName = null;
	private String soundFile = null;

	// soundtype
	private String mimeType = null;;

	// objects
	private Player player = null;
	private VolumeControl volume;
	private ToneControl toneControl;
	InputStream is = null;
    private boolean playerClosed = false;

	public AudioPlayer(String playerName,int playerMode,String soundFile,String mimeType) {
		this.playerName = playerName;
		this.playerMode = playerMode;
		this.soundFile = soundFile;
		this.mimeType = mimeType;
	}

	/**
	 * Closing the player raises the CLOSED event that ends the wait below; the player and volume
	 * references are cleared only after it arrives.
	 */
	public void nullObjects() {
		if (is != null)
			is = null;

		if (player != null) {
			player.close();
		}
		while(!playerClosed) // blocks the calling thread until the player reports it is closed
		{
			try{
				Thread.sleep(10);
			}catch(Exception ex){}
		}

		if(player != null)
			player = null;

		if (volume != null)
			volume = null;

	}

	/**
	 * Compares case-insensitively against every content type the device reports for all protocols,
	 * so "Audio/MIDI" matches "audio/midi".
	 */
	public boolean isMediaSupported(String strType) {
		String types[] = Manager.getSupportedContentTypes( null );

		for (int i=0; i<types.length; i++)	{
			if (strType.toLowerCase().equals(types[i].toLowerCase())) {
				return(true);//is supported
			}
		}
		return false;
	}
	/**
	 * Failures at each step are printed, not thrown, so the player may be left unrealized or
	 * realized; the PLAY case brings such a player forward before starting it.
	 */
	private void createPlayer(){
		if(is==null){
			try{
				is = getClass().getResourceAsStream(soundFile);
			} catch(Exception e)
			{ e.printStackTrace();}
		}

		// Reset so that a later nullObjects waits for the CLOSED event of this new player rather
		// than an earlier one.
		playerClosed = false;
		if(player != null)
			player = null;

		try
		{
			player = Manager.createPlayer(is,mimeType);
		}
		catch( IOException ex )
		{
			ex.printStackTrace();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}

		if(player == null) // no player for this sound: it stays silent
			return;
		player.addPlayerListener(this);
		try {
			player.realize();
		} catch (MediaException ex1) {
			ex1.printStackTrace();
		}
		try {
			player.prefetch();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
		volume = (VolumeControl) player.getControl("VolumeControl");
		volume.setLevel(100);

	}

	/**
	 * The tone control is requested only after realize, since controls can't be fetched from an
	 * unrealized player.
	 */
	private void createTonePlayer(){
		byte sequence[] = null;

		try {
			// Create player for a tone device
			player = Manager.createPlayer(Manager.TONE_DEVICE_LOCATOR);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (MediaException ex) {
			ex.printStackTrace();
		}
		player.addPlayerListener(this);
		try {
			player.realize();
		} catch (MediaException ex1) {
			ex1.printStackTrace();
		}

		toneControl = (ToneControl) player.getControl("ToneControl");
		toneControl.setSequence( sequence );


	}

	public void playerUpdate( Player player, String event, Object eventData ) {
		if (event.equals(PlayerListener.CLOSED)) {
		    playerClosed = true;
		  }
		}

	/**
	 * The state is sampled once here; each case checks for a null player before using it, so any
	 * action other than CREATE does nothing until a player exists.
	 */
	public void runAudioAction(int ACTION){
		if(player!=null){
			playerState = player.getState();
		}else{
        	playerState = CREATE;
		}

		switch(ACTION){
			case CREATE:
				{
					createPlayer();
					break;
				}

			case PLAY:
				{
					if(player !=null)
					{
						// A closed or already started player is skipped, so a repeated PLAY does
						// not restart a sound that is playing.
						if( playerState !=Player.CLOSED &
								playerState != -1 &
								playerState != Player.STARTED ) // Player.STARTED is 400
						{

							// prefetch on an unrealized player realizes it first and leaves it
							// PREFETCHED; the realize after it returns at once because the player
							// is already past REALIZED.
							if(playerState==Player.UNREALIZED)	// 100
							{
								try {
									player.prefetch();
									player.realize();
								} catch (MediaException ex) {
									ex.printStackTrace();
								}
							}
							if(playerState==Player.REALIZED)	// 200
							{
								try {
									player.prefetch();
									player.realize();
								} catch (MediaException ex) {
									ex.printStackTrace();
								}
							}
							// Re-read because the calls above moved the player on: a player read
							// as UNREALIZED (100) is now PREFETCHED (300) and starts on this same
							// call instead of needing a second PLAY.
							playerState = player.getState();
							if(playerState==Player.PREFETCHED)	// 300
							{
								if(playerMode==CONT){
									player.setLoopCount(-1);
								}
								try {
									player.setMediaTime(0);
									// prefetched increments to started state
									player.start();
								} catch (MediaException ex) {
									ex.printStackTrace();
								}
							}

						}
					}
					break;
				}

			case MUTE:
				{
					if(player != null)
					{	if(( playerState !=Player.CLOSED ) &&
							( playerState != -1 ) )
						{
							// Only a started player is muted; in other states it is just advanced
							// toward PREFETCHED and its mute setting is left as it was.
							if(playerState==Player.STARTED)	// 400
							{
								volume.setMute(true);
							}
							else
							{
								if(playerState==Player.UNREALIZED)	// 100
								{
									try {
										player.prefetch();
										player.realize();
									} catch (MediaException ex) {
										ex.printStackTrace();
									}
								}
								if(playerState==Player.REALIZED)	// 200
								{
									try {
										player.prefetch();
										player.realize();

									} catch (MediaException ex) {
										ex.printStackTrace();
									}
								}
							}
						}
					}
					break;
				}
				
			case UNMUTE:
				{
					if(player !=null)
					{
						if( playerState !=Player.CLOSED &
								playerState != -1 )
						{
							if(playerState==Player.STARTED)	// 400
							{
								volume.setMute(false);
							}
							else
							{
								if(playerState==Player.UNREALIZED)	// 100
								{
									try {
										player.prefetch();
										player.realize();

									} catch (MediaException ex) {
										ex.printStackTrace();
									}
								}
								if(playerState==Player.REALIZED)	// 200
								{
									try {
										player.prefetch();
										player.realize();

									} catch (MediaException ex) {
										ex.printStackTrace();
									}
								}
							}
						}
					}
					break;
				}


			case STOP:
				{
					if(player !=null)
					{
						if( playerState !=Player.CLOSED &
								playerState != -1 )
						{
							// stop is called in STARTED, REALIZED and PREFETCHED; an UNREALIZED
							// player is left alone, and stop does not rewind, which PLAY does
							// itself.
							if(playerState == Player.STARTED)	// 400
							{
								try {
									player.stop();
								} catch (MediaException ex) {
									ex.printStackTrace();
								}
							}
							else
							{
								if(playerState==Player.REALIZED)	// 200
								{
									try {
										player.stop();
									} catch (MediaException ex) {
										ex.printStackTrace();
									}
								}
								if(playerState==Player.PREFETCHED)	// 300
								{
									try {
										player.stop();
									} catch (MediaException ex) {
										ex.printStackTrace();
									}
								}
							}
						}
					}
					break;
				}
			default:
				{
					break;
				}
		}
	}

}
