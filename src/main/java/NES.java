/*
 * Keeps emulator state, mostly in static fields, so all instances share one set of buffers, flags
 * and counters and the ReadPlay given to the latest constructor. The Graphics import types the
 * paint callback.
 */
import javax.microedition.lcdui.Graphics;

public class NES {
	protected static ReadPlay main; 
	
	public static byte vram[];
	private static int kIndex = -1, tIndex = -1;
	protected static int yValue = 0, aValue = 5;
	private static int[] jBuffer = new int[32];
	private static int[] gBuffer = new int[64];
	private static int[] eBuffer = new int[32];
	/**
	 * Starts null, unlike the three fixed-size buffers above, so it must be assigned before any
	 * use.
	 */
	private static int[] dBuffer;
	private static boolean gFlag = false;
	private static String label;

	/**
	 * Writing main statically means a second NES replaces the ReadPlay that earlier instances also
	 * read; nesCreated is set so ReadPlay can see that one exists.
	 */
	public NES(final ReadPlay main2) {
		main = main2;
		ReadPlay.nesCreated = true;
	}

	boolean loadrom(String path) {

		return false;
	}
	
	
	
	void tick()
	{
		
	}
	

	void run() {

	}

	void keyPressed(int keyCode) {




	}

	void keyReleased(int keyCode) {

		
	}

	/**
	 * These flags share class-wide state and start false, except tFlag, which starts true; kFlag
	 * takes the default false.
	 */
	protected static boolean pFlag = false;



	protected static boolean tFlag = true;

	protected static boolean fFlag = false;

	protected static boolean hFlag = false;

	protected static boolean dFlag = false;

	protected static boolean mFlag = false;

	protected static boolean sFlag = false;

	protected static boolean uFlag = false;

	protected static boolean vFlag = false;

	private static int ram = 0;

	private static int ramSize = 0;

	protected static boolean kFlag;


	 public void paint(Graphics g)
	 {
	
	 }


}
